/*
 * Each method builds a view intent for one social network. When that network's app is installed
 * and enabled, the intent uses the app address and is limited to the app's package. Otherwise it
 * uses the web address and any app that handles it may open it.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import timber.log.Timber;

/**
 * Opens a brand's page in the network's own app when it is installed, else in the browser.
 */
public class SocialManager {

    private static boolean isAppInstalled(Activity activity, String packageName) {
        try {
            // An app that is installed but disabled counts as absent, so the web address is used.
            return activity.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static void open(Activity activity, String appPackage, String appUri, String webUrl) {
        Intent intent;
        if (isAppInstalled(activity, appPackage)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUri));
            // Limiting the intent to this package makes only the network's own app handle the app
            // address.
            intent.setPackage(appPackage);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // A start that fails, such as when no app handles the address, is only logged. The
            // caller sees no error.
            Timber.e(e);
        }
    }

    /**
     * The Facebook app opens the page by pageId, the browser by pageUrl.
     */
    public static void takeToFacebook(Activity activity, String pageId, String pageUrl) {
        open(activity, "com.facebook.katana", "fb://page/" + pageId, pageUrl);
    }

    public static void takeToInstagram(Activity activity, String userName) {
        // The installed app gets the /_u/ profile address, and the browser gets the plain one.
        open(activity, "com.instagram.android", "https://instagram.com/_u/" + userName, "https://instagram.com/" + userName);
    }

    public static void takeToTwitter(Activity activity, String userName) {
        open(activity, "com.twitter.android", "twitter://user?screen_name=" + userName, "https://twitter.com/" + userName);
    }
}
