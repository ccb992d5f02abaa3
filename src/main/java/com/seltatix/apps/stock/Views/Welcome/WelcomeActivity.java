/*
 * Runs the entry screen: sign in with Facebook, continue as a guest, sign up, log in, or read the
 * privacy and terms pages. For its whole lifetime it registers a receiver under a session-created
 * name, and it finishes when that receiver fires. Facebook results come back through
 * onActivityResult and go to the manager created by the most recent Facebook tap. On each resume
 * it shows the upgrade alert if the forced-update flag is set.
 */
package com.seltatix.apps.stock.Views.Welcome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Utils.ShowWebView;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LogIn.LogInActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.mainview)
    LinearLayout mainview;
    @BindView(R.id.continueAsGuest)
    Button continueAsGuest;
    @BindView(R.id.fbLoginText)
    TextView fbLoginText;

    @BindView(R.id.fbLogoImageView)
    ImageView fbLogoImageView;

    @BindView(R.id.privacyPolicyText)
    TextView privacyPolicyText;

    @BindView(R.id.connectWithFb)
    View connectWithFb;

    /**
     * Null until the first Facebook tap; onActivityResult skips forwarding while it is null.
     */
    private FacebookManager facebookManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // sessionReceiver is set by a field initializer, so it already exists when this runs.
        registerSessionReceiver();
        fbLoginText.setText(R.string.facebookLogInButton);
        // Shows an alert only when the launching intent carries the force-logout flag set to true.
        showForceLogoutMessage();
        setStatusBarTranslucent();
        setFBButtonVisibility();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so returning to this screen shows the alert again while the
        // flag stays set.
        if (DataDownloadManager.isForcedUpdate) {
            DataDownloadManager.showUpgradeAlert();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same app context and receiver as the registration so the right one is removed.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), sessionReceiver);
    }

    private void registerSessionReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), sessionReceiver, "BRSessionCreated");
    }

    private void showForceLogoutMessage() {
        boolean isForceLogout = getIntent().getBooleanExtra("isForceLogout", false);
        if (isForceLogout) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.forceLogoutError));
        }
    }

    /**
     * Finishes on any broadcast it receives; the intent's contents are not read.
     */
    BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    /**
     * The text, the logo and their container all start the same flow.
     */
    @OnClick({R.id.connectWithFb, R.id.fbLoginText, R.id.fbLogoImageView})
    public void connectWithFb() {
        // Each tap creates a new manager that replaces the previous one, so only the latest
        // connect receives the activity result.
        facebookManager = new FacebookManager();
        facebookManager.connect(this);
    }

    protected void setFBButtonVisibility() {
        connectWithFb.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.continueAsGuest)
    public void continueAsGuest() {
        // The first guest entry reads false and stores true. For example, the first tap tracks a
        // new guest and every later tap tracks a returning one.
        boolean isReturningUser = NomNomSharedPreferenceHandler.getBoolean("returningUser", false);
        if (!isReturningUser) {
            NomNomSharedPreferenceHandler.put("returningUser", true);
        }
        Analytics.getInstance().trackGuestLogin(0, isReturningUser);

        TransitionManager.startActivity(this, DashboardActivity.class);
        // Finishing removes this screen from the back stack once the dashboard starts.
        finish();
    }

    @OnClick(R.id.privacyText)
    public void privacyPolicyClicked() {
        ShowWebView.privacyPolicy(this);
    }


    @OnClick(R.id.termsText)
    public void termsAndConditionsClicked() {
        ShowWebView.termsAndConditionsPage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The keyboard is hidden before the result is passed on.
        NomNomUtils.hideKeyboardForcefully(this);
        if (facebookManager != null) {
            facebookManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.signUp)
    public void signUp() {
        TransitionManager.startActivity(this, SignUpActivity.class);
    }

    @OnClick(R.id.logIn)
    public void loginPressed() {
        TransitionManager.startActivity(this, LogInActivity.class);
    }
}
