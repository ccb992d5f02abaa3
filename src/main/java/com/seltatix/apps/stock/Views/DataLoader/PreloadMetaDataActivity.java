/*
 * Splash screen that, for an authenticated user with a logged-in record, fetches metadata in the
 * background and then goes to the dashboard, greeting the user by time of day while it waits.
 * Every failure path (not authenticated, no user, a fetch exception, or authentication lost by the
 * end of the fetch) goes through redirectToWelcome, which clears the session before leaving.
 * onCreate starts the fetch before setting the greeting, so the text updates while the fetch runs.
 */
package com.seltatix.apps.stock.Views.DataLoader;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import java.util.Calendar;

public class PreloadMetaDataActivity extends BaseActivity {
    @BindView(R.id.progressSpinner)
    ProgressBar progressSpinner;
    @BindView(R.id.welcomeText)
    TextView welcomeText;

    @BindView(R.id.fetchingInfoText)
    TextView fetchingInfoText;

    /**
     * The route is chosen only in the completion callback, after the block finishes, based on
     * whether it threw.
     */
    private void runSyncTask(AsyncLoader.SyncBlock syncBlock) {
        AsyncLoader.load(syncBlock, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                if (e != null) {
                    redirectToWelcome();
                } else {
                    routeAfterPreload();
                }
            }
        });
    }

    private void updateWelcomeText(){

        // Both texts are shown even when there is no user; in that case the greeting stays empty.
        fetchingInfoText.setVisibility(View.VISIBLE);
        welcomeText.setVisibility(View.VISIBLE);
        String message = "";
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            Calendar calendar = Calendar.getInstance();
            long now = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, 0); //anything 0 - 23
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // passed is the number of milliseconds since local midnight today.
            long passed = now - calendar.getTimeInMillis();
            // Integer division drops the milliseconds before the value becomes a double. Example:
            // at 19:30 the value is 70,200 seconds, above 64,800, so the evening greeting is used;
            // at exactly 12:00:00 it is 43,200, which is not above 43,200, so the morning greeting
            // is used.
            double totalSeconds = passed / 1000;
            double seconds = totalSeconds % (24 * 3600);
            if (seconds > 18 * 3600) {
                message = String.format("Good evening, %s", user.getFirstName());
            } else if (seconds > 12 * 3600) {
                message = String.format("Good afternoon, %s", user.getFirstName());
            } else {
                message = String.format("Good morning, %s", user.getFirstName());
            }

        }
        welcomeText.setText(message);
    }

    private void redirectToWelcome() {
        // Clearing the session means the welcome screen always starts signed out.
        UserService.sharedInstance().clearUserSession();
        TransitionManager.startActivity(this, WelcomeActivity.class);
        finish();
    }

    private void routeAfterPreload() {
        // Authentication is checked again after the fetch; if it no longer holds, the session is
        // cleared just as on failure.
        if (UserService.sharedInstance().isUserAuthenticated()) {
            TransitionManager.startActivity(this, DashboardActivity.class);
            finish();
        } else {
            redirectToWelcome();
        }
    }

    private void loadData() {
        // A user can pass the authentication check in onCreate and still have no logged-in record;
        // that case returns to welcome without fetching.
        if (UserService.sharedInstance().getLoggedInUser() == null) {
            redirectToWelcome();
            return;
        }

        runSyncTask(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Show progress in the view
        progressSpinner.setVisibility(View.VISIBLE);

        // check if user is signed in or not;
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            // The return stops onCreate here, so no fetch or greeting starts after finish.
            redirectToWelcome();
            return;
        }

        loadData();

        // Update the welcome text with the name of the logged-in user (if available);
        updateWelcomeText();
    }

    @Override
    protected boolean isFullScreen() {
        // Tells BaseActivity to show this splash full screen.
        return true;
    }
}
