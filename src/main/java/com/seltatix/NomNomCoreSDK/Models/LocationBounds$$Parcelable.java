/*
 * Carries a LocationBounds through an Android Parcel. A key is written first, then the Location
 * and the LatLngBounds, each through Parcel's own Parcelable support. Because both members are
 * platform Parcelables, they are written and read whole, not field by field. An
 * IdentityCollection, fresh per top-level call or shared from an enclosing wrapper, maps repeat
 * references to one instance onto a bare key.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLngBounds;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LocationBounds$$Parcelable
    implements Parcelable, ParcelWrapper<LocationBounds>
{


    private LocationBounds locationBounds$$0;

    public LocationBounds$$Parcelable(LocationBounds bounds) {
        locationBounds$$0 = bounds;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(locationBounds$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(LocationBounds bounds, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means this bounds object has not been written through this collection; any other key
        // is written alone.
        int key = collection.getKey(bounds);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection.put(bounds));
            // writeParcelable records each object's class along with its contents, which is how
            // readParcelable knows what to rebuild. The location must come before the bounds to
            // match read.
            parcel.writeParcelable(bounds.getLocation(), flags);
            parcel.writeParcelable(bounds.getLatLngBounds(), flags);
        }
    }

    public static LocationBounds read(Parcel parcel, IdentityCollection collection) {
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            // A reserved key means the bounds object is referenced while it is still being read.
            if (collection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (LocationBounds) collection.get(readInt);
            }
        } else {
            // The instance is registered before its members are read, so the reserved check above
            // can spot a loop.
            int pos = collection.reserve();
            LocationBounds bounds = new LocationBounds();
            collection.put(pos, bounds);
            // The class loader of this wrapper is used to find the classes recorded by
            // writeParcelable. The result is cast to the type expected at this position.
            bounds.setLocation((Location)parcel.readParcelable(LocationBounds$$Parcelable.class
.getClassLoader()));
            bounds.setLatLngBounds((LatLngBounds)parcel.readParcelable(LocationBounds$$Parcelable.class
.getClassLoader()));
            // Mapping the key from the parcel to this instance lets later references to it return
            // the same object.
            collection.put(readInt, bounds);
            return bounds;
        }
    }

    public static final Parcelable.Creator<LocationBounds$$Parcelable> CREATOR = new Parcelable.Creator<LocationBounds$$Parcelable>() {

        @Override
        public LocationBounds$$Parcelable createFromParcel(Parcel parcel) {
            return new LocationBounds$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LocationBounds$$Parcelable[] newArray(int size) {
            return new LocationBounds$$Parcelable[size];
        }
    };

    @Override
    public LocationBounds getParcel() {
        return locationBounds$$0;
    }


}
