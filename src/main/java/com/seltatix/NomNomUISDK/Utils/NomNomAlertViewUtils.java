package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import timber.log.Timber;

/**
 * Alert dialogs with a message, an optional title and up to two buttons. A button's listener runs
 * on tap and the dialog then closes. Nothing is shown, and null is returned, for a null or
 * finishing activity, since a dialog can't attach to its window.
 */
public class NomNomAlertViewUtils {

    /**
     * One OK button that only closes the alert.
     */
    public static Dialog showAlert(Activity activity, String message) {
        return showAlert(activity, message, null);
    }

    public static Dialog showAlert(Activity activity, String message, String title) {
        return showAlert(activity, message, title, null, true);
    }

    /**
     * One OK button that runs okListener (which may be null).
     */
    public static Dialog showAlert(Activity activity, String message, String title, DialogInterface.OnClickListener okListener, boolean cancelable) {
        return showAlert(activity, message, title, null, okListener, null, null, cancelable);
    }

    public static Dialog showAlert(Activity activity, String message, String title, String buttonTitle, DialogInterface.OnClickListener buttonListener, boolean cancelable) {
        return showAlert(activity, message, title, buttonTitle, buttonListener, null, null, cancelable);
    }

    /**
     * A null title shows no title and a null negativeTitle no negative button. A null
     * positiveTitle shows OK. With cancelable false, back and taps outside don't close it.
     */
    public static Dialog showAlert(Activity activity, String message, String title,
                                   String positiveTitle, DialogInterface.OnClickListener positiveListener,
                                   String negativeTitle, DialogInterface.OnClickListener negativeListener,
                                   boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            Timber.w("Alert not shown, no active activity: %s", message);
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        builder.setPositiveButton(positiveTitle != null ? positiveTitle : activity.getString(android.R.string.ok), positiveListener);
        if (negativeTitle != null) {
            builder.setNegativeButton(negativeTitle, negativeListener);
        }
        builder.setCancelable(cancelable);
        return builder.show();
    }
}
