/*
 * Collects an email address and asks UserService to send a password reset. The activity watches
 * its own text field and keeps the submit button activated only while the field is non-empty. A
 * tap checks the address format, shows the shared loading dialog, and runs the request off the
 * main thread through AsyncLoader. On completion it shows either the error or a non-cancelable
 * alert whose button returns to the previous screen.
 */
package com.seltatix.apps.stock.Views.LogIn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class ForgotPasswordActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;

    @BindView(R.id.submitButton)
    Button submitButton;

    @BindView(R.id.emailAddressLabel)
    CustomTextInputLayout emailAddressLabel;

    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;

    /**
     * To validate Email Address
     *
     * @return boolean
     */
    private boolean validateEmail() {
        // When the format check fails it sets an inline error and announces it for screen readers.
        // The result lets onClick choose between sending the request and showing the validation
        // banner.
        boolean isValid = FormValidator.isValidEmail(emailAddress.getText().toString());
        if (!isValid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail));
        }
        return isValid;
    }

    /**
     * To make submit button active
     */
    private void updateSubmitButton() {

        // Only emptiness is checked here; the address format is checked on submit. In the disabled
        // case the button label goes into the adaDisabledButton format, so screen readers report
        // that the button is unavailable.
        if (!emailAddress.getText().toString().isEmpty()) {
            submitButton.setClickable(true);
            submitButton.setActivated(true);
            submitButton.setContentDescription(submitButton.getText().toString());
        } else {
            submitButton.setClickable(false);
            submitButton.setActivated(false);
            submitButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), submitButton.getText().toString()));
        }
    }

    /**
     * Email address text watcher
     */
    private void addEmailWatcher() {
        // The activity itself is the watcher, and only afterTextChanged does any work.
        emailAddress.addTextChangedListener(this);
    }

    /**
     * To apply label font
     */
    private void applyLabelTypeface(){

        emailAddressLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this,getString(R.string.fontAppMedium)));

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Runs after every edit, including clearing the field, so the button state follows the
        // text.
        updateSubmitButton();

    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.back_btn_black);
    }
    /**
     * To change color of Toolbar
     *
     * @return title color resource
     */
    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

    /**
     * On submit button click
     */
    @OnClick(R.id.submitButton)
    public void onClick() {

        if (validateEmail()) {
            validationAlert.setVisibility(View.GONE);
            NomNomUIUtils.hideSoftKeyboard(this);
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            // Read on the main thread into a final local, so the background block works on a copy
            // of the text instead of touching the view.
            final String email = emailAddress.getText().toString();
            AsyncLoader.load(
                    new AsyncLoader.SyncBlock() {
                        @Override
                        public void run() throws Exception {
                            // Runs off the main thread; an exception thrown here is what the
                            // completion block receives.
                            UserService.sharedInstance().triggerForgotPasswordRequest(email);
                        }
                    },
                    new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            // Dismissed before either alert, so the progress dialog is not left
                            // covering the result.
                            LoadingDialog.dismiss();
                            if (exception != null) {
                                NomNomUtils.showErrorAlert(ForgotPasswordActivity.this, exception);
                            } else {
                                NomNomAlertViewUtils.showAlert(ForgotPasswordActivity.this, getString(R.string.forgotPasswordWillEmail), getString(R.string.forgotPasswordReset),
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Leaving through onBackPressed returns to whichever
                                                // screen opened this one.
                                                ForgotPasswordActivity.this.onBackPressed();
                                            }
                                        }, false);
                            }
                        }
                    }
            );
        } else {
            // An invalid address sends nothing; the inline error from validateEmail is shown
            // together with the banner.
            validationAlert.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        emailAddress.requestFocus();
        setTitle(getString(R.string.forgotPasswordTitle));
        addEmailWatcher();
        // Sets the initial state, because the empty field fires no change event until the user
        // types.
        updateSubmitButton();
        setWhiteStatusBar();
        applyLabelTypeface();
    }


}
