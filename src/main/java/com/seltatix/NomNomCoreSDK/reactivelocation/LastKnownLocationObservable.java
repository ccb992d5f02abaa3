/*
 * Wraps a single read of the fused location provider's last known fix in an RxJava 1 Observable.
 * Nothing is requested until subscription; each subscriber triggers its own getLastLocation call
 * and receives at most one item followed by completion.
 */
package com.seltatix.NomNomCoreSDK.reactivelocation;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public class LastKnownLocationObservable {

    public static Observable<Location> createObservable(final Context context) {
        // LATEST backpressure keeps only the newest pending item, which matters little here since
        // at most one value is ever emitted.
        return Observable.create(new Action1<Emitter<Location>>() {
            @Override
            public void call(final Emitter<Location> emitter) {
                final FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
                fusedLocationClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // The fused provider can report success with a null Location when it has
                        // no cached fix; that null is passed through as the single item, so
                        // subscribers should check for it.
                        emitter.onNext(location);
                        emitter.onCompleted();
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // No location: ends empty, so the caller's default keeps the stores' order.
                        emitter.onCompleted();
                    }
                });
            }
        }, Emitter.BackpressureMode.LATEST);
    }
}
