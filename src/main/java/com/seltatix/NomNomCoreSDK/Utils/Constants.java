/*
 * Shared date format and durations in milliseconds built from MinuteInMillis, e.g.
 * ThirtyMinInMillis is 30 × 60000 = 1800000.
 */
package com.seltatix.NomNomCoreSDK.Utils;

public class Constants {

    public static final String DefaultDateFormat    = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    public static final int MinuteInMillis = 60000;

    public static final int ThirtyMinInMillis = 30 * MinuteInMillis;

    public static final int HourInMillis = 60 * MinuteInMillis;

    public static final int FifteenMinInMillis = 15 * MinuteInMillis;

}
