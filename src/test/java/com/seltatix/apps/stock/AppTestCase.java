package com.seltatix.apps.stock;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.backend.Backend;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app starts as on a phone (the manifest's NomNomApplication, its content
 * providers first, see AppTestRunner), its services wired by its own initializeNomNomCore, against
 * the replacement backend on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    /** This test's work on RxJava's background schedulers (AsyncLoader's blocks) scheduled and not yet run to its end. */
    private static final Set<Object> backgroundWork = ConcurrentHashMap.newKeySet();

    @Before
    public void startBackend() {
        Backend.start();
        backgroundWork.clear();
        RxJavaHooks.setOnScheduleAction(action -> {
            Object work = new Object();
            backgroundWork.add(work);
            return () -> {
                try {
                    action.call();
                } finally {
                    backgroundWork.remove(work);
                }
            };
        });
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

    /**
     * Runs the main looper until the app's background loads, and what they hand back to the main
     * thread, have all landed: a screen's own start-up requests then no longer race the test's taps.
     */
    protected static void waitForBackgroundWork() throws InterruptedException {
        waitFor(() -> backgroundWork.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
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
}
