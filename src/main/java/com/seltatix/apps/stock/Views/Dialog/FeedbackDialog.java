/*
 * Asks for a rating in a dialog whose two buttons both finish the calling activity. Okay opens the
 * app's store page first, and reject dismisses the dialog. ButterKnife binds the click handler in
 * onCreate.
 */
package com.seltatix.apps.stock.Views.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.R;

public class FeedbackDialog extends Dialog {

    /**
     * Kept as an Activity because onClick needs it both to open the store page and to finish.
     */
    Activity activity;

    public FeedbackDialog(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
        // Touches outside no longer close it, but back can still cancel it because it stays
        // cancelable.
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.rejectButton, R.id.okayButton})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.okayButton:
                // Uses the application's own package name, so the page shown is this app's
                // listing.
                NomNomUIUtils.showGooglePlayPage(activity, activity.getApplication().getPackageName());
                activity.finish();
                break;
            case R.id.rejectButton:
                dismiss();
                activity.finish();
                break;
        }
    }
}
