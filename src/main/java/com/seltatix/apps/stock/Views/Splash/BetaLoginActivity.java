/*
 * A screen that asks for a beta passcode, sends it in the background and, on success, stores the
 * returned token and opens the splash screen. Views are bound by ButterKnife after setContentView.
 * The activity is itself the text watcher on the passcode field, so each edit re-evaluates the
 * login button's state. onClick validates the input, shows a loading dialog, cancels any earlier
 * request and starts a new one through AsyncLoader. The token is added as a header on the shared
 * service and saved to preferences on the UI thread. The completion block then dismisses the
 * dialog and either shows an error or moves on.
 */
package com.seltatix.apps.stock.Views.Splash;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.BetaService;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import rx.Subscription;

public class BetaLoginActivity extends BaseActivity implements TextWatcher{
    @BindView(R.id.passcodeEdit)
    MaterialEditText passcodeEdit;
    @BindView(R.id.loginButton)
    Button logInButton;
    @BindView(R.id.passcodeLabel)
    CustomTextInputLayout passcodeLabel;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;

    /**
     * Handle of the latest request, kept so that the next tap can unsubscribe it before starting
     * another; null until the first tap.
     */
    Subscription loginSubscription;

    /**
     * Any character counts, including spaces; only an empty field reads as not entered.
     */
    private boolean isPasscodeEntered() {
        return !passcodeEdit.getText().toString().isEmpty();
    }

    /**
     * Activated state and clickability are always set together, so an empty field makes the button
     * both look inactive and ignore taps.
     */
    private void updateLoginButtonState() {
        if (isPasscodeEntered()) {
            logInButton.setActivated(true);
            logInButton.setClickable(true);
        } else {
            logInButton.setActivated(false);
            logInButton.setClickable(false);
        }
    }

    /**
     * The watcher registered here is this activity, whose afterTextChanged refreshes the button
     * state.
     */
    private void setupPasscodeField() {
        passcodeEdit.clearFocus();
        passcodeEdit.addTextChangedListener(this);
    }

    /**
     * Does nothing when no request has been started yet.
     */
    private void cancelLogin() {
        if (loginSubscription != null)
            loginSubscription.unsubscribe();
    }

    private boolean isPasscodeValid() {
        return true;
    }

    /**
     * On failure, sets the field error and announces the same text to accessibility services; the
     * result is returned either way.
     */
    private boolean checkPasscodeWithFeedback() {
        boolean isPasscodeValid = isPasscodeValid();
        if (!isPasscodeValid) {
            passcodeEdit.setError(getString(R.string.validateNeedPasscode));
            NomNomUtils.announceAccessibilityEvent(this, getString(R.string.validateNeedPasscode));
        }
        return isPasscodeValid;
    }

    private void setLabels() {
        passcodeLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(BetaLoginActivity.this, getString(R.string.fontAppMedium)));
    }

    private boolean validateFields() {
        return checkPasscodeWithFeedback();
    }

    @OnClick(R.id.loginButton)
    public void onClick() {
        if (validateFields()){
            validationAlert.setVisibility(View.GONE);
            NomNomUIUtils.hideSoftKeyboard(BetaLoginActivity.this);
            LoadingDialog.show(BetaLoginActivity.this, this.getString(R.string.pleaseWait));

            // Copied into a final local on the UI thread so the background block sends the text as
            // it was at tap time.
            final String passcode = passcodeEdit.getText().toString();
            // Unsubscribes any earlier attempt before loginSubscription is replaced below.
            cancelLogin();

            AsyncLoader.SyncBlock syncBlock = new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    // Runs off the UI thread. If this call throws, the header and preference
                    // writes below never happen.
                    final String token = BetaService.postBetaPassCode(passcode);
                    // The header and preference writes are posted to the UI thread rather than
                    // done here.
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                            NomNomService.sharedInstance().addHeader("portillos-beta-key",token);
                            NomNomSharedPreferenceHandler.put("betaToken",token);
                        }
                    });
                }
            };

            AsyncLoader.CompletionBlock completion = new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    // Any non-null exception shows the same invalid-code alert, whatever its
                    // cause.
                    if (e != null) {
                        NomNomUtils.showErrorAlert(BetaLoginActivity.this, getString(R.string.betaCodeInvalid));
                    }else {
                        TransitionManager.startActivity(BetaLoginActivity.this, SplashActivity.class);
                    }
                }
            };

            loginSubscription = AsyncLoader.load(syncBlock, completion);
        }else {
            // Shown when validation fails and hidden again on the next tap that passes.
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beta_login);
        // Must follow setContentView so the ids exist; the setup calls below use the bound fields.
        ButterKnife.bind(BetaLoginActivity.this);
        setTitle(getString(R.string.betaTitle));
        setupPasscodeField();
        // Sets the initial button state, since the watcher only fires on later edits.
        updateLoginButtonState();
        setWhiteStatusBar();
        setLabels();
        TextViewUtils.makeHtmlLinkClickable(this, content, getString(R.string.betaDisclaimer));
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return false;
    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.close_black, getString(R.string.adaCloseBtn));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Only the final text matters here, which is why the other two watcher callbacks are empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateLoginButtonState();
    }

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }
}
