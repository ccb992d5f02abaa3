/*
 * Drives the app's Firebase messaging service in tests and checks three results of it. A data push
 * queues a DataDownloadService job whose refresh drops a reward redeemed elsewhere from the pay
 * tab. A new token ends up as the signed-in user's GCM id on the backend. A posted notification's
 * tap intent leads through the splash screen to the rewards tab. push feeds a RemoteMessage
 * straight into onMessageReceived and drains the main looper, and runQueuedRefresh must come after
 * it because it expects the job that push left pending.
 */
package com.seltatix.apps.stock.GCM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.Managers.DataDownloadService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.CheckIn.CheckInHomeFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.apps.stock.Views.Splash.SplashActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

public class PushNotificationServiceTest extends ScreenTestCase {

    /**
     * The shown tab is whichever fragment fills R.id.container, so tests tell the tab apart by
     * that fragment's class.
     */
    private static Fragment currentTab(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Delivers a data message to the app's messaging service as Firebase would. */
    private static void push(String payload) {
        PushNotificationService service = Robolectric.setupService(PushNotificationService.class);
        // The message carries a single data entry under the key payload, and its value is the text
        // the posted notification shows, as the last test checks.
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("payload", payload).build());
        // Draining the main looper lets anything the service posted to the main thread run before
        // the caller looks at the scheduler or the notification manager.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the work of the job the push gave the JobScheduler, as the platform would (Robolectric's
     * scheduler keeps the job but runs nothing): the refresh DataDownloadService does.
     */
    private static void runQueuedRefresh() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        // Exactly one pending job is accepted, and its service component must be
        // DataDownloadService.
        assertEquals(1, jobs.size());
        assertEquals(DataDownloadService.class.getName(), jobs.get(0).getService().getClassName());
        // Cancelling empties the scheduler, so no pending job is left over for a later call or
        // test.
        scheduler.cancelAll();
        // onHandleWork is looked up where JobIntentService declares it and made accessible; invoke
        // still dispatches to DataDownloadService's override, so the refresh runs synchronously on
        // the test thread with an empty intent.
        Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.setupService(DataDownloadService.class), new Intent());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void dataPushRefreshesThePayTabAfterARewardIsRedeemedElsewhere() throws Exception {
        signIn();
        LoyaltyReward welcome = RewardService.sharedInstance().getAvailableRewards(DataOrigin.OriginalData).get(0);
        DashboardActivity dashboard = track(Robolectric.buildActivity(DashboardActivity.class).setup()).get();
        dashboard.showPayFragment();
        // The reward must be visible before the redemption, so the final wait shows that the
        // refresh removed it rather than that it never loaded.
        waitUntil("the welcome reward", () -> findText(dashboard.getWindow().getDecorView(), welcome.getName()) != null);

        // redeemed at the register: the backend no longer holds it, the phone's cache still does
        RewardService.sharedInstance().createRedemptionUsingReward(welcome);
        push("Your reward was redeemed");
        runQueuedRefresh();

        // Both conditions must hold at once: the pay tab is still the fragment in the container,
        // and the reward's name appears nowhere in the window.
        waitUntil("the redeemed reward gone", () -> currentTab(dashboard) instanceof CheckInHomeFragment
                && findText(dashboard.getWindow().getDecorView(), welcome.getName()) == null);
    }

    @Test
    public void aNewTokenReachesTheBackendAsGcmToken() throws Exception {
        signIn();
        // the token Google's servers issued, kept where Firebase keeps the token it holds
        String token = "fcm-" + UUID.randomUUID();
        FirebaseApp firebase = FirebaseApp.getInstance();
        // The Firebase application id is split on colons, and its second field is used as the
        // sender part of the preference key written below.
        String sender = firebase.getOptions().getApplicationId().split(":")[1];
        Context context = firebase.getApplicationContext();
        // The stored record's appVersion is the installed package's versionCode, read from the
        // package manager and kept as text.
        String version = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString("|T|" + sender + "|*",
                new JSONObject().put("token", token).put("appVersion", version).put("timestamp", System.currentTimeMillis()).toString()).commit();

        // onNewToken is called directly on a service that Robolectric builds, with the same token
        // that was just written to the preferences.
        Robolectric.setupService(PushNotificationService.class).onNewToken(token);

        // The wait covers the local user copy; the read that follows uses DataOrigin.OriginalData
        // to check the id held on the backend as well.
        waitUntil("the token sent", () -> token.equals(UserService.sharedInstance().getLoggedInUser().getGcmRegId()));
        User onBackend = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        assertEquals(token, onBackend.getGcmRegId());
    }

    @Test
    public void tappedNotificationOpensTheRewardsTab() throws Exception {
        signIn();
        push("A new reward is waiting");

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is checked, and its EXTRA_TEXT must equal the payload
        // that was pushed.
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("A new reward is waiting", posted.extras.getString(Notification.EXTRA_TEXT));
        // The PendingIntent's saved intent is the one a tap would launch, so building
        // SplashActivity with it replays the tap.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();

        DashboardActivity dashboard = next(splash, DashboardActivity.class);
        // The splash must already be finishing once the dashboard has started, and the dashboard
        // then has to switch to the rewards tab.
        assertTrue(splash.isFinishing());
        waitUntil("the rewards tab", () -> currentTab(dashboard) instanceof RewardsHomeFragment);
    }
}
