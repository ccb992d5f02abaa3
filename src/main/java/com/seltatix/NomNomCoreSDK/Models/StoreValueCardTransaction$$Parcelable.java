/*
 * Converts a StoreValueCardTransaction to and from an Android Parcel so it can be passed between
 * components. writeToParcel and CREATOR each start a fresh IdentityCollection and hand it to the
 * static write and read, which must handle the fields in exactly the same order. That shared map
 * gives each object an integer id. The first time an object is met, its id is followed by all its
 * fields; any later meeting writes only the id, so repeated references come back as one instance.
 * The nested card goes through StoreValueCard$$Parcelable with the same map.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardTransaction$$Parcelable implements Parcelable, ParcelWrapper<StoreValueCardTransaction> {

    private StoreValueCardTransaction transaction;

    public static final Creator<StoreValueCardTransaction$$Parcelable> CREATOR
            = new Creator<StoreValueCardTransaction$$Parcelable>() {

        public StoreValueCardTransaction$$Parcelable createFromParcel(Parcel parcel) {
            return new StoreValueCardTransaction$$Parcelable(
                    read(parcel, new IdentityCollection()));
        }

        public StoreValueCardTransaction$$Parcelable[] newArray(int size) {
            return new StoreValueCardTransaction$$Parcelable[size];
        }
    };

    public StoreValueCardTransaction$$Parcelable(StoreValueCardTransaction transaction$$4) {
        this.transaction = transaction$$4;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(transaction, parcel, flags, new IdentityCollection());
    }

    public static void write(StoreValueCardTransaction transaction$$3, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an object not yet written into this parcel; any other value means
        // only its id is needed.
        int identity = identityMap.getKey(transaction$$3);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(transaction$$3));
            // The order of these writes is the wire format, and read must consume the same types
            // in the same order or every later field is misread.
            parcel.writeSerializable(transaction$$3.getDate());
            parcel.writeDouble(transaction$$3.getAmount());
            parcel.writeDouble(transaction$$3.getBalance());
            parcel.writeString(transaction$$3.getEventName());
            parcel.writeString(transaction$$3.getDescription());
            // Stored by constant name, not by its val string, so read can use Enum.valueOf; a null
            // type is written as a null string.
            parcel.writeString(
                    transaction$$3.getEventType() == null ? null : transaction$$3.getEventType().name());
            StoreValueCard$$Parcelable.write(transaction$$3.getCard(), parcel, flags, identityMap);
        }
    }


    public static StoreValueCardTransaction read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An id already in the map is either finished, and returned as the same instance, or
        // reserved, meaning its object is still being built.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (StoreValueCardTransaction) identityMap.get(identity);
            }
        } else {
            // The new instance is registered under a reserved key before its fields are read. It
            // is bound to the id from the parcel only once all fields, including the card, are
            // done.
            int key = identityMap.reserve();
            StoreValueCardTransaction transaction$$2 = new StoreValueCardTransaction();
            identityMap.put(key, transaction$$2);
            transaction$$2.setDate((Date) parcel.readSerializable());
            transaction$$2.setAmount(parcel.readDouble());
            transaction$$2.setBalance(parcel.readDouble());
            transaction$$2.setEventName(parcel.readString());
            transaction$$2.setDescription(parcel.readString());
            String enumValue = parcel.readString();
            // A name that matches no constant makes Enum.valueOf throw IllegalArgumentException.
            transaction$$2.setEventType(enumValue == null ? null : Enum.valueOf(StoreValueCardTransaction.StoreValueCardEvent.class, enumValue));
            transaction$$2.setCard(StoreValueCard$$Parcelable.read(parcel, identityMap));
            identityMap.put(identity, transaction$$2);
            return transaction$$2;
        }
    }


    public int describeContents() {
        return 0;
    }

    public StoreValueCardTransaction getParcel() {
        return transaction;
    }
}
