package com.seltatix.apps.stock;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.backend.Backend;

import android.app.Activity;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app starts as on a phone (the manifest's NomNomApplication, its content
 * providers first, see AppTestRunner), its services wired by its own initializeNomNomCore, against
 * the replacement backend on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void startBackend() {
        Backend.start();
        UserService.sharedInstance().clearUserSession();
    }

    @After
    public void letLeftoverWorkLand() throws InterruptedException {
        // The app's background loads post their results to the main looper: let this test's land
        // now, while its services still stand, not in the next test's new app.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException leftover) {
                // a closed screen's late result: nothing of the next test
            }
        }
    }

    /** Signs a new user up through UserService; the e-mail is new each time. */
    protected User signUp(String password) throws Exception {
        User user = new User();
        user.setFirstName("Sam");
        user.setLastName("Rivera");
        user.setEmailAddress("sam." + UUID.randomUUID().toString().substring(0, 8) + "@example.com");
        user.setPassword(password);
        user.setFavouriteLocations("301");
        user.setTermsAndConditions(true);
        return UserService.sharedInstance().createUser(user);
    }

    /** Runs the main looper while the app's background work answers, until the condition holds (10 s at most). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the app starts, from an activity or from the application context; waits for it. */
    protected static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = from != null ? shadowOf(from).getNextStartedActivity() : null) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds and shows the activity an intent names, as the system would. */
    protected static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Runs the jobs the app gave the JobScheduler as the platform does: binds each job's service,
     * starts the job and hands it its work until it asks for more and gets none (10 s at most).
     * Robolectric's scheduler keeps the job but drops its work item; the app's one job (the push
     * refresh, DataDownloadService) is enqueued with an empty intent, which is what it is handed.
     */
    protected static void runScheduledJobs() throws Exception {
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            scheduler.cancel(job.getId());
            AtomicBoolean handedOut = new AtomicBoolean(), done = new AtomicBoolean();
            IJobCallback.Stub system = new IJobCallback.Stub() {
                @Override
                public JobWorkItem dequeueWork(int jobId) {
                    if (handedOut.getAndSet(true)) {
                        done.set(true);
                        return null;
                    }
                    return new JobWorkItem(new Intent());
                }

                @Override
                public void jobFinished(int jobId, boolean reschedule) {
                    done.set(true);
                }

                @Override
                public boolean completeWork(int jobId, int workId) {
                    return true;
                }

                @Override
                public void acknowledgeStartMessage(int jobId, boolean ongoing) {
                }

                @Override
                public void acknowledgeStopMessage(int jobId, boolean reschedule) {
                }

                @Override
                public void acknowledgeGetTransferredDownloadBytesMessage(int jobId, int workId, long bytes) {
                }

                @Override
                public void acknowledgeGetTransferredUploadBytesMessage(int jobId, int workId, long bytes) {
                }

                @Override
                public void updateEstimatedNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
                }

                @Override
                public void updateTransferredNetworkBytes(int jobId, JobWorkItem item, long download, long upload) {
                }

                @Override
                public void setNotification(int jobId, int id, android.app.Notification notification, int policy) {
                }
            };
            ServiceController<? extends Service> service = Robolectric.buildService(
                    Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create();
            IJobService.Stub.asInterface(service.get().onBind(new Intent())).startJob(new JobParameters(system, null, job.getId(),
                    job.getExtras(), job.getTransientExtras(), job.getClipData(), job.getClipGrantFlags(), false, false, false, null, null, null));
            waitFor(done::get);
            service.destroy();
        }
    }
}
