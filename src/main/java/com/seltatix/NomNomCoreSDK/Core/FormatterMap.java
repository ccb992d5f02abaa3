/*
 * Turns dates into display strings from a fixed set of patterns and converts between doubles and
 * decimal strings. Each date style maps to a SimpleDateFormat pattern that is built fresh on every
 * call, so no formatter object is shared between calls. The number helpers format with US symbols
 * and HALF_UP rounding, then parse the text back, so the string and double forms of a value keep
 * the same digits.
 */
package com.seltatix.NomNomCoreSDK.Core;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FormatterMap {

    public enum FormattingType {
        Date, DateTime, DayMonth, MonthAndDay, MonthAndDayAndYear, Time, MonthDayTime, ShortMonthAndDay, ShorterMonthAndDay, TimeWithSingleDigitHour, ShortMonthShortDayFullYear, DayTime
    }

    public static SimpleDateFormat getDateFormatterWithFormat(String format) {
        return new SimpleDateFormat(format);
    }

    /**
     * Rounds through getStringWithMinFractionDigits and parses the text back, e.g. 3.14159 with 2
     * digits becomes "3.14" and then 3.14.
     */
    public static double getDoubleWithMaxFractionDigits(double value, int maxFractionDigit) {
        String retValue = getStringWithMinFractionDigits(value, maxFractionDigit);
        return Double.parseDouble(retValue);
    }

    public static String getFormattedDate(Date date, FormattingType type) {
        return getFormattedDate(date, type, false);
    }

    public static String getFormattedDate(Date date, FormattingType type, boolean no24Hours) {
        String format = "";

        switch (type) {
            case Date:
                format = "MM/dd/yyyy";
                break;
            case DateTime:
                format = "MM/dd/yyyy, hh:mm a";
                break;
            case DayMonth:
                format = "EEE, MMMM dd";
                break;

            case MonthAndDay:
                format = "MMMM dd";
                break;

            case MonthAndDayAndYear:
                format = "MMMM dd, yyyy";
                break;

            case Time:
                format = "hh:mm a";
                break;
            case MonthDayTime:
                format = "hh:mma - MMM dd, yyyy";
                break;

            case ShortMonthAndDay:
                format = "MMM dd";
                break;

            case ShorterMonthAndDay:
                format = "MM/dd";
                break;
            case TimeWithSingleDigitHour:
                format = "h:mm a";
                break;

            case ShortMonthShortDayFullYear:
                format = "MMM d, yyyy";
                break;

            case DayTime:
                format = "E, hh:mm a";
                break;
        }


        // A null date yields an empty string rather than an exception.
        if (date != null && !format.isEmpty()) {
            // Upper-casing every h switches to the 0-23 hour field, e.g. "MM/dd/yyyy, hh:mm a"
            // becomes "MM/dd/yyyy, HH:mm a".
            if (no24Hours && !format.isEmpty()) {
                String pattern = "h";
                String replacement = "H";
                String result = format.replaceAll(pattern, replacement);
                return getDateFormatterWithFormat(result).format(date);
            }
            return getDateFormatterWithFormat(format).format(date);
        }
        return "";
    }

    public static double getNumberFromString(String strNumber) {
        // Null or empty input gives 0.
        double number = 0;
        if (strNumber != null && !strNumber.isEmpty()) {
            // Drops every character outside the set of minus, question mark, dot and digits, e.g.
            // "$1,234.50" becomes "1234.50" and parses to 1234.5; text with nothing numeric left
            // makes parseDouble throw.
            strNumber = strNumber.replaceAll("[^-?.0-9]+", "");
            number = Double.parseDouble(strNumber);
        }
        return number;
    }

    /**
     * Pads or rounds to maxFractionDigit decimals: 1.2 with 3 digits uses pattern "0.000" and
     * gives "1.200", and the final %.3f keeps "1.200".
     */
    public static String getStringWithMinFractionDigits(double value, int maxFractionDigit) {
        String strPattern = "0.";
        for (int i = 0; i < maxFractionDigit; i++) {
            strPattern += "0";
        }
        // US symbols keep the decimal separator a dot, so Double.parseDouble below can read the
        // text whatever the device locale is.
        DecimalFormat df = new DecimalFormat(strPattern, new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        String retValue = df.format(value);
        // Commas are removed before reparsing because parseDouble rejects grouping separators.
        retValue =  retValue.replaceAll(",","");
        String format = "%." + maxFractionDigit + "f";
        retValue = String.format(Locale.US, format, Double.parseDouble(retValue));
        return retValue;
    }

    /**
     * Keeps at most two decimals with HALF_UP and no trailing zeros in the text, e.g. 3.14159
     * becomes 3.14 and 2.0 prints as "2" and parses back to 2.0.
     */
    public static double roundToTwoFractions(double value) {
        DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        df.setRoundingMode(RoundingMode.HALF_UP);
        return Double.valueOf(df.format(value));
    }

    /**
     * Returns the date's epoch milliseconds, or 0 for a null date.
     */
    public static long timeSince1970(Date date) {
        long times = 0;
        if (date != null) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            times = c.getTimeInMillis();
        }
        return times;
    }

}
