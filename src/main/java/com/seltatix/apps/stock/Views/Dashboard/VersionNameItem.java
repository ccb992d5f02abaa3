/*
 * Adds a drawer row that shows a fixed version label and, for an authenticated user, a logout
 * button that asks for confirmation first. The item passes its activity to each holder in
 * bindView, and the holder uses that activity for the alert, the loading dialog and the move to
 * the welcome screen. Logout runs in a background block that records session length, logs the user
 * out and clears badge items. The completion block then opens the welcome screen and finishes the
 * activity.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;
import com.mikepenz.materialdrawer.model.BaseViewHolder;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Managers.BadgeManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import java.util.List;

public class VersionNameItem extends BaseDrawerItem<VersionNameItem, VersionNameItem.VersionHolder> {
    /**
     * Activity the holder needs for strings, dialogs and navigation; it is copied into the holder
     * on every bind.
     */
    Activity activity;

    public VersionNameItem(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(VersionNameItem.VersionHolder holder, List<Object> payloads) {
        super.bindView(holder, payloads);
        // The holder's logout handling reads this field, so it must be set here before any tap on
        // the logout button.
        holder.activity = activity;

        holder.versionText.setText("Version 2.4.6.2124");
    }

    @Override
    public VersionNameItem.VersionHolder getViewHolder(View v) {
        // Each call builds a new holder through the factory, so the logout button's state is fixed
        // by the authentication state when the holder is created.
        return new VersionHolderFactory().create(v);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.row_version_name;
    }

    public static class VersionHolderFactory {
        public VersionHolder create(final View view) {
            return new VersionHolder(view);
        }
    }

    public static class VersionHolder extends BaseViewHolder implements View.OnClickListener{
        private TextView versionText;
        Activity activity;

        public VersionHolder(View view) {
            super(view);
            versionText = view.findViewById(R.id.versionText);

            // Authentication is read once here, and this constructor never revisits it: a holder
            // created while signed out keeps the button hidden and has no click listener.
            View logoutButton =  view.findViewById(R.id.logoutButton);
            if(UserService.sharedInstance().isUserAuthenticated()){
                logoutButton.setOnClickListener(this);
            }else{
                logoutButton.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View v)
        {
            showLogoutConfirmation();
        }

        private void showLogoutConfirmation() {
            // Confirming shows the loading dialog, runs the sign-out steps in the SyncBlock, and
            // returns to the UI in the CompletionBlock.
            final DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LoadingDialog.show(activity, activity.getString(R.string.logoutStatus));
                    AsyncLoader.load(new AsyncLoader.SyncBlock() {
                        @Override
                        public void run() throws Exception {
                            User loggedInUser = UserService.sharedInstance().getLoggedInUser();
                            if (null != loggedInUser) {
                                // Session length stays 0 when no login time was recorded; for
                                // example, a login stamp of 1,000,000 ms and a current time of
                                // 4,600,000 ms give 3,600,000 ms, one hour.
                                long totalTime = 0;
                                long currentTime = System.currentTimeMillis();

                                if (NomNomUtils.loginTimeStamp > 0)
                                    totalTime = currentTime - NomNomUtils.loginTimeStamp;

                                // The user is read and reported before logout() is called, and the
                                // event is skipped when no user is logged in.
                                Analytics.getInstance().trackLogout(loggedInUser.getEmailAddress(), totalTime);
                            }

                            UserService.sharedInstance().logout();
                            BadgeManager.getInstance().clearItems();
                        }
                    }, new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception e) {
                            LoadingDialog.dismiss();
                            TransitionManager.startActivity(activity,WelcomeActivity.class);
                            activity.finish();
                        }
                    });
                }
            };
            final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only closes the alert; no session state changes.
                    dialog.dismiss();
                }
            };

            showLogoutAlert(activity, confirmListener, cancelListener);
        }

        private void showLogoutAlert(Activity activity, DialogInterface.OnClickListener onClickListener, DialogInterface.OnClickListener cancelListener) {
            // The alert is shown on the passed activity, while the message and button labels come
            // from the holder's activity field; the caller passes that same activity.
            NomNomAlertViewUtils.showAlert(
                    activity,
                    this.activity.getString(R.string.logoutConfirmation),
                    "",
                    this.activity.getString(R.string.confirmationYES),
                    onClickListener, this.activity.getString(R.string.confirmationNO), cancelListener, false);
        }

    }
}
