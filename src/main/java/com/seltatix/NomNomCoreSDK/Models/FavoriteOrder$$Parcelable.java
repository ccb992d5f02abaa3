/*
 * Carries a FavoriteOrder through an Android Parcel by reading and writing its public fields
 * directly, with no accessors involved. The nested Store is handed to Store$$Parcelable with the
 * same IdentityCollection, so a store shared inside one parcel comes back as one object. Booleans
 * travel as the ints 1 and 0. read must take the name, vendor id, flags, favorite id, store and
 * vendor name in exactly the order write produced them.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FavoriteOrder$$Parcelable
    implements Parcelable, ParcelWrapper<FavoriteOrder>
{


    private FavoriteOrder favoriteOrder$$0;

    public FavoriteOrder$$Parcelable(FavoriteOrder order) {
        favoriteOrder$$0 = order;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(favoriteOrder$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(FavoriteOrder order, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 means this order has not been written through this collection yet; otherwise only its
        // key is written.
        int key = collection.getKey(order);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection.put(order));
            parcel.writeString(order.name);
            parcel.writeLong(order.vendorId);
            // true becomes 1 and false becomes 0; read treats only 1 as true.
            parcel.writeInt(order.online ? 1 : 0);
            parcel.writeInt(order.disabled ? 1 : 0);
            parcel.writeLong(order.favoriteOrderId);
            // The store's data sits in the middle of the order's fields, so the vendor name can
            // only be read after the whole store has been consumed.
            Store$$Parcelable.write(order.store, parcel, flags, collection);
            parcel.writeString(order.vendorName);
        }
    }

    public static FavoriteOrder read(Parcel parcel, IdentityCollection collection) {
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            // A reserved key found again means the order refers back to itself while it is still
            // being read.
            if (collection.isReserved(readInt)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (FavoriteOrder) collection.get(readInt);
            }
        } else {
            // The order is registered before its fields are read, so the nested store read can
            // detect a loop back to it.
            int pos = collection.reserve();
            FavoriteOrder order = new FavoriteOrder();
            collection.put(pos, order);
            order.name = parcel.readString();
            order.vendorId = parcel.readLong();
            // Any int other than 1 reads back as false.
            order.online = parcel.readInt() == 1;
            order.disabled = parcel.readInt() == 1;
            order.favoriteOrderId = parcel.readLong();
            // The same collection is passed on, so keys written for the store during write resolve
            // to the same objects here.
            order.store = Store$$Parcelable.read(parcel, collection);
            order.vendorName = parcel.readString();
            collection.put(readInt, order);
            return order;
        }
    }

    public static final Parcelable.Creator<FavoriteOrder$$Parcelable> CREATOR = new Parcelable.Creator<FavoriteOrder$$Parcelable>() {

        @Override
        public FavoriteOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new FavoriteOrder$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public FavoriteOrder$$Parcelable[] newArray(int size) {
            return new FavoriteOrder$$Parcelable[size];
        }
    };


    @Override
    public FavoriteOrder getParcel() {
        return favoriteOrder$$0;
    }
}
