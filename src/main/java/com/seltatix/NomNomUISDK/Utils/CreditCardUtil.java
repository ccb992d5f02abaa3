/*
 * Groups a string into blocks of rearrangeFormat characters joined by separator.
 */
package com.seltatix.NomNomUISDK.Utils;

public class CreditCardUtil {
    public static String formatCreditCard(String text, String separator, int rearrangeFormat) {
        char[] chars = text.toCharArray();
        int i = 0;
        StringBuilder formatted = new StringBuilder();
        for (char c : chars) {
            // The i > 0 check keeps a separator off the front: ("12345678", " ", 4) gives "1234
            // 5678". A zero group size throws ArithmeticException here.
            if (i % rearrangeFormat == 0 && i > 0) {
                formatted.append(separator);
            }
            formatted.append(c);
            i += 1;
        }
        return formatted.toString();
    }
}
