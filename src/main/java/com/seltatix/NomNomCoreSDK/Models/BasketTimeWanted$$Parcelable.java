/*
 * Wraps a BasketTimeWanted for Android parceling through the Parceler runtime. writeToParcel and
 * CREATOR delegate to the static write and read, each with a fresh IdentityCollection. Both
 * methods handle six int values in the fixed order month, hour, year, flag, day, minute. Each
 * instance is written in full once and as its key afterwards.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BasketTimeWanted$$Parcelable implements Parcelable, ParcelWrapper<BasketTimeWanted> {
    public static final Parcelable.Creator<BasketTimeWanted$$Parcelable> CREATOR = new Parcelable.Creator<BasketTimeWanted$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public BasketTimeWanted$$Parcelable createFromParcel(Parcel parcel) {
            return new BasketTimeWanted$$Parcelable(BasketTimeWanted$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public BasketTimeWanted$$Parcelable[] newArray(int i) {
            return new BasketTimeWanted$$Parcelable[i];
        }
    };
    /**
     * The wrapped instance, returned by getParcel.
     */
    private BasketTimeWanted basketTimeWanted$$0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BasketTimeWanted$$Parcelable(BasketTimeWanted basketTimeWanted) {
        this.basketTimeWanted$$0 = basketTimeWanted;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.basketTimeWanted$$0, parcel, i, new IdentityCollection());
    }

    public static void write(BasketTimeWanted basketTimeWanted, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(basketTimeWanted);
        // -1 means this instance has not been written in this collection yet. In that case the new
        // key and all six values follow; otherwise only the existing key is written.
        if (key == -1) {
            parcel.writeInt(identityCollection.put(basketTimeWanted));
            parcel.writeInt(basketTimeWanted.month);
            parcel.writeInt(basketTimeWanted.hour);
            parcel.writeInt(basketTimeWanted.year);
            // The boolean travels as an int: 1 for true, 0 for false.
            parcel.writeInt(basketTimeWanted.isManualFire ? 1 : 0);
            parcel.writeInt(basketTimeWanted.day);
            parcel.writeInt(basketTimeWanted.minute);
            return;
        }
        parcel.writeInt(key);
    }

    public static BasketTimeWanted read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known, unreserved key returns the instance built earlier. A reserved key means a loop
        // during construction, so the method throws.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (BasketTimeWanted) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserve = identityCollection.reserve();
        // The no-argument constructor fills the fields from the current time, but each field is
        // overwritten below, so the parcel values win.
        BasketTimeWanted basketTimeWanted = new BasketTimeWanted();
        identityCollection.put(reserve, basketTimeWanted);
        basketTimeWanted.month = parcel.readInt();
        basketTimeWanted.hour = parcel.readInt();
        basketTimeWanted.year = parcel.readInt();
        // Only 1 reads as true; any other int gives false.
        basketTimeWanted.isManualFire = parcel.readInt() == 1;
        basketTimeWanted.day = parcel.readInt();
        basketTimeWanted.minute = parcel.readInt();
        // Registers the finished object under the parcel's key so later references to it resolve.
        identityCollection.put(readInt, basketTimeWanted);
        return basketTimeWanted;
    }

    @Override // org.parceler.ParcelWrapper
    public BasketTimeWanted getParcel() {
        return this.basketTimeWanted$$0;
    }
}
