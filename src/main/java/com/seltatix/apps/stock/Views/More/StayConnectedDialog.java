/*
 * Dialog that asks the user to turn on push notifications. Okay marks the logged-in user as
 * subscribed, saves the user behind a loading dialog, then opens the system notification settings
 * if notifications are off for the app, and closes. Reject only closes. If the user is already
 * subscribed, saving is skipped and the settings check runs at once.
 */
package com.seltatix.apps.stock.Views.More;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomNotificationServices;
import com.seltatix.NomNomUISDK.Views.NomNomBaseDialogFragment;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class StayConnectedDialog extends NomNomBaseDialogFragment {


    /**
     * Root of the inflated layout, which is also the view the click handlers are bound against.
     */
    View rootView;

    /**
     * Check if we have notification permission.
     * If not, take user to settings
     */
    private void checkNotificationsAndDismiss() {
        if (!NomNomNotificationServices.areNotificationsEnabled(getActivity())) {
            NomNomNotificationServices.startNotificationSettingsActivity(getActivity());
        }
        dismiss();
    }

    @OnClick({R.id.okayButton, R.id.rejectButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okayButton:
                subscribeToNotifications();
                break;
            case R.id.rejectButton:
                dismiss();
                break;
        }
    }

    /**
     * Set the flag on User and save the user
     */
    private void subscribeToNotifications() {
        final User user = UserService.sharedInstance().getLoggedInUser();
        // The save runs only when the flag is not yet set. The flag is changed on the shared user
        // object before the save starts.
        if (!user.isPushNotificationSubscription()) {
            user.setPushNotificationSubscription(true);
            LoadingDialog.show(getActivity(), getString(R.string.pleaseWait));
            // The update runs in the SyncBlock. The CompletionBlock receives the exception it
            // threw, or null, and hides the loading dialog in both cases.
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    UserService.sharedInstance().updateUser(user);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    LoadingDialog.dismiss();
                    if (e != null) {
                        // On failure an alert is shown and the dialog stays open.
                        NomNomUtils.showErrorAlert(getActivity(), getString(R.string.updateNotifyPrefsError));
                    } else {
                        checkNotificationsAndDismiss();
                    }

                }
            });
        } else {
            checkNotificationsAndDismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_stay_connected, container);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected int getWindowWidth() {
        // Width is 80% of the base width, so 1000 px becomes 800 px; height follows the content.
        return (int) (super.getWindowWidth() * .8d);
    }

    @Override
    protected int getWindowHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }
}
