/*
 * Shows the address a migration email was sent to and lets the user resend it, using the
 * MigrationUser that show() stores under the "user" key. onCreate records whether this is a fresh
 * creation before setUpView runs, so the automatic send happens once and not on recreation. Back
 * navigation clears the session and returns to the welcome screen, and a missing user also falls
 * back to the welcome screen.
 */
package com.seltatix.apps.stock.Views.DataLoader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TextViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.MigrationService;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import org.parceler.Parcels;

public class EmailConfirmationActivity extends BaseActivity {
    @BindView(R.id.emailTextView)
    TextView emailTextView;

    private boolean firstCreate;

    /**
     * Unwraps the Parceler-wrapped user stored by show(); the key here must match the one used
     * there.
     */
    private MigrationUser getMigrationUserFromBundle() {
        Bundle bundle = TransitionManager.getBundle(this);
        return Parcels.unwrap(bundle.getParcelable("user"));
    }

    /**
     * Serves both the automatic send and the resend button, and returns before showing any dialog
     * when the bundle holds no user.
     */
    private void resendMigrationEmail() {
        final MigrationUser user = getMigrationUserFromBundle();
        if (user == null)
            return;

        LoadingDialog.show(this, getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                MigrationService.sendMigrationEmail(user.email);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                LoadingDialog.dismiss();
                if (e != null) {
                    NomNomUtils.showErrorAlert(EmailConfirmationActivity.this, e);
                }
            }
        });
    }

    private void logoutToWelcome() {
        UserService.sharedInstance().clearUserSession();
        TransitionManager.startActivity(this, WelcomeActivity.class);
        // Passing 0, 0 turns off the transition animation for this switch.
        overridePendingTransition(0, 0);
        finish();
    }


    private void setUpView() {
        MigrationUser user = getMigrationUserFromBundle();
        if (user != null) {
            // The email is sent only on first creation, not when the activity is recreated.
            if (firstCreate)
                resendMigrationEmail();
            // The format string gets the email as its argument, and the result is rendered as HTML
            // in the text view.
            String emailBody = String.format(getString(R.string.confirmationEmailBody), user.email);
            TextViewUtils.setHtml(emailTextView, emailBody);
        } else {
            // Without a user there is nothing to confirm, so the screen closes and goes to welcome
            // without clearing the session.
            TransitionManager.startActivity(this, WelcomeActivity.class);
            finish();
        }

    }

    /**
     * Entry point for other screens; wraps the user so that getMigrationUserFromBundle can unwrap
     * it.
     */
    public static void show(
            Activity activity,
            MigrationUser migrationUser) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("user", org.parceler.Parcels.wrap(migrationUser));

        TransitionManager.startActivity(activity, EmailConfirmationActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // super runs first, then the session is cleared before the welcome screen starts, so
        // leaving by back always signs the user out.
        super.onBackPressed();
        logoutToWelcome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_confirmation);
        ButterKnife.bind(this);

        setTitle(getString(R.string.emailVerificationTitle));
        setWhiteStatusBar();
        // Must be set before setUpView, which reads it to decide whether to send the email.
        firstCreate = savedInstanceState == null;
        setUpView();
    }

    @OnClick(R.id.resendButton)
    public void onDone() {
        // Each tap sends another email.
        resendMigrationEmail();
    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.close_black, getString(R.string.adaCloseBtn));
    }

    @Override
    public int getToolBarTitleColor() {
        return R.color.black;
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }
}
