/*
 * Shows a full-screen, title-less confirmation whose single button closes both the dialog and its
 * owner activity. ButterKnife injects the views in onCreate, so the fields stay null until the
 * dialog is first created.
 */
package com.seltatix.apps.stock.Views.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class ConfirmationDialog extends Dialog {
    @BindView(R.id.okayButton)
    Button okayButton;
    @BindView(R.id.confirmationText)
    NomNomTextView confirmationText;
    @BindView(R.id.logo)
    ImageView logo;


    public ConfirmationDialog(@NonNull Activity context) {
        // Theme_Light gives a full-window light theme instead of a floating dialog frame.
        super(context, android.R.style.Theme_Light);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirmation);
        ButterKnife.bind(this);
        okayButton.setActivated(true);
    }

    @OnClick(R.id.okayButton)
    public void okayBtnClick() {
        dismiss();
        // The owner activity may be null, and then only the dialog closes.
        Activity activity = getOwnerActivity();
        if (activity != null)
            activity.finish();
    }
}
