/*
 * Wraps a StoreCheckIn so it can travel through an Android Parcel. The static write and read
 * methods handle its seven properties in one fixed order, and that order must match on both sides.
 * Both methods share an IdentityCollection across one pass: an instance already recorded is
 * written as its identity number only, and when read back that number returns the instance already
 * built. CREATOR starts each unparceling with a fresh collection, and getParcel hands back the
 * wrapped object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreCheckIn$$Parcelable
    implements Parcelable, ParcelWrapper<StoreCheckIn>
{
    private StoreCheckIn storeCheckIn;

    public static final Parcelable.Creator<StoreCheckIn$$Parcelable> CREATOR = new Parcelable.Creator<StoreCheckIn$$Parcelable>() {
        public StoreCheckIn$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per createFromParcel call means identities only link
            // objects within this one parcel.
            return new StoreCheckIn$$Parcelable(StoreCheckIn$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public StoreCheckIn$$Parcelable[] newArray(int size) {
            return new StoreCheckIn$$Parcelable[size];
        }
    };

    public StoreCheckIn$$Parcelable(StoreCheckIn storeCheckIn) {
        this.storeCheckIn = storeCheckIn;
    }
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.storeCheckIn, parcel, flags, new IdentityCollection());
    }


    public static void write(StoreCheckIn storeCheckIn, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet recorded. Otherwise only its id is written, so an
        // instance referenced twice is written in full once.
        int identity = identityMap.getKey(storeCheckIn);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put records the instance and returns its new id. The id goes first so read can tell
            // a fresh object from a back-reference.
            parcel.writeInt(identityMap.put(storeCheckIn));
            // These seven writes must stay in the same order and types as the reads in read();
            // changing one side alone shifts every later field.
            parcel.writeSerializable(storeCheckIn.getCreatedAt());
            parcel.writeDouble(storeCheckIn.getReceiptAmount());
            parcel.writeInt(storeCheckIn.getCheckInId());
            parcel.writeString(storeCheckIn.getStoreName());
            parcel.writeInt(storeCheckIn.getStoreId());
            parcel.writeString(storeCheckIn.getStoreCode());
            parcel.writeString(storeCheckIn.getStatus());
        }
    }

    public static StoreCheckIn read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A known id that is still only reserved belongs to an object whose fields are still
            // being read, which is why reading stops here.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StoreCheckIn) identityMap.get(identity);
        }
        // The new instance is stored under a reserved key before its fields are read, so a nested
        // reference to it resolves during the read.
        int reservedKey = identityMap.reserve();
        StoreCheckIn storeCheckIn = new StoreCheckIn();
        identityMap.put(reservedKey, storeCheckIn);
        storeCheckIn.setCreatedAt((Date) parcel.readSerializable());
        storeCheckIn.setReceiptAmount(parcel.readDouble());
        storeCheckIn.setCheckInId(parcel.readInt());
        storeCheckIn.setStoreName(parcel.readString());
        storeCheckIn.setStoreId(parcel.readInt());
        storeCheckIn.setStoreCode(parcel.readString());
        storeCheckIn.setStatus(parcel.readString());
        StoreCheckIn result = storeCheckIn;
        // The instance is stored again under the id taken from the stream, which is the key later
        // back-references in this parcel will use.
        identityMap.put(identity, result);
        return result;
    }


    public StoreCheckIn getParcel() {
        return this.storeCheckIn;
    }

    public int describeContents() {
        return 0;
    }
}
