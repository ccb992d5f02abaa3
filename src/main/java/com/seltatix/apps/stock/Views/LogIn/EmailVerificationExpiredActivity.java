/*
 * Offers three ways forward from this screen. Log in and sign up open on top of it through
 * TransitionManager. Continuing as guest and pressing back both clear the whole task and start the
 * dashboard or the welcome screen instead. The buttons are bound by ButterKnife in onCreate, so
 * the click handlers depend on that binding having run.
 */
package com.seltatix.apps.stock.Views.LogIn;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

public class EmailVerificationExpiredActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // The new activity is started before finishAffinity drops this one and every activity
        // below it in the task, so back lands on a fresh welcome screen instead of the previous
        // page.
        startActivity(new Intent(EmailVerificationExpiredActivity.this, WelcomeActivity.class));
        ActivityCompat.finishAffinity(this);
    }

    @BindView(R.id.loginButton)
    NomNomButton loginButton;

    @BindView(R.id.signUpButton)
    NomNomButton signUpButton;

    @BindView(R.id.continueAsGuest)
    NomNomButton continueAsGuest;

    /**
     * On login button clicked
     */
    @OnClick(R.id.loginButton)
    public void onLoginButtonClicked() {

        // Unlike the guest and back paths, this keeps the current screen on the stack, so
        // returning from login comes back here.
        TransitionManager.startActivity(this, LogInActivity.class);

    }

    /**
     * On SignUp button Clicked
     */
    @OnClick(R.id.signUpButton)
    public void onSignUpButtonClicked() {
        TransitionManager.startActivity(this, SignUpActivity.class);
    }

    /**
     * On ContinueAsGuest Clicked
     */
    @OnClick(R.id.continueAsGuest)
    public void onContinueAsGuestClicked() {
        startActivity(new Intent(EmailVerificationExpiredActivity.this, DashboardActivity.class));
        ActivityCompat.finishAffinity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_verification_expired);
        // Must follow setContentView, because binding looks up the button ids in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle(getString(R.string.emailVerExp));
        setWhiteStatusBar();
    }

    @Override
    public void setCrossButtonIfRequired() {
        // Replaces the default navigation icon with a close icon that carries an accessibility
        // label.
        setNavigationIcon(R.drawable.close_black,getString(R.string.adaCloseBtn));
    }

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }
}
