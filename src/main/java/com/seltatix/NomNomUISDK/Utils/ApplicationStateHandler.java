/*
 * Infers whether the app is in the foreground from activity resume and pause callbacks, and
 * notifies registered listeners on each transition. A pause schedules a check 500 ms later, and a
 * resume within that window cancels it, so moving between activities doesn't report background. It
 * also keeps a weak reference to the most recently resumed AppCompatActivity. init must run once
 * with the Application before get returns non-null.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import timber.log.Timber;

public class ApplicationStateHandler implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void onBecameForeground();
        void onBecameBackground();
    }

    private static ApplicationStateHandler instance;

    public final long CHECK_DELAY = 500; // in milliseconds

    private boolean isForeground = false, isPaused = true;
    /**
     * Bound to the constructing thread's looper, so init belongs on the main thread, where
     * lifecycle callbacks also arrive and the flags are read and written.
     */
    private Handler handler = new Handler();
    /**
     * Copy-on-write lets a listener add or remove listeners while being notified without
     * disturbing the loop.
     */
    private List<Listener> listeners = new CopyOnWriteArrayList<Listener>();
    private Runnable checkBackgroundRunnable;
    private WeakReference<AppCompatActivity> currentActivityRef;

    public static ApplicationStateHandler get() {
        return instance;
    }

    public static ApplicationStateHandler init(Application application) {
        // Repeated init calls return the first instance and never register the callbacks twice.
        if (instance == null) {
            instance = new ApplicationStateHandler();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public AppCompatActivity getCurrentActivity() {
        if (currentActivityRef != null) {
            return currentActivityRef.get();
        }
        return null;
    }

    public boolean isBackground() {
        return !isForeground;
    }

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        isPaused = true;

        // Only the latest pending check is kept: two pauses in a row restart the 500 ms window.
        if (checkBackgroundRunnable != null) {
            handler.removeCallbacks(checkBackgroundRunnable);
        }

        handler.postDelayed(checkBackgroundRunnable = new Runnable() {
            @Override
            public void run() {
                // Example: a pause at t=0 and a resume at t=200 ms sets isPaused false and cancels
                // this runnable. With no resume by t=500 ms the app is reported background once,
                // because isForeground then stays false.
                if (isForeground && isPaused) {
                    isForeground = false;
                    for (Listener l : listeners) {
                        try {
                            l.onBecameBackground();
                        } catch (Exception e) {
                            Timber.e( e);
                        }
                    }
                }
            }
        }, CHECK_DELAY);
    }

    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);

        isPaused = false;
        // onBecameForeground fires only on a background-to-foreground change, including the very
        // first resume, since isForeground starts false.
        boolean wasBackground = !isForeground;
        isForeground = true;

        if (checkBackgroundRunnable != null) {
            handler.removeCallbacks(checkBackgroundRunnable);
        }

        if (wasBackground) {
            for (Listener l : listeners) {
                try {
                    l.onBecameForeground();
                } catch (Exception e) {
                    Timber.e( e);
                }
            }
        }
    }

    private void setCurrentActivity(Activity activity) {
        if (activity instanceof AppCompatActivity) {
            currentActivityRef = new WeakReference<>((AppCompatActivity)activity);
        }
        else {
            // A non-AppCompat activity clears the reference, so getCurrentActivity returns null
            // while it is current. The weak reference also yields null once the activity is
            // collected.
            currentActivityRef = null;
        }
    }

    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }
    @Override public void onActivityDestroyed(Activity activity) { }
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
