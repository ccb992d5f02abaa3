package com.seltatix.NomNomUISDK.Utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.util.Calendar;

public class FormValidator {

    /**
     * "name@example.com" is valid; "", "name@" and "name example.com" are not.
     */
    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Valid when something other than spaces was entered.
     */
    public static boolean isValidName(String name) {
        return name != null && !name.trim().isEmpty();
    }

    /**
     * Spaces, dashes, dots and parentheses are ignored; what is left must be exactly
     * numberOfDigits digits. With 10, "(555) 123-4567" is valid and "555-1234" is not.
     */
    public static boolean isValidCellPhone(String phone, int numberOfDigits) {
        if (phone == null) {
            return false;
        }
        String digits = phone.replaceAll("[\\s\\-.()]", "");
        return digits.length() == numberOfDigits && TextUtils.isDigitsOnly(digits);
    }

    /**
     * month is zero-based, as in Calendar. Valid when the date is not in the future and the person
     * has turned minimumAge: born on 2000-05-20 (month 4), they are 13 from 2013-05-20 on.
     */
    public static boolean isValidBirthday(int year, int month, int day, int minimumAge) {
        Calendar today = Calendar.getInstance();
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(year, month, day);
        if (birthday.after(today)) {
            return false;
        }
        Calendar adulthood = (Calendar) birthday.clone();
        adulthood.add(Calendar.YEAR, minimumAge);
        return !adulthood.after(today);
    }

    /**
     * Removes every whitespace character, so "1234 5678 " becomes "12345678". Null stays null.
     */
    public static String removeWhiteSpaces(String text) {
        return text == null ? null : text.replaceAll("\\s", "");
    }
}
