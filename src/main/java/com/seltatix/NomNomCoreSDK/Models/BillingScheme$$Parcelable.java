/*
 * Wraps a BillingScheme for Android parceling through the Parceler runtime. writeToParcel and
 * CREATOR go through the static write and read, each with a fresh IdentityCollection. A scheme is
 * written as its key, id, name, a boolean flag as 1 or 0, an accounts array and a type string, and
 * read consumes them in that order. The accounts are handed to BillingAccount$$Parcelable with the
 * same collection, so an account that appears twice is stored once and restored as one shared
 * instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillingScheme$$Parcelable implements Parcelable, ParcelWrapper<BillingScheme> {
    public static final Parcelable.Creator<BillingScheme$$Parcelable> CREATOR = new Parcelable.Creator<BillingScheme$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public BillingScheme$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingScheme$$Parcelable(BillingScheme$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public BillingScheme$$Parcelable[] newArray(int i) {
            return new BillingScheme$$Parcelable[i];
        }
    };
    private BillingScheme billingScheme$$0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BillingScheme$$Parcelable(BillingScheme billingScheme) {
        this.billingScheme$$0 = billingScheme;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.billingScheme$$0, parcel, i, new IdentityCollection());
    }

    public static void write(BillingScheme billingScheme, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(billingScheme);
        // A scheme new to this collection is written in full; a repeated one is written as its key
        // only.
        if (key == -1) {
            parcel.writeInt(identityCollection.put(billingScheme));
            parcel.writeLong(billingScheme.billingSchemeId);
            parcel.writeString(billingScheme.name);
            parcel.writeInt(billingScheme.supportsfulladdressverification ? 1 : 0);
            // -1 marks a null array and 0 an empty one, so read can tell them apart.
            if (billingScheme.accounts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(billingScheme.accounts.length);
                // With accounts [A, A], the first A is written in full and the second as A's key
                // only, so read puts the same object at both positions.
                for (BillingAccount billingAccount : billingScheme.accounts) {
                    BillingAccount$$Parcelable.write(billingAccount, parcel, i, identityCollection);
                }
            }
            // type follows the array, so read must finish every account before it reads type.
            parcel.writeString(billingScheme.type);
            return;
        }
        parcel.writeInt(key);
    }

    public static BillingScheme read(Parcel parcel, IdentityCollection identityCollection) {
        BillingAccount[] billingAccountArr;
        int readInt = parcel.readInt();
        // A known, unreserved key returns the scheme built earlier. A reserved key throws, since
        // that scheme is still being built.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (BillingScheme) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserve = identityCollection.reserve();
        BillingScheme billingScheme = new BillingScheme();
        // The scheme is registered under a reserved key before the nested accounts are read.
        identityCollection.put(reserve, billingScheme);
        billingScheme.billingSchemeId = parcel.readLong();
        billingScheme.name = parcel.readString();
        // Only 1 reads as true; any other int gives false.
        billingScheme.supportsfulladdressverification = parcel.readInt() == 1;
        int readInt2 = parcel.readInt();
        if (readInt2 < 0) {
            billingAccountArr = null;
        } else {
            billingAccountArr = new BillingAccount[readInt2];
            for (int i = 0; i < readInt2; i++) {
                billingAccountArr[i] = BillingAccount$$Parcelable.read(parcel, identityCollection);
            }
        }
        billingScheme.accounts = billingAccountArr;
        billingScheme.type = parcel.readString();
        // Registers the finished scheme under the parcel's key so later references to it resolve.
        identityCollection.put(readInt, billingScheme);
        return billingScheme;
    }

    @Override // org.parceler.ParcelWrapper
    public BillingScheme getParcel() {
        return this.billingScheme$$0;
    }
}
