/*
 * Offers four feedback answers in a dialog and dismisses it after any of them. A positive answer
 * opens the store page and a negative one opens a feedback form. Both of those, and "don't show
 * again", store false under the show-feedback key in the run-count preferences, while "later" only
 * closes the dialog. The calling activity keeps running.
 */
package com.seltatix.apps.stock.Views.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.ShowWebView;

public class SubmitFeedbackPopUp extends Dialog {

    /**
     * Needed for the store page, the feedback form and the preferences lookup.
     */
    Activity activity;
    public SubmitFeedbackPopUp(@NonNull Activity context) {
        super(context);
        this.activity = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit_feedback);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.feedbackAppWorkingGreat,R.id.feedbackAppUnsatisfactory,
            R.id.feedbackLater,R.id.feedbackDontShowAgain})
    public void onClick(View view) {
        // Each branch does only its extra work, because the shared dismiss after the switch closes
        // the dialog for all four buttons.
        switch (view.getId()) {
            case R.id.feedbackAppWorkingGreat:
                NomNomUIUtils.showGooglePlayPage(activity, activity.getApplication().getPackageName());
                disableFeedbackPrompt();
                break;
            case R.id.feedbackAppUnsatisfactory:
                ShowWebView.openFeedbackForm(activity);
                disableFeedbackPrompt();
                break;
            case R.id.feedbackLater:
                // only the dismiss() below is needed here
                break;
            case R.id.feedbackDontShowAgain:
                disableFeedbackPrompt();
                break;
        }

        // Runs for every id, including any not listed, because it sits outside the switch.
        dismiss();

    }

    private void disableFeedbackPrompt() {
        // The file and key names both come from string resources, so any code reading this flag
        // must use the same resources.
        SharedPreferences prefs = activity.getSharedPreferences(activity.getString(R.string.preference_file_key_run_count), Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, so the flag is stored before the
        // dialog is dismissed.
        prefs.edit().putBoolean(activity.getString(R.string.showFeedbackPopUpKey), false).commit();
    }
}
