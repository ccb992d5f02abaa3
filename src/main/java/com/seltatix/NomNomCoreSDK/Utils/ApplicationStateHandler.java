/*
 * Tracks whether the app is in the foreground, keeps the current activity, and saves and restores
 * the basket, phone number and logged-in user through activity saved state. init registers one
 * shared instance for activity lifecycle callbacks. A resume marks the app foreground at once and
 * notifies listeners only on a background-to-foreground change, while a pause posts a delayed
 * check that declares background only if no activity resumed within CHECK_DELAY. Each activity's
 * saved state gets the three values from CheckoutService and UserService, and creation with saved
 * state puts them back only where the services hold nothing.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.UserService;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.parceler.Parcels;

import timber.log.Timber;

public class ApplicationStateHandler implements Application.ActivityLifecycleCallbacks {

    /**
     * Milliseconds, since it goes to Handler.postDelayed; it covers the gap between one activity
     * pausing and the next one resuming during in-app navigation.
     */
    public final long CHECK_DELAY = 500;
    /**
     * Set only by init; get returns null until init has run.
     */
    private static ApplicationStateHandler instance;

    /**
     * Held weakly so a finished activity is not kept in memory; a resumed activity that is not an
     * AppCompatActivity clears it.
     */
    private WeakReference<AppCompatActivity> currentActivityRef;

    public interface Listener {

        void onBecameForeground();

        void onBecameBackground();

    }

    private boolean foreground = false;
    /**
     * Starts true while foreground starts false, so the first resume counts as coming to the
     * foreground and notifies listeners.
     */
    private boolean paused = true;

    /**
     * Bound to the looper of the thread that constructs the instance, so init must be called on a
     * thread with a looper, normally the main thread where lifecycle callbacks run.
     */
    private Handler handler = new Handler();

    /**
     * Copy-on-write, so listeners can add or remove themselves during a notification loop without
     * a ConcurrentModificationException.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();

    private Runnable pendingBackgroundCheck;

    public static ApplicationStateHandler get() {
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public static ApplicationStateHandler init(Application application) {
        // Later calls return the existing instance and register no second set of callbacks.
        if (instance == null) {
            instance = new ApplicationStateHandler();
            application.registerActivityLifecycleCallbacks(instance);

        }
        return instance;
    }

    public AppCompatActivity getCurrentActivity() {
        if (currentActivityRef != null) {
            return currentActivityRef.get();
        }

        return null;
    }

    private void updateCurrentActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            currentActivityRef = new WeakReference<AppCompatActivity>((AppCompatActivity) activity);
        } else {
            currentActivityRef = null;
        }
    }

    public boolean isBackground() {
        return !foreground;
    }

    public boolean isForeground() {
        return foreground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Null on a fresh start and non-null when the activity is recreated from saved state.
        if (savedInstanceState != null) {

            // read basket
            Basket basket = Parcels.unwrap(savedInstanceState.getParcelable("basket"));
            // Restores only when the service holds no basket, so live data is never replaced by a
            // saved copy; the phone number and user follow the same rule.
            if (basket != null && CheckoutService.sharedInstance().getBasket() == null) {
                CheckoutService.sharedInstance().setBasket(basket);
                Timber.i("Basket restored");
            }

            // read user phone number
            String phoneNumber = savedInstanceState.getString("phonenumber", "");
            if (!TextUtils.isEmpty(phoneNumber)) {
                // Errors from the phone-number calls are logged, so restoring the user below still
                // runs.
                try {
                    if (TextUtils.isEmpty(CheckoutService.sharedInstance().getPhoneNumber())) {
                        CheckoutService.sharedInstance().setPhoneNumber(phoneNumber);
                        Timber.i("Phone number restored");
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            // read logged in user
            User loggedInUser = Parcels.unwrap(savedInstanceState.getParcelable("user"));
            if (loggedInUser != null && UserService.sharedInstance().getLoggedInUser() == null) {
                UserService.sharedInstance().setLoggedInUser(loggedInUser);
                Timber.i("User restored");
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // no need to do anything here
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Cancels the check from an earlier pause so that only one is ever pending.
        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }

        // Example: activity A pauses at 0 ms and B resumes at 100 ms; the resume sets paused false
        // and removes this runnable, so no event fires. If nothing resumes by 500 ms, foreground
        // becomes false and each listener is told once.
        handler.postDelayed(pendingBackgroundCheck = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    // A listener that throws is logged and the remaining listeners are still
                    // notified.
                    for (Listener listener : listeners) {
                        try {
                            listener.onBecameBackground();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Updated on resume, so getCurrentActivity returns the last resumed activity even while it
        // is paused.
        updateCurrentActivity(activity);

        paused = false;
        // Captured before foreground is set, so listeners fire only on the transition and not on
        // each switch between activities.
        boolean wasBackground = !foreground;
        foreground = true;

        if (pendingBackgroundCheck != null) {
            handler.removeCallbacks(pendingBackgroundCheck);
        }

        if (wasBackground) {
            for (Listener listener : listeners) {
                try {
                    listener.onBecameForeground();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // save basket
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            outState.putParcelable("basket", Parcels.wrap(basket));
        }

        // save user phone number
        try {
            String phoneNumber = CheckoutService.sharedInstance().getPhoneNumber();
            if (!TextUtils.isEmpty(phoneNumber)) {
                outState.putString("phonenumber", phoneNumber);
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // persist user
        User loggedInUser = UserService.sharedInstance().getLoggedInUser();
        if (loggedInUser != null) {
            outState.putParcelable("user", Parcels.wrap(loggedInUser));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // no need to do anything here
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // no need to do anything here
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

}
