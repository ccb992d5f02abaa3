/*
 * Pairs a Location with a LatLngBounds. LocationBounds$$Parcelable writes and reads both through
 * the annotated accessors and rebuilds instances with the no-argument constructor.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * A location together with its bounding LatLngBounds
 */
@Parcel
public class LocationBounds {
    private Location location;
    private LatLngBounds latLngBounds;

    public LocationBounds() {}

    /**
     * Both references are stored as given, and either may be null.
     */
    public LocationBounds(Location location, LatLngBounds latLngBounds) {
        this.location = location;
        this.latLngBounds = latLngBounds;
    }

    @ParcelProperty("latLngBounds")
    public LatLngBounds getLatLngBounds() {
        return latLngBounds;
    }

    @ParcelProperty("location")
    public Location getLocation() {
        return location;
    }

    @ParcelProperty("latLngBounds")
    public void setLatLngBounds(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }

    @ParcelProperty("location")
    public void setLocation(Location location) {
        this.location = location;
    }
}
