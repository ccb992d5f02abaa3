/*
 * Keeps at most one blocking progress dialog for the whole app in a static field. show replaces
 * any current dialog with a new non-cancelable one tied to the given activity, and dismiss closes
 * it and clears the field.
 */
package com.seltatix.apps.stock.Views.LoadingDialog;

import android.app.Activity;
import android.app.ProgressDialog;

import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;

import timber.log.Timber;

public class LoadingDialog {


    /**
     * Shared by every caller; null when no dialog is being tracked.
     */
    private static ProgressDialog progressDialog;

    /**
     * Method for dismiss progressDialog
     */
    public static void dismiss()
    {
        try
        {
            if (progressDialog != null)
            {
                // The owner is the activity recorded in show; a dialog whose owner is finishing is
                // left alone rather than dismissed.
                Activity activity = progressDialog.getOwnerActivity();
                if (activity != null)
                {
                    if (!activity.isFinishing())
                    {
                        progressDialog.dismiss();
                    }
                }
                // Cleared even when the dialog was not dismissed, so the next show starts fresh.
                progressDialog = null;
            }
        }
        catch(Exception e)
        {
            Timber.e(e);
        }
    }

    /**
     * Method to show progress dialog
     *
     * @param activity owner of the dialog
     * @param msg message to display
     */
    public static void show(Activity activity, String msg){
        // Does nothing for a null or finishing activity, so no dialog is created and the field
        // keeps its old value.
        if(activity != null && !activity.isFinishing()){
            dismiss();
            NomNomUIUtils.hideSoftKeyboard(activity);
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(msg);
            progressDialog.setCancelable(false);
            // Recorded so dismiss can find the owner and skip closing once it is finishing.
            progressDialog.setOwnerActivity(activity);
            progressDialog.show();
        }
    }



}
