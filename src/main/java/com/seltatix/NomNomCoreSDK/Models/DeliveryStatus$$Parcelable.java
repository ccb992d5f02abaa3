/*
 * Carries a DeliveryStatus through an Android Parcel by writing its five properties in a fixed
 * order and rebuilding a new instance from them. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. The static write and read accept a collection from an outer caller so that
 * nested objects can share one. Any instance already recorded in that collection travels as a bare
 * key and is not copied again.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeliveryStatus$$Parcelable
    implements Parcelable, ParcelWrapper<DeliveryStatus>
{


    /**
     * The instance that writeToParcel serializes and getParcel hands back.
     */
    private DeliveryStatus deliveryStatus$$0;

    public DeliveryStatus$$Parcelable(DeliveryStatus status) {
        deliveryStatus$$0 = status;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(deliveryStatus$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(DeliveryStatus status, Parcel parcel, int flags, IdentityCollection collection) {
        // getKey yields -1 when this instance has not yet gone through this collection; otherwise
        // only its key is written.
        int key = collection.getKey(status);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // The key comes first so read can tell a new object from a repeat. The field order
            // here (deliveryService, driverName, id, driverPhoneNumber, status) must match read
            // exactly.
            parcel.writeInt(collection.put(status));
            parcel.writeString(status.getDeliveryService());
            parcel.writeString(status.getDriverName());
            parcel.writeLong(status.getId());
            parcel.writeString(status.getDriverPhoneNumber());
            parcel.writeString(status.getStatus());
        }
    }

    public static DeliveryStatus read(Parcel parcel, IdentityCollection collection) {
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            // A key that is known but still reserved belongs to an object whose fields are still
            // being read, so returning it would hand out a half-built instance.
            if (collection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (DeliveryStatus) collection.get(readInt);
            }
        } else {
            // The empty instance is registered before any field is read, so the same key met again
            // during its own read is caught as a loop above.
            int pos = collection.reserve();
            DeliveryStatus status = new DeliveryStatus();
            collection.put(pos, status);
            status.setDeliveryService(parcel.readString());
            status.setDriverName(parcel.readString());
            status.setId(parcel.readLong());
            status.setDriverPhoneNumber(parcel.readString());
            status.setStatus(parcel.readString());
            // Registering under the key from the parcel lets a later occurrence of that key
            // resolve to this same instance.
            collection.put(readInt, status);
            return status;
        }
    }

    public static final Parcelable.Creator<DeliveryStatus$$Parcelable> CREATOR = new Parcelable.Creator<DeliveryStatus$$Parcelable>() {

        @Override
        public DeliveryStatus$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel uses its own collection, so shared identity holds only
            // within one parcel.
            return new DeliveryStatus$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DeliveryStatus$$Parcelable[] newArray(int size) {
            return new DeliveryStatus$$Parcelable[size];
        }
    };


    /**
     * getParcel returns the wrapped object itself, not a copy.
     */
    @Override
    public DeliveryStatus getParcel() {
        return deliveryStatus$$0;
    }
}
