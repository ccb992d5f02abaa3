/*
 * Signs the user in with Facebook and then routes them according to their profile state. connect
 * either reuses the current Facebook access token or starts an interactive login. An interactive
 * login's result comes back through onActivityResult and the FacebookCallback methods on this
 * object. Either way the token reaches loginWithFacebookToken, which exchanges it with UserService
 * and, on success, hands over to loadUserData to pick the next screen and finish the activity.
 */
package com.seltatix.apps.stock.Managers;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.SignUp.CompleteRegistrationActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import java.util.Arrays;

import timber.log.Timber;

public class FacebookManager implements FacebookCallback<LoginResult> {

    /**
     * Created only when connect starts an interactive login; onActivityResult needs it to be set
     * by then.
     */
    CallbackManager callbackManager;
    Activity activity;

    /**
     * Sends the Facebook token, together with the Firebase instance token, to UserService. When a
     * user is then logged in, it records a login timestamp and an analytics event. A
     * PunchhException with code 422 and a sub-code other than 1 logs out of Facebook when the SDK
     * is initialized and calls connect again to restart sign-in. Other failures show an error
     * alert, and success continues to loadUserData.
     */
    private void loginWithFacebookToken(final String accessToken) {
        LoadingDialog.show(activity, activity.getApplicationContext().getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                String deviceToken = FirebaseInstanceId.getInstance().getToken();
                UserService.sharedInstance().connectWithFacebook(accessToken, deviceToken);
                User loggedInUser = UserService.sharedInstance().getLoggedInUser();
                if (loggedInUser != null) {
                    NomNomUtils.setLoginTimeStamp();
                    Analytics.getInstance().trackLogin(loggedInUser.getEmailAddress(), "facebook", NomNomUtils.loginTimeStamp);
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (exception != null && exception instanceof PunchhException) {
                    PunchhException punchhException = (PunchhException) exception;
                    if (punchhException.errorCode == 422 && punchhException.subErrorCode != 1) {
                        if (FacebookSdk.isInitialized()) {
                            LoginManager.getInstance().logOut();
                        }
                        connect(activity);
                        return;
                    }
                }
                if (exception != null) {
                    NomNomUtils.showErrorAlert(activity, exception);
                } else {
                    loadUserData(activity, true);
                }
            }
        });
    }

    /**
     * True only when the profile is marked complete, the terms are accepted and at least one
     * favourite location is stored.
     */
    public static boolean hasCompletedProfile(User user) {
        return (user.hasCompletedProfile() && user.isTermsAndConditions() && !user.getFavouriteLocations().isEmpty());
    }

    /**
     * Chooses the next screen for the logged-in user and finishes any non-null activity, even when
     * no user is logged in. A Facebook user with an incomplete profile outside a credentials login
     * has the session cleared and goes back to the welcome screen. Other incomplete profiles go to
     * registration completion, and complete ones go to the start screen.
     */
    public static void loadUserData(final Activity activity, final boolean fromCredsLogin) {

        // Only a login that just created a session announces it with the "BRSessionCreated"
        // broadcast.
        if (fromCredsLogin) {
            NomNomNotificationManager.sendBroadcast(NomNomApplication.getAppContext(),"BRSessionCreated");
        }
        User user = UserService.sharedInstance().getLoggedInUser();

        if (activity != null && user != null) {
            boolean hasProfileCompleted;
            hasProfileCompleted = hasCompletedProfile(user);
            if (!hasProfileCompleted) {
                if (!fromCredsLogin && user.isFacebookUser() && !hasProfileCompleted) {
                    UserService.sharedInstance().clearUserSession();
                    TransitionManager.startActivity(activity, WelcomeActivity.class);
                } else {
                    TransitionManager.startActivity(activity, CompleteRegistrationActivity.class);
                }
            } else {
                NomNomUtils.proceedUserToCorrectStartScreen(activity);
            }
        }
        if (activity != null) {
            activity.finish();
        }
    }

    public void connect(final Activity activity) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // Kept for the asynchronous callbacks, which show dialogs on this activity and finish it.
        this.activity = activity;

        // An absent or empty current token triggers an interactive login that asks for the profile
        // and email permissions named in string resources; otherwise the existing token is used
        // directly.
        if (accessToken == null || accessToken.getToken() == null || accessToken.getToken().isEmpty()) {
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, this);
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList(activity.getString(R.string.facebookProfile), activity.getString(R.string.facebookEmail)));
        } else {
            loginWithFacebookToken(accessToken.getToken());
        }
    }

    /**
     * Must be forwarded from the hosting activity so the Facebook SDK can deliver the login result
     * to onSuccess, onCancel or onError.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        loginWithFacebookToken(loginResult.getAccessToken().getToken());
    }

    /**
     * A cancelled login leaves the screen as it is, with no dialog or message.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Shows the SDK's localized message and ends the Facebook session.
     */
    @Override
    public void onError(FacebookException e) {
        Timber.e(e);
        NomNomAlertViewUtils.showAlert(activity, e.getLocalizedMessage());
        LoginManager.getInstance().logOut();
    }
}
