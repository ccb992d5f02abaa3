/*
 * Upper-cases the first character of an EditText's text as the user types and keeps the caret
 * where the edit left it.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class CapitalizeTextWatcher implements TextWatcher {
    boolean selfChange = false;
    int cursorPosition = 0;
    EditText editText;
    int previousStart = 0;

    public CapitalizeTextWatcher(EditText currentEditText) {
        this.editText = currentEditText;
    }

    private String capitalizeFirst(String source) {
        if (source != null && source.length() > 0) {
            source = source.substring(0, 1).toUpperCase() + (source.length() > 1 ? source.substring(1, source.length()) : "");
        }
        return source;
    }

    public void afterTextChanged(Editable s) {
        String cap = capitalizeFirst(editText.getText().toString());
        if (!cap.equals(editText.getText().toString())) {
            selfChange = true;
            // setText re-enters this watcher. selfChange makes the nested onTextChanged return
            // early, so cursorPosition still holds the user's caret, and the nested
            // afterTextChanged finds the text already capitalized and stops.
            editText.setText(cap);
            editText.setSelection(cursorPosition);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousStart = start;
        int lenBefore = editText.getText().length();
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (selfChange) {
            selfChange = false;
            return;
        }
        if (previousStart == 1 && start == 0) {
            cursorPosition = start;
        } else {
            // Puts the caret after the inserted text: typing "a" into an empty field gives start 0
            // and count 1, so the caret goes to 1 after "A".
            cursorPosition = start + count;
        }
    }
}
