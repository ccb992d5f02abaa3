// Stand-in for Google Play services on the phone (the com.google.android.gms app that the served
// play-services-base and play-services-location clients bind to; it can't run on this JVM): Play
// services count as installed, and the fused location provider hands on what the platform's
// LocationManager knows (in tests, what ShadowLocationManager is given). Robolectric shadows;
// a test class takes them with @Config(shadows = {PlayServicesLocation.Availability.class,
// PlayServicesLocation.FusedLocation.class}).
package com.seltatix.backend;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class PlayServicesLocation {

    private PlayServicesLocation() {
    }

    /** Play services are installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }

        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /**
     * The fused provider: the newest last-known platform location at once, then every platform
     * update of the GPS and network providers, on the caller's looper.
     */
    @Implements(FusedLocationProviderClient.class)
    public static class FusedLocation {
        private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

        private static LocationManager platform() {
            return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        }

        @Implementation
        protected Task<Location> getLastLocation() {
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location location = platform().getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Tasks.forResult(newest);
        }

        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
            final Location last = getLastLocation().getResult();
            if (last != null) {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLocationResult(LocationResult.create(Collections.singletonList(last)));
                    }
                });
            }
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
                }
            };
            listeners.put(callback, listener);
            for (String provider : PROVIDERS) {
                platform().requestLocationUpdates(provider, 0L, 0f, listener, looper);
            }
            return Tasks.forResult(null);
        }

        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            LocationListener listener = listeners.remove(callback);
            if (listener != null) {
                platform().removeUpdates(listener);
            }
            return Tasks.forResult(null);
        }
    }
}
