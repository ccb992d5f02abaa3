/*
 * Signs a user in with email and password. Text watchers keep the login button activated only
 * while both fields are non-empty. A tap validates both fields, shows the shared loading dialog,
 * and runs a migration lookup off the main thread. The lookup leads either to the email
 * confirmation screen or to authentication with the Firebase instance token plus login tracking.
 * The completion block closes the screen when UserService reports an authenticated user and
 * otherwise shows any error. loginSubscription holds the running work, so a new tap or onDestroy
 * can unsubscribe it.
 */
package com.seltatix.apps.stock.Views.LogIn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.FormValidator;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.DataLoader.EmailConfirmationActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import rx.Subscription;

import timber.log.Timber;

public class LogInActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.emailAddress)
    MaterialEditText emailAddress;
    @BindView(R.id.password)
    MaterialEditText password;
    @BindView(R.id.loginButton)
    Button logInButton;

    @BindView(R.id.passwordLabel)
    CustomTextInputLayout passwordLabel;

    @BindView(R.id.emailLabel)
    CustomTextInputLayout emailLabel;

    @BindView(R.id.passwordShowHideLogIn)
    ImageButton passwordShowHide;
    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;
    /**
     * Handle to the login work in progress. It is unsubscribed before each new submit replaces it,
     * and again in onDestroy.
     */
    Subscription loginSubscription;
    private FacebookManager facebookManager;
    /**
     * Tracks which input type the password field currently uses; the field starts hidden.
     */
    private boolean passwordVisible =false;

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.close_black,getString(R.string.adaCloseBtn));
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    /**
     * LogIn activity life cycle call back
     *
     * @param savedInstanceState saved state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        ButterKnife.bind(this);
        setTitle(getString(R.string.logInTitle));
        // Watchers are added before the first updateLoginButton call. That call covers the
        // initially empty fields, which fire no change event.
        setupTextWatchers();
        updateLoginButton();
        setWhiteStatusBar();
        setLabels();
    }

    /**
     * Toggles password visibility
     */
    @OnClick(R.id.passwordShowHideLogIn)
    public void togglePasswordLogIn() {

        // Changing the input type moves the cursor, so both branches put the selection back at the
        // end of the existing text.
        if (passwordVisible) {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordShowHide.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_invisible));
            passwordShowHide.setContentDescription( getResources().getString(R.string.passwordHideContentDescription));
            password.setSelection(password.getText().length());
            passwordVisible = false;
        } else {
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            passwordShowHide.setImageDrawable(getResources().getDrawable(R.drawable.reveal_password_visible));
            passwordShowHide.setContentDescription( getResources().getString(R.string.passwordShowContentDescription));
            password.setSelection(password.getText().length());
            passwordVisible = true;
        }
    }
    /**
     * check for email and password not empty
     *
     * @return true if both fields are filled
     */
    private boolean areFieldsFilled() {
        // Only checks that both fields are non-empty; format rules are applied at submit time by
        // validateFields.
        boolean formFilled = !emailAddress.getText().toString().isEmpty() &&
                !password.getText().toString().isEmpty();
        return formFilled;
    }

    /**
     * To check for email valid
     *
     * @return true if the email is valid
     */
    private boolean isEmailValid() {
        return FormValidator.isValidEmail((emailAddress.getText().toString()));
    }

    /**
     * Validating Password
     *
     * @return true if the password is valid
     */
    private boolean isPasswordValid() {
        // Passes 6 as the length argument to NomNomUtils.isValidPassword.
        return NomNomUtils.isValidPassword(password.getText().toString(), 6);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateLoginButton();
    }

    /**
     * update log in button
     */
    private void updateLoginButton() {
        if (areFieldsFilled()) {
            logInButton.setActivated(true);
            logInButton.setClickable(true);
            logInButton.setContentDescription(logInButton.getText().toString());
        } else {
            logInButton.setActivated(false);
            logInButton.setClickable(false);
            // Folds the button label into the adaDisabledButton format, so screen readers report
            // the button as unavailable.
            logInButton.setContentDescription(String.format(getString(R.string.adaDisabledButton), logInButton.getText().toString()));
        }
    }

    /**
     * setting text watchers for email and password
     */
    private void setupTextWatchers() {
        // The email field starts without focus.
        emailAddress.clearFocus();
        emailAddress.addTextChangedListener(this);
        password.addTextChangedListener(this);
    }

    /**
     * To go to Email Confirmation
     *
     * @param migrationUser user to confirm
     */
    private void goToEmailConfirmation(final MigrationUser migrationUser) {
        // Called from the background block, so opening the confirmation screen is posted to the UI
        // thread; finish then removes the login screen from the stack.
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                EmailConfirmationActivity.show(LogInActivity.this, migrationUser);
                finish();
            }
        });
    }

    /**
     * Unsubscribing subscription
     */
    private void cancelLoginSubscription() {
        // Null before the first submit, so there is nothing to cancel then.
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }

    /**
     * Opens the forgot password screen
     */
    @OnClick(R.id.forgotPassword)
    public void forgotPassword() {

        TransitionManager.startActivity(this, ForgotPasswordActivity.class);
    }

    /**
     * To apply style for labels
     */
    private void setLabels(){

        emailLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this,getString(R.string.fontAppMedium)));
        passwordLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this,getString(R.string.fontAppMedium)));
    }

    /**
     * Validating Email
     *
     * @return true if the email is valid
     */
    private boolean validateEmail() {
        boolean isValid = isEmailValid();
        if (!isValid) {
            emailAddress.setError(getString(R.string.validateNeedEmail));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedEmail));
        }
        return isValid;
    }

    /**
     * validating password
     *
     * @return true if the password is valid
     */
    private boolean validatePassword() {
        boolean isValid = isPasswordValid();
        if (!isValid) {
            password.setError(getString(R.string.validateNeedPassword));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPassword));
        }
        return isValid;
    }

    /**
     * validating fields
     *
     * @return true if all fields are valid
     */
    private boolean validateFields() {
        // Both validators run before their results are combined, so both fields show their errors
        // at once. Combining the calls with && would skip the password check whenever the email is
        // invalid.
        boolean isValidEmail = validateEmail();
        boolean isValidPassword = validatePassword();
        return isValidEmail && isValidPassword;
    }

    /**
     * When Login clicked
     */
    @OnClick(R.id.loginButton)
    public void onClick() {

        if (validateFields()) {
            validationAlert.setVisibility(View.GONE);
            NomNomUIUtils.hideSoftKeyboard(this);
            LoadingDialog.show(this, getString(R.string.pleaseWait));
            final String email = emailAddress.getText().toString();
            final String pwd = password.getText().toString();
            // Any earlier request is unsubscribed before its handle is replaced.
            cancelLoginSubscription();
            loginSubscription = AsyncLoader.load(
                    new AsyncLoader.SyncBlock() {
                        @Override
                        public void run() throws Exception {
                            MigrationUser migrationUser = null;
                            // A failed lookup is only logged and treated as no migration user, so
                            // sign-in goes on as usual.
                            try {
                                migrationUser = UserService.sharedInstance().getMigrationUser(email);
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                            if (migrationUser != null) {
                                // No authentication happens on this path, so with no exception the
                                // completion block only dismisses the dialog.
                                goToEmailConfirmation(migrationUser);
                            } else {
                                // The instance token is sent to authenticate together with the
                                // credentials.
                                String token = FirebaseInstanceId.getInstance().getToken();
                                UserService.sharedInstance().authenticate(email, pwd, token);
                                // Runs only after authenticate returns. A failed sign-in throws
                                // first, skips the timestamp and tracking, and hands its exception
                                // to the completion block.
                                NomNomUtils.setLoginTimeStamp();
                                Analytics.getInstance().trackLogin(email, "email", NomNomUtils.loginTimeStamp);
                            }

                        }
                    },
                    new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            LoadingDialog.dismiss();
                            // Authentication state is checked before the exception, so an error
                            // alert appears only when the user is not signed in.
                            if (UserService.sharedInstance().isUserAuthenticated()) {
                                FacebookManager.loadUserData(LogInActivity.this, true);
                                finish();
                            } else if (exception != null) {
                                NomNomUtils.showErrorAlert(LogInActivity.this, exception);
                            }
                        }
                    }
            );
        } else {
            validationAlert.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected void onDestroy() {
        // Unsubscribes before the superclass teardown, so a pending result is not delivered to a
        // destroyed screen.
        cancelLoginSubscription();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hides the keyboard for any returning result. Results are forwarded to facebookManager
        // only when it is set.
        NomNomUtils.hideKeyboardForcefully(this);
        if (facebookManager != null)
            facebookManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * To change title color
     *
     * @return title color resource
     */
    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

}
