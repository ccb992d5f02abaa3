/*
 * Copies a DeliveryAddress to and from an Android Parcel using its getters and setters. The
 * wrapper's writeToParcel and CREATOR.createFromParcel delegate to the static write and read, each
 * with a fresh IdentityCollection. As a result, an instance repeated within one pass is sent as
 * its key and rebuilt as the same object. Seven properties go in a fixed order: zip code, phone,
 * street, city, instructions, id, building. read must pull them in that same order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DeliveryAddress$$Parcelable implements Parcelable, ParcelWrapper<DeliveryAddress> {
    public static final Creator<DeliveryAddress$$Parcelable> CREATOR = new Creator<DeliveryAddress$$Parcelable>() {
        public DeliveryAddress$$Parcelable createFromParcel(Parcel parcel) {
            return new DeliveryAddress$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public DeliveryAddress$$Parcelable[] newArray(int size) {
            return new DeliveryAddress$$Parcelable[size];
        }
    };
    private DeliveryAddress deliveryAddress;

    public DeliveryAddress$$Parcelable(DeliveryAddress deliveryAddress) {
        // Keeps the given instance as is; getParcel returns this same object.
        this.deliveryAddress = deliveryAddress;
    }

    public DeliveryAddress getParcel() {
        return this.deliveryAddress;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.deliveryAddress, parcel, flags, new IdentityCollection());
    }

    public static void write(DeliveryAddress deliveryAddress, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the address has not been written yet. Any other key is written alone, and read
        // resolves it to the earlier instance.
        int identity = identityMap.getKey(deliveryAddress);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(deliveryAddress));
            parcel.writeString(deliveryAddress.getZipCode());
            parcel.writeString(deliveryAddress.getPhoneNumber());
            parcel.writeString(deliveryAddress.getStreetAddress());
            parcel.writeString(deliveryAddress.getCity());
            parcel.writeString(deliveryAddress.getSpecialInstructions());
            parcel.writeLong(deliveryAddress.getId());
            parcel.writeString(deliveryAddress.getBuilding());
        }
    }

    public static DeliveryAddress read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A finished instance under this key is returned as is. A key still reserved means the
            // address refers back to itself while it is being built, which read cannot resolve.
            if (!identityMap.isReserved(identity)) {
                return (DeliveryAddress) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int key = identityMap.reserve();
        // Uses the no-argument constructor, then fills each property through its setter.
        DeliveryAddress deliveryAddress = new DeliveryAddress();
        identityMap.put(key, deliveryAddress);
        deliveryAddress.setZipCode(parcel.readString());
        deliveryAddress.setPhoneNumber(parcel.readString());
        deliveryAddress.setStreetAddress(parcel.readString());
        deliveryAddress.setCity(parcel.readString());
        deliveryAddress.setSpecialInstructions(parcel.readString());
        deliveryAddress.setId(parcel.readLong());
        deliveryAddress.setBuilding(parcel.readString());
        // Registers the address under the parcel's own key so later key-only entries find it.
        identityMap.put(identity, deliveryAddress);
        return deliveryAddress;
    }

    public int describeContents() {
        return 0;
    }
}
