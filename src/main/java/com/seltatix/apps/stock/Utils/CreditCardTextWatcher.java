/*
 * Keeps a card number field in groups of four digits separated by dashes. After each edit
 * afterTextChanged checks the text, and if it breaks the pattern, rebuilds it from its first 16
 * digits.
 */
package com.seltatix.apps.stock.Utils;

import android.text.Editable;
import android.text.TextWatcher;

public class CreditCardTextWatcher implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Slots that are not filled stay '\0', and formatWithSeparator skips them.
     */
    private char[] extractDigits(final Editable pEditable, final int pLengthMax) {
        char[] digits = new char[pLengthMax];
        int index = 0;
        for (int i = 0; i < pEditable.length() && index < pLengthMax; i++) {
            char ch = pEditable.charAt(i);
            if (Character.isDigit(ch)) {
                digits[index++] = ch;
            }
        }
        return digits;
    }

    private String formatWithSeparator(final char[] pDigits, final int pInterval, final char pSeparator) {
        StringBuilder formattedString = new StringBuilder();
        for (int i = 0; i < pDigits.length; i++) {
            if (pDigits[i] != 0) {
                formattedString.append(pDigits[i]);
                // A dash follows digit indexes 3, 7 and 11 only, so "12345" becomes "1234-5" and
                // "1234" becomes "1234-". Index 15, the last digit, never gets one.
                if (0 < i && i < pDigits.length - 1 && (i + 1) % pInterval == 0) {
                    formattedString.append(pSeparator);
                }
            }
        }
        return formattedString.toString();
    }

    /**
     * Accepts up to 19 characters where positions 4, 9 and 14 are the separator and every other
     * position is a digit, e.g. "1234-5678". With an interval of 5, (i + 1) % 5 == 0 selects those
     * positions.
     */
    private boolean isFormattedCorrectly(final Editable pEditable, final int pLengthMax, final int pInterval, final char pSeparator) {
        boolean isFormatted = pEditable.length() <= pLengthMax;
        for (int i = 0; i < pEditable.length(); i++) {
            isFormatted = isFormatted & (0 < i && (i + 1) % pInterval == 0 ? pSeparator == pEditable.charAt(i) : Character.isDigit(pEditable.charAt(i)));
        }
        return isFormatted;
    }

    /**
     * The replace fires this watcher again, but the rebuilt text always passes the check, so the
     * second pass changes nothing.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Means the pattern is not respected
        if (!isFormattedCorrectly(s, 19, 5, '-')) {
            // So let's clean and set it properly
            s.replace(0, s.length(), formatWithSeparator(extractDigits(s, 16), 4, '-'));
        }
    }
}
