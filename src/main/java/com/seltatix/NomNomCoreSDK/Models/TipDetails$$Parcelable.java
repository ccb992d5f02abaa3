/*
 * Converts a TipDetails to and from an Android Parcel as three values in a fixed order: the
 * tipping time as a serializable Date, the payer type string and the tip amount. writeToParcel and
 * CREATOR start a fresh IdentityCollection for each top-level parcel. The static write and read
 * use it so that an object repeated within one parcel is sent once and then referred to by its id.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TipDetails$$Parcelable
        implements Parcelable, ParcelWrapper<TipDetails> {

    private TipDetails details;

    public static final Creator<TipDetails$$Parcelable> CREATOR
            = new Creator<TipDetails$$Parcelable>() {

        public TipDetails$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new TipDetails$$Parcelable(
                    read(parcel$$3, new IdentityCollection()));
        }

        public TipDetails$$Parcelable[] newArray(int size) {
            return new TipDetails$$Parcelable[size];
        }
    };

    public TipDetails$$Parcelable(TipDetails details$$1) {
        this.details = details$$1;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(details, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(TipDetails details$$0, Parcel parcel$$1, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(details$$0);
        // An id already assigned in this parcel means the object was written before, so only the
        // id goes out.
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            parcel$$1.writeInt(identityMap.put(details$$0));
            // A null time is written and read back as null; read casts the result back to Date.
            parcel$$1.writeSerializable(details$$0.getTippingTime());
            parcel$$1.writeString(details$$0.getPaidByType());
            parcel$$1.writeDouble(details$$0.getTip());
        }
    }

    public static TipDetails read(Parcel parcel$$3, IdentityCollection identityMap) {
        int identity = parcel$$3.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TipDetails) identityMap.get(identity);
            }
        } else {
            // The instance is registered under a reserved key before any field is read, and bound
            // to the parcel's id only at the end.
            int key = identityMap.reserve();
            TipDetails details$$2 = new TipDetails();
            identityMap.put(key, details$$2);
            // These reads must follow the exact order of write; swapping two of them would misread
            // the rest of the parcel.
            details$$2.setTippingTime((Date) parcel$$3.readSerializable());
            details$$2.setPaidByType(parcel$$3.readString());
            details$$2.setTip(parcel$$3.readDouble());
            identityMap.put(identity, details$$2);
            return details$$2;
        }
    }

    public int describeContents() {
        return 0;
    }

    public TipDetails getParcel() {
        return details;
    }
}
