/*
 * Carries a Discount through an Android Parcel as a key, then the amount as a double, then the
 * description string. read takes them back in that order. writeToParcel and the CREATOR each open
 * a fresh IdentityCollection. The static methods take one from an enclosing wrapper so that one
 * instance reached twice in a graph comes back as one object.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Discount$$Parcelable
    implements Parcelable, ParcelWrapper<Discount>
{


    private Discount discount$$0;

    public Discount$$Parcelable(Discount discount) {
        discount$$0 = discount;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(discount$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Discount discount, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 marks an instance not yet written through this collection; any other value is written
        // alone as a back reference.
        int key = collection.getKey(discount);
        if(key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(collection.put(discount));
            parcel.writeDouble(discount.getAmount());
            parcel.writeString(discount.getDescription());
        }
    }

    public static Discount read(Parcel parcel, IdentityCollection collection) {
        int readInt = parcel.readInt();
        if (collection.containsKey(readInt)) {
            if (collection.isReserved(readInt)) {
                // Hitting a reserved key means the discount is referenced while it is still being
                // built.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Discount) collection.get(readInt);
            }
        } else {
            // The empty discount is registered before its fields are read, so that case can be
            // detected.
            int pos = collection.reserve();
            Discount discount = new Discount();
            collection.put(pos, discount);
            // The amount must be read before the description because write put them in that order.
            discount.setAmount(parcel.readDouble());
            discount.setDescription(parcel.readString());
            // The key from the parcel is mapped to this instance so later references to it return
            // the same object.
            collection.put(readInt, discount);
            return discount;
        }
    }

    public static final Parcelable.Creator<Discount$$Parcelable> CREATOR = new Parcelable.Creator<Discount$$Parcelable>() {

        @Override
        public Discount$$Parcelable createFromParcel(Parcel parcel) {
            return new Discount$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Discount$$Parcelable[] newArray(int size) {
            return new Discount$$Parcelable[size];
        }
    };


    @Override
    public Discount getParcel() {
        return discount$$0;
    }
}
