/*
 * Launches the app from its launcher intent and checks which screen the splash starts next. The
 * first-start case walks onboarding through to the welcome screen. The other cases set
 * skipOnBoarding, and the last two also change the backend's maintenance windows or minimum
 * version. They restore these in finally, so later tests see a running, current backend.
 */
package com.seltatix.apps.stock.Views.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Onboarding.OnBoardingActivity;
import com.seltatix.apps.stock.Views.Welcome.MaintenanceActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;
import com.seltatix.backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    /**
     * Asks the package manager for the launcher intent, so whichever activity the manifest marks
     * as launcher is the one tested.
     */
    private Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(launcher);
    }

    @Test
    public void firstStartGoesThroughOnboardingToWelcome() throws Exception {
        Intent next = nextStarted(launch());
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());

        Activity onboarding = open(next);
        // Three taps on btn_Right are expected to page through onboarding before WelcomeActivity
        // starts.
        for (int page = 0; page < 3; page++) {
            onboarding.findViewById(R.id.btn_Right).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        }

        assertEquals(WelcomeActivity.class.getName(), nextStarted(onboarding).getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
    }

    @Test
    public void laterStartGoesStraightToWelcome() throws Exception {
        NomNomSharedPreferenceHandler.put("skipOnBoarding", true);

        assertEquals(WelcomeActivity.class.getName(), nextStarted(launch()).getComponent().getClassName());
    }

    @Test
    public void killSwitchOpensMaintenance() throws Exception {
        NomNomSharedPreferenceHandler.put("skipOnBoarding", true);
        // Replaces the backend's maintenance windows with one running from a minute ago to an hour
        // ahead.
        Backend.setMaintenance(true);
        try {
            Activity splash = launch();
            Intent next;
            // Other activities may be started before maintenance is detected, so each started
            // intent is skipped until the MaintenanceActivity one.
            do {
                next = nextStarted(splash);
            } while (!next.getComponent().getClassName().equals(MaintenanceActivity.class.getName()));
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertTrue(((TextView) open(next).findViewById(R.id.sorryMessage)).getText().length() > 0);
        } finally {
            Backend.setMaintenance(false);
        }
    }

    @Test
    public void outdatedVersionShowsTheUpgradeAlert() throws Exception {
        NomNomSharedPreferenceHandler.put("skipOnBoarding", true);
        // Raises the backend's minimum app version to 9.0.0, so the update check is expected to
        // demand an upgrade.
        Backend.setMinimumVersion("9.0.0");
        try {
            Intent welcome = nextStarted(launch());
            // Waits for DataDownloadManager.isForcedUpdate before opening the welcome screen, so
            // the alert is checked after the version check has finished.
            waitFor(() -> DataDownloadManager.isForcedUpdate);
            open(welcome);
            Dialog alert = ShadowDialog.getLatestDialog();
            assertTrue(alert.isShowing());
            assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().contains("outdated version"));
        } finally {
            Backend.setMinimumVersion("2.0.0");
        }
    }
}
