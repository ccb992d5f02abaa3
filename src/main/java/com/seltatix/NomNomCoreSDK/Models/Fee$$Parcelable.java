/*
 * Lets a Fee travel inside an Android Parcel. writeToParcel and the CREATOR's createFromParcel
 * each start a fresh IdentityCollection and delegate to the static write and read methods. That
 * collection maps each Fee to an integer key. A Fee met again within the same parcel is written as
 * its key alone, and reading that key returns the same instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcelable wrapper for Fee; amount is written as a double, then description and note, and read
 * must follow that order.
 */
public class Fee$$Parcelable
    implements Parcelable, ParcelWrapper<Fee>
{


    private Fee fee$$0;

    public Fee$$Parcelable(Fee fee) {
        fee$$0 = fee;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(fee$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Fee fee, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means this Fee has not yet been written to this parcel; any other key is written
        // alone.
        int key = collection.getKey(fee);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            // The new key precedes the fields, so read takes it first and can tell a
            // back-reference from a full record.
            parcel.writeInt(collection.put(fee));
            parcel.writeDouble(fee.getAmount());
            parcel.writeString(fee.getDescription());
            parcel.writeString(fee.getNote());
        }
    }

    public static Fee read(Parcel parcel, IdentityCollection collection) {
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            // A reserved key points to a Fee whose fields are still being read, so resolving it
            // would need an object that is not finished.
            if (collection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Fee) collection.get(readInt);
            }
        } else {
            // The empty Fee is registered before its fields are read; the final put under the
            // parcel key lets later references to it return this instance.
            int pos = collection.reserve();
            Fee fee = new Fee();
            collection.put(pos, fee);
            fee.setAmount(parcel.readDouble());
            fee.setDescription(parcel.readString());
            fee.setNote(parcel.readString());
            collection.put(readInt, fee);
            return fee;
        }
    }

    public static final Parcelable.Creator<Fee$$Parcelable> CREATOR = new Parcelable.Creator<Fee$$Parcelable>() {

        @Override
        public Fee$$Parcelable createFromParcel(Parcel parcel) {
            // A new collection per parcel means keys are shared only within one write and read
            // pair, never across parcels.
            return new Fee$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Fee$$Parcelable[] newArray(int size) {
            return new Fee$$Parcelable[size];
        }
    };


    @Override
    public Fee getParcel() {
        return fee$$0;
    }
}
