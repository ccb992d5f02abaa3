/*
 * Wraps one SharedPreferences file behind static typed getters and setters, opening it lazily on
 * first use from NomNomCore.context, which must be set before any call. Every method goes through
 * the cached preferences instance.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import android.content.SharedPreferences;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;

import java.util.Set;

public class NomNomSharedPreferenceHandler {
    /**
     * Key names callers use for values stored in this file.
     */
    public static final String DELETED_NEWS_ITEMS = "deleted_news_items";
    public static final String IS_FIRST_LAUNCH_PARAM = "is_first_launch";
    public static final String IS_FIRST_ORDER_SHOWING = "is_first_order_showing";

    /**
     * Cached after the first getInstance call; mode 0 is MODE_PRIVATE, so only this app can read
     * the file.
     */
    static SharedPreferences preferences;
    static String prefsName = "UserDefaults";

    public static void delete(String key) {
        SharedPreferences.Editor edit = getInstance().edit();
        edit.remove(key);
        // commit writes to disk before returning, as does the String put; the other puts use
        // apply, which updates memory at once and writes in the background.
        edit.commit();
    }
    public static boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences pref = getInstance();
        return pref.getBoolean(key, defaultValue);
    }
    public static SharedPreferences getInstance() {
        if (preferences == null) {
            // Later calls reuse the cached object, so changing prefsName only matters before the
            // first call.
            preferences = NomNomCore.context.getSharedPreferences(prefsName, 0);
        }
        return preferences;
    }
    public static int getInt(String key, int defaultValue) {
        SharedPreferences pref = getInstance();
        return pref.getInt(key, defaultValue);
    }
    public static long getLong(String key, long defaultValue) {
        SharedPreferences pref = getInstance();
        return pref.getLong(key, defaultValue);
    }
    public static String getString(String key, String defaultValue) {
        SharedPreferences pref = getInstance();
        return pref.getString(key, defaultValue);
    }
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        SharedPreferences pref = getInstance();
        // Per the SharedPreferences contract, the returned set must not be modified.
        return pref.getStringSet(key, defaultValue);
    }
    public static void put(String key, long value) {
        SharedPreferences.Editor edit = getInstance().edit();
        edit.putLong(key, value);
        edit.apply();
    }
    public static void put(String key, String value) {
        SharedPreferences.Editor edit = getInstance().edit();
        edit.putString(key, value);
        edit.commit();
    }
    public static void put(String key, boolean value) {
        SharedPreferences.Editor edit = getInstance().edit();
        edit.putBoolean(key, value);
        edit.apply();
    }
    public static void put(String key, Set<String> value) {
        SharedPreferences.Editor edit = getInstance().edit();
        edit.putStringSet(key, value);
        edit.apply();
    }
    public static void put(String key, int value) {
        SharedPreferences.Editor edit = getInstance().edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
