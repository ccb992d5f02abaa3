/*
 * Wraps a BasketTransfer, whose data is a nested Basket and a String array, for Android parceling
 * through the Parceler runtime. write emits the instance key, then the basket through
 * Basket$$Parcelable.write, then the array as a length followed by its strings. read consumes them
 * in the same order and passes one IdentityCollection down, so the basket takes part in the same
 * key tracking. writeToParcel and CREATOR start a fresh collection for each parcel.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTransfer$$Parcelable implements Parcelable, ParcelWrapper<BasketTransfer> {
    public static final Parcelable.Creator<BasketTransfer$$Parcelable> CREATOR = new Parcelable.Creator<BasketTransfer$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public BasketTransfer$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketTransfer$$Parcelable(BasketTransfer$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public BasketTransfer$$Parcelable[] newArray(int i) {
            return new BasketTransfer$$Parcelable[i];
        }
    };
    private BasketTransfer basketTransfer$$0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BasketTransfer$$Parcelable(BasketTransfer basketTransfer) {
        this.basketTransfer$$0 = basketTransfer;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.basketTransfer$$0, parcel, i, new IdentityCollection());
    }

    public static void write(BasketTransfer basketTransfer, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(basketTransfer);
        // Only an instance new to this collection is written in full; a repeated one becomes its
        // key alone.
        if (key == -1) {
            parcel.writeInt(identityCollection.put(basketTransfer));
            // The basket comes before the array to match read; swapping them would make read take
            // the array length from basket data.
            Basket$$Parcelable.write(basketTransfer.basket, parcel, i, identityCollection);
            if (basketTransfer.itemsNotTransferred == null) {
                // -1 marks a null array and differs from a length of 0. Nothing follows the array,
                // so returning here writes every field read expects.
                parcel.writeInt(-1);
                return;
            }
            parcel.writeInt(basketTransfer.itemsNotTransferred.length);
            for (String str : basketTransfer.itemsNotTransferred) {
                parcel.writeString(str);
            }
            return;
        }
        parcel.writeInt(key);
    }

    public static BasketTransfer read(Parcel parcel, IdentityCollection identityCollection) {
        String[] strArr;
        int readInt = parcel.readInt();
        // A known, unreserved key returns the existing instance. A reserved key throws because
        // that instance is still being built.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (BasketTransfer) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserve = identityCollection.reserve();
        BasketTransfer basketTransfer = new BasketTransfer();
        // The transfer is registered under a reserved key before the nested basket is read.
        identityCollection.put(reserve, basketTransfer);
        basketTransfer.basket = Basket$$Parcelable.read(parcel, identityCollection);
        int readInt2 = parcel.readInt();
        // A negative length restores null; a length of 0 gives an empty array.
        if (readInt2 < 0) {
            strArr = null;
        } else {
            strArr = new String[readInt2];
            for (int i = 0; i < readInt2; i++) {
                strArr[i] = parcel.readString();
            }
        }
        basketTransfer.itemsNotTransferred = strArr;
        // Registers the completed transfer under the key that write emitted.
        identityCollection.put(readInt, basketTransfer);
        return basketTransfer;
    }

    @Override // org.parceler.ParcelWrapper
    public BasketTransfer getParcel() {
        return this.basketTransfer$$0;
    }
}
