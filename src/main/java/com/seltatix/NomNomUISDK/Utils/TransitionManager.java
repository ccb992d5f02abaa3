package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

/**
 * Starts screens with a Bundle whose entries become the intent's extras, so the started screen
 * reads them back with getBundle or getIntent().getExtras().
 */
public class TransitionManager {

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance of the class that is already in the task and
     * hands it the new extras through onNewIntent (as DashboardActivity expects). Without them
     * every start makes a new instance.
     */
    private static Intent buildIntent(Activity activity, Class<?> activityClass, Bundle bundle, boolean reuseExisting) {
        Intent intent = new Intent(activity, activityClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (reuseExisting) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    private static boolean canStart(Activity activity, Class<?> activityClass) {
        if (activity == null) {
            Timber.w("No activity to start %s from", activityClass.getSimpleName());
            return false;
        }
        return true;
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        startActivity(activity, activityClass, null);
    }

    public static void startActivity(Activity activity, Class<?> activityClass, Bundle bundle) {
        if (canStart(activity, activityClass)) {
            activity.startActivity(buildIntent(activity, activityClass, bundle, true));
        }
    }

    /**
     * The started screen sets its own result code and data; they come back to the caller's
     * onActivityResult under requestCode.
     */
    public static void startActivityForResult(Activity activity, Class<?> activityClass, Bundle bundle, int requestCode) {
        if (canStart(activity, activityClass)) {
            activity.startActivityForResult(buildIntent(activity, activityClass, bundle, false), requestCode);
        }
    }

    /**
     * Always a new instance, even when activityClass is the class of the calling screen (a screen
     * that opens another level of itself).
     */
    public static void startActivityForResultNewInstance(Activity activity, Class<?> activityClass, Bundle bundle, int requestCode) {
        if (canStart(activity, activityClass)) {
            activity.startActivityForResult(buildIntent(activity, activityClass, bundle, false), requestCode);
        }
    }

    /**
     * The extras the screen was started with. A screen started without a bundle gets an empty one,
     * so reading a key gives its default value.
     */
    public static Bundle getBundle(Activity activity) {
        Bundle extras = activity.getIntent().getExtras();
        return extras != null ? extras : new Bundle();
    }
}
