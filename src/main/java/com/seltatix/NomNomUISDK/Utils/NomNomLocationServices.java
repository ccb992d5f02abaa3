package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.location.LocationManagerCompat;

public class NomNomLocationServices {

    /**
     * Explains in an alert why location is unavailable and offers the settings screen that fixes
     * it: the device's location settings when location is off on the device, else this app's
     * settings, where the location permission is granted.
     */
    public static void openSettingsScreenWithMessage(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        final Intent settingsIntent;
        String message;
        if (locationManager != null && !LocationManagerCompat.isLocationEnabled(locationManager)) {
            message = "Location services are turned off on your device. Turn them on in Settings to find stores near you.";
            settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        } else {
            message = "This app is not allowed to use your location. Allow location access in Settings to find stores near you.";
            settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
        }
        NomNomAlertViewUtils.showAlert(activity, message, "Location Unavailable", "Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivity(settingsIntent);
            }
        }, activity.getString(android.R.string.cancel), null, true);
    }
}
