/*
 * A launch screen that decides where the app goes next and then finishes. onCreate checks the
 * cases in order. A tapped push notification for a signed-in user goes straight to the dashboard,
 * and a launcher relaunch into an existing task is routed at once. Otherwise the session is
 * restored, metadata fetched and the run counter bumped, and then either an email verification
 * link is handled or the normal route is taken. Each early branch returns before ButterKnife
 * binding, so progressSpinner is set only on the full path.
 */
package com.seltatix.apps.stock.Views.Splash;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.GCM.GCMClientManager;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.MaintenanceSwitchService;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LogIn.EmailVerificationExpiredActivity;
import com.seltatix.apps.stock.Views.Onboarding.OnBoardingActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.progressSpinner)
    ProgressBar progressSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        GCMClientManager.checkPlayServices(this);
        DataDownloadManager.checkVersionUpdates();

        if (isUpdateRequired()) {
            return;
        }

        // Opened from a tapped push notification
        if (handlePushNotificationIntent()) {
            return;
        }

        if (handleLauncherRelaunch()){
            return;
        }

        ButterKnife.bind(this);
        initializeSession();

        DataDownloadManager.fetchMetaData();
        incrementRunCount();

        if (!handleEmailVerificationLink()) {
            routeToNextScreen();
        }

        MaintenanceSwitchService.checkForMaintenanceMode();
    }

    /**
     * Matches a launch from the launcher icon while other activities are already in the task.
     * Routing at once here skips session setup, the metadata fetch and the run count.
     */
    private boolean handleLauncherRelaunch() {
        if ( !isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN) ) {

            routeToNextScreen();
            return true;
        }
        return false;
    }

    private boolean handlePushNotificationIntent() {
        Intent launchIntent = getIntent();
        if (launchIntent !=null) {

            // Both the flag and a signed-in user are needed; an unauthenticated tap falls through
            // to the normal flow.
            boolean isPushNotification = launchIntent.getBooleanExtra("isPushNotification", false);
            Bundle extras = launchIntent.getExtras();
            // Stays empty only when there are no extras; with extras but no "i" key, getString
            // yields null, which is passed on as is.
            String checkInId = "";
            if (extras != null) {
                checkInId = extras.getString("i");
            }
            if (isPushNotification && UserService.sharedInstance().isUserAuthenticated()) {
                Bundle notificationBundle = new Bundle();
                notificationBundle.putBoolean("openRewards", true);
                notificationBundle.putString("checkInId", checkInId);
                // Finishing removes the splash, so going back from the dashboard does not return
                // here.
                NomNomUtils.setLoginTimeStamp();
                TransitionManager.startActivity(SplashActivity.this, DashboardActivity.class, notificationBundle);
                finish();
                return true;
            }
        }
        return false;
    }

    private boolean handleEmailVerificationLink() {
        Intent launchIntent = getIntent();
        // Links are handled only for a signed-out user; a signed-in user with a link takes the
        // normal route.
        if ((launchIntent != null) && !UserService.sharedInstance().isUserAuthenticated()) {
            Uri data = launchIntent.getData();
            if (data != null) {
                // Null when the link has no token parameter; it is sent to the task as is.
                String token = data.getQueryParameter("token");

                // On success the task's own MigrationCompletion opens the next screen, so this
                // block handles only failure, by showing the expired-link screen.
                AsyncLoader.load(new MigrationTokenTask(this, token, this), new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        if (e != null) {
                            TransitionManager.startActivity(SplashActivity.this, EmailVerificationExpiredActivity.class);
                            finish();
                        }
                        // else - CompleteMigrationActivity opened in MigrationCompletion
                    }
                });
                // Returns true as soon as the request starts, so onCreate does not also call
                // routeToNextScreen while the result is pending.
                return true;
            }
        }
        return false;
    }

    private void initializeSession() {
        try {
            // A failure while restoring is logged, and the session is cleared so that startup
            // continues from a cleared session.
            UserService.sharedInstance().initializeUserSession();
        } catch (Exception e) {
            Timber.e(e);
            if (UserService.sharedInstance() != null)
                UserService.sharedInstance().clearUserSession();
        }
    }

    private void incrementRunCount(){
        SharedPreferences sharedPref = getSharedPreferences(
                getString(R.string.preference_file_key_run_count), Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first launch stores 1. commit writes synchronously.
        int count = sharedPref.getInt(getString(R.string.runCountFeedbackKey),0)+1;
        sharedPref.edit().putInt(getString(R.string.runCountFeedbackKey),count).commit();
    }

    private void routeToNextScreen() {
        // Until skipOnBoarding is stored as true, every launch goes to onboarding whatever the
        // sign-in state.
        boolean skipOnBoarding = NomNomSharedPreferenceHandler.getBoolean("skipOnBoarding", false);
        if (skipOnBoarding){
            if (UserService.sharedInstance().isUserAuthenticated()) {
                // No activity is started here for this case; overridePendingTransition(0,0) turns
                // off the transition animation.
                FacebookManager.loadUserData(this, false);
                overridePendingTransition(0,0);
            } else {
                TransitionManager.startActivity(SplashActivity.this, WelcomeActivity.class);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }else {
            Analytics.getInstance().trackOnBoardingBegin();
            TransitionManager.startActivity(SplashActivity.this, OnBoardingActivity.class);
        }
        // Finishing on every branch keeps the splash out of the back stack.
        finish();
    }

    private boolean isUpdateRequired() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

}
