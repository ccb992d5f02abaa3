/*
 * Forces the screen to full brightness through system settings. showFullBrightness first switches
 * auto brightness to manual, then writes 255 as the brightness. On Android M and later both writes
 * need the user to have granted permission to write settings. Without that permission, the
 * brightness step opens the system page where the user can grant it.
 */
package com.seltatix.apps.stock.Utils;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.seltatix.apps.stock.NomNomApplication;

import timber.log.Timber;

/**
 * Works for setting brightness at a time, can't toggle automatically
 */
public class BrightnessHandler {
    private static void disableAutoBrightness() throws Settings.SettingNotFoundException {
        // Check if the device is in auto mode
        ContentResolver cResolver = NomNomApplication.getAppContext().getContentResolver();
        int mode = Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
        // Switches modes only when the mode is automatic and writing is allowed: below M no
        // runtime check is needed, and from M on canWrite must return true. Otherwise the mode is
        // left as it is.
        if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || Settings.System.canWrite(NomNomApplication.getAppContext()))) {
            Settings.System.putInt(cResolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        }
    }

    private static void setScreenBrightness(int value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.System.canWrite(NomNomApplication.getAppContext())) {
                Settings.System.putInt(NomNomApplication.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
            } else {
                // Without this permission set by the user, this statement will throw a SecurityException stopping the app.
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_WRITE_SETTINGS).setData(
                        Uri.parse("package:" + NomNomApplication.getAppContext().getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This launch changes no brightness, so another call is needed after the user
                // grants the permission.
                NomNomApplication.getAppContext().startActivity(intent);
            }
        } else {
            Settings.System.putInt(NomNomApplication.getAppContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, value);
        }
    }

    public static void toggleBrightness() {
    }

    public static void resetBrightness() {
    }

    /**
     * Any failure, such as a missing brightness-mode setting, is logged and swallowed, so the
     * caller gets no signal.
     */
    public static void showFullBrightness() {
        try {
            BrightnessHandler.disableAutoBrightness();
            ContentResolver cResolver = NomNomApplication.getAppContext().getContentResolver();
            Settings.System.getInt(cResolver, Settings.System.SCREEN_BRIGHTNESS);
            // 255 is the top of the system brightness range.
            BrightnessHandler.setScreenBrightness(255);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
