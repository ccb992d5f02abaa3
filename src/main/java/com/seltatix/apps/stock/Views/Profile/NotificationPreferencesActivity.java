/*
 * Shows push and email subscription switches seeded from the logged-in user, and saves any change
 * when the user presses back. `loadPreferences` copies the user's two flags into `pushSubscribed`
 * and `emailSubscribed`, sets the switches, and only then attaches this activity as their
 * listener. `onCheckedChanged` keeps those two fields in step with the switches; the push switch
 * goes through a confirmation alert first. `savePreferencesAndExit` compares the fields with the
 * user, and if they differ it writes them back and updates the user in the background before
 * navigating up.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomNotificationServices;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class NotificationPreferencesActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.pushNotifications)
    SwitchCompat pushNotifications;
    @BindView(R.id.emailSubscription)
    SwitchCompat emailSubscription;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.emailText)
    TextView emailText;
    @BindView(R.id.notText)
    TextView notText;
    /**
     * Pending choices that `savePreferencesAndExit` writes to the user; they stay false when no
     * user is logged in.
     */
    private boolean pushSubscribed = false;
    private boolean emailSubscribed = false;

    /**
     * Returns false when no user is logged in, so saving just navigates up; e.g. a user with push
     * true and `pushSubscribed` false gives true.
     */
    private boolean hasChangedPreferences() {
        User user = UserService.sharedInstance().getLoggedInUser();
        return user != null && (user.isPushNotificationSubscription() != pushSubscribed || emailSubscribed != user.isEmailSubscription());
    }

    private void loadPreferences() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            pushSubscribed = user.isPushNotificationSubscription();
            emailSubscribed = user.isEmailSubscription();
        }
        // The listener is attached after `setChecked` so seeding the switches does not call
        // `onCheckedChanged`, which would pop the push alert for a user already subscribed.
        pushNotifications.setChecked(pushSubscribed);
        emailSubscription.setChecked(emailSubscribed);
        pushNotifications.setOnCheckedChangeListener(this);
        emailSubscription.setOnCheckedChangeListener(this);

        // The hint texts are shown only for an unsubscribed channel, and their visibility is set
        // only here, from the loaded values.
        if (!pushSubscribed) {
            notText.setVisibility(View.VISIBLE);
        } else {
            notText.setVisibility(View.INVISIBLE);
        }
        if (!emailSubscribed) {
            emailText.setVisibility(View.VISIBLE);
        } else {
            emailText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Turning push on only asks for confirmation; `pushSubscribed` becomes true only when Allow is
     * tapped. Turning it off clears the field at once.
     */
    private void handlePushToggle(boolean checked) {
        if (checked) {
            // Captured because inside the anonymous listener `this` refers to the listener, not
            // the activity.
            Activity activity = this;
            NomNomAlertViewUtils.showAlert(this, getString(R.string.notificationAlert), getString(R.string.notificationAlertTitle),
                    getString(R.string.allow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pushSubscribed = true;
                            // After Allow, the system notification settings open only if
                            // notifications are disabled for the app.
                            if (!NomNomNotificationServices.areNotificationsEnabled(NomNomCore.context)) {
                                NomNomNotificationServices.startNotificationSettingsActivity(activity);
                            }
                        }
                    }, getString(R.string.dontAllow), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pushSubscribed = false;
                            // Unchecking the switch calls `onCheckedChanged` again, which reaches
                            // the else branch and sets the field false a second time with no other
                            // effect.
                            pushNotifications.setChecked(false);
                        }
                    }, false);
        } else {
            pushSubscribed = false;
        }
    }

    /**
     * Runs only from back press: with changes it updates the user off the UI thread, then leaves
     * on success or shows an error and stays; without changes it leaves at once.
     */
    private void savePreferencesAndExit() {
        if (hasChangedPreferences()) {
            // Not null here, because `hasChangedPreferences` returns true only when a logged-in
            // user exists.
            final User user = UserService.sharedInstance().getLoggedInUser();
            user.setEmailSubscription(emailSubscribed);
            user.setPushNotificationSubscription(pushSubscribed);
            if (!pushSubscribed) {
                // Stores true under this literal key whenever push ends up off; the key string
                // must match wherever it is read.
                NomNomSharedPreferenceHandler.put("InboxActivity.SHOW_ENABLE_NOTIFICATIONS_DIALOG_KEY", true);
            }
            // The dialog is dismissed in the completion block on both success and failure.
            LoadingDialog.show(this, getString(R.string.notificationPrefStatus));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    UserService.sharedInstance().updateUser(user);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    if (e == null) {
                        navigateUp();
                    } else {
                        NomNomUtils.showErrorAlert(NotificationPreferencesActivity.this, e);
                    }
                }
            });
        } else {
            navigateUp();
        }
    }

    @Override
    public void onBackPressed() {
        // `super` is not called, so leaving happens only through `navigateUp` once saving succeeds
        // or nothing has changed.
        savePreferencesAndExit();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, so the view id tells them apart; the email switch
        // needs no confirmation.
        switch (buttonView.getId()) {
            case R.id.pushNotifications:
                handlePushToggle(isChecked);
                break;
            case R.id.emailSubscription:
                emailSubscribed = isChecked;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_prefs);
        ButterKnife.bind(this);
        setTitle(getString(R.string.notificationPrefTitle));
        // Must follow `ButterKnife.bind`, because `loadPreferences` uses the bound switches and
        // texts.
        loadPreferences();
    }
}
