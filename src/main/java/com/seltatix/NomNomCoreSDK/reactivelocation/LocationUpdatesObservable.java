/*
 * Turns continuous fused-provider location updates into an RxJava 1 Observable that never
 * completes on its own. Subscribing registers a fresh LocationCallback with the given request, and
 * unsubscribing removes that same callback, so updates stop only when the subscriber lets go. The
 * two-argument overload delivers callbacks on the main thread's looper.
 */
package com.seltatix.NomNomCoreSDK.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

public class LocationUpdatesObservable {

    public static Observable<Location> createObservable(final Context context, final LocationRequest request) {
        final Looper looper = Looper.getMainLooper();
        return createObservable(context, request, looper);
    }

    public static Observable<Location> createObservable(final Context context, final LocationRequest request, final Looper looper) {
        // With LATEST backpressure a slow subscriber sees only the newest fix; older buffered ones
        // are discarded.
        return Observable.create(new Action1<Emitter<Location>>() {
            @Override
            public void call(final Emitter<Location> emitter) {
                final FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
                final LocationCallback locationCallback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult locationResult) {
                        // Results without a last location are dropped instead of emitting null.
                        if (locationResult.getLastLocation() != null) {
                            emitter.onNext(locationResult.getLastLocation());
                        }
                    }
                };
                // Callbacks run on the supplied looper's thread, so onNext is called there; that
                // looper must be running for any fix to arrive.
                fusedLocationProviderClient.requestLocationUpdates(request, locationCallback, looper);

                // Each subscription holds its own callback instance, and this teardown unregisters
                // exactly that instance from the provider.
                emitter.setSubscription(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
                    }
                }));
            }
        }, Emitter.BackpressureMode.LATEST);
    }
}
