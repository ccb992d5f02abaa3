package com.seltatix.NomNomUISDK.Views;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog whose content comes from the subclass's onCreateView, without the platform title bar,
 * sized by getWindowWidth and getWindowHeight each time it shows.
 */
public class NomNomBaseDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(getWindowWidth(), getWindowHeight());
        }
    }

    /**
     * In pixels, or a WindowManager.LayoutParams size constant. The screen width here.
     */
    protected int getWindowWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * In pixels, or a WindowManager.LayoutParams size constant. The screen height here.
     */
    protected int getWindowHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
