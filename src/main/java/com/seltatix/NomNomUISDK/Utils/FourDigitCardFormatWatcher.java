/*
 * Keeps card-number input in space-separated groups of four and repositions the caret after each
 * reformat.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class FourDigitCardFormatWatcher implements TextWatcher {
    EditText editText;
    int selectionPosition = 0;
    int previousLength = 0;
    boolean isDeleting = false;

    public FourDigitCardFormatWatcher(EditText editTxt) {
        this.editText = editTxt;
    }

    public void afterTextChanged(Editable s) {
        String originalText = editText.getText().toString();
        String formattedTxt = CreditCardUtil.formatCreditCard(FormValidator.removeWhiteSpaces(originalText), " ", 4);
        // Compared with the raw length before the edit, so an edit that leaves a shorter formatted
        // string counts as deleting.
        isDeleting = previousLength > formattedTxt.length();

        if (!originalText.equals(formattedTxt)) {
            editText.setText(formattedTxt);

            // setText re-enters the watcher, and its beforeTextChanged overwrites
            // selectionPosition and previousLength with the unformatted text's caret and length.
            // Typing "5" after "1234" leaves the caret at 5, and the formatted "1234 5" has length
            // 6, so this branch moves the caret to the end.
            if (selectionPosition == formattedTxt.length() - 1) {
                editText.setSelection(editText.getText().length());
            } else if (selectionPosition < formattedTxt.length()) {
                if (selectionPosition % 5 == 0 && !isDeleting) {
                    editText.setSelection(selectionPosition + 1);
                } else {
                    editText.setSelection(selectionPosition);
                }
            } else {
                editText.setSelection(selectionPosition - 1);
            }
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        selectionPosition = editText.getSelectionEnd();
        previousLength = editText.getText().length();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
