/*
 * Launches external apps for a store location: a geo: URI for any installed map app, and a deep
 * link into the app checked by canOpenUberApp when it is installed and enabled. A missing map
 * handler is reported with a short Toast.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

import timber.log.Timber;

public class MapsLauncher {


    public static boolean canOpenUberApp(Activity activity) {
        try {
            final PackageManager pm = activity.getPackageManager();
            // getPackageInfo throws when the package isn't installed, and that exception is logged
            // and gives false. Otherwise the result is the app's enabled flag.
            final PackageInfo appPackage = pm.getPackageInfo("com.ubercab",
                    PackageManager.GET_ACTIVITIES);

            final ApplicationInfo app = pm
                    .getApplicationInfo("com.ubercab", 0);
            return app.enabled;
        } catch (Exception e) {
            Timber.e(e);
        }
        return false;
    }

    public static void openGoogleMapApplication(Activity activity, double latitude, double longitude, String description) {
        String geoUri = "geo:" + latitude + "," + longitude;
        final PackageManager manager = activity.getPackageManager();
        // Example: latitude 1.5, longitude 2.5 and description "Shop" give
        // geo:1.5,2.5?q=1.5%2C2.5(Shop)&z=16. Uri.encode escapes the comma but leaves the
        // parentheses, and z=16 is the requested zoom.
        Uri geoIntentUri = Uri.parse(geoUri + "?q=" + Uri.encode(latitude + "," + longitude + "(" + description + ")") + "&z=16");
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, geoIntentUri);
        List<ResolveInfo> activities = manager.queryIntentActivities(mapIntent, 0);
        // Starting the activity only when some activity resolves avoids ActivityNotFoundException.
        if (activities.size() > 0) {
            activity.startActivity(mapIntent);
        } else {
            Toast.makeText(activity, "There is no application installed on your device to show direction.", Toast.LENGTH_SHORT).show();
        }
    }

    public static void openUberApp(Location location, double longitude, double latitude, String storeDescription, String uberClientId, String productIdForPartner, Activity activity) {
        // When the app can't be opened, nothing happens and no message is shown.
        if (canOpenUberApp(activity)) {
            if (location != null) {
                // Only the store description is URL-encoded. The pickup is the given current
                // location, and the dropoff uses the latitude and longitude parameters.
                final String url = "uber://?client_id=" + uberClientId + "&action=setPickup&" + "pickup[latitude]=" + location.getLatitude() + "&pickup[longitude]=" + location.getLongitude() + "&dropoff[latitude]=" + latitude + "&dropoff[longitude]=" + longitude + "&dropoff[nickname]=" + Uri.encode(storeDescription) + "&product_id=" + productIdForPartner;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                activity.startActivity(i);

            } else {
                Toast.makeText(activity, "Uber is not installed on your device.", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
