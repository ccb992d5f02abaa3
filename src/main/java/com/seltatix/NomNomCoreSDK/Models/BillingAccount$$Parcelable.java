/*
 * Wraps a BillingAccount for Android parceling through the Parceler runtime. writeToParcel and
 * CREATOR delegate to the static write and read, each with a fresh IdentityCollection. The
 * account's fields are flat: a long id, a double balance and five strings, written and read in one
 * shared order. An instance is written in full the first time the collection sees it and as its
 * key after that. This lets BillingScheme$$Parcelable reuse write and read for its accounts array.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BillingAccount$$Parcelable implements Parcelable, ParcelWrapper<BillingAccount> {
    public static final Parcelable.Creator<BillingAccount$$Parcelable> CREATOR = new Parcelable.Creator<BillingAccount$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public BillingAccount$$Parcelable createFromParcel(Parcel parcel) {
            return new BillingAccount$$Parcelable(BillingAccount$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override // android.os.Parcelable.Creator
        public BillingAccount$$Parcelable[] newArray(int i) {
            return new BillingAccount$$Parcelable[i];
        }
    };
    /**
     * The wrapped account, returned by getParcel.
     */
    private BillingAccount billingAccount$$0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public BillingAccount$$Parcelable(BillingAccount billingAccount) {
        this.billingAccount$$0 = billingAccount;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.billingAccount$$0, parcel, i, new IdentityCollection());
    }

    public static void write(BillingAccount billingAccount, Parcel parcel, int i, IdentityCollection identityCollection) {
        int key = identityCollection.getKey(billingAccount);
        // getKey returns -1 for an account not yet written, and only then are the key and the
        // fields emitted.
        if (key == -1) {
            parcel.writeInt(identityCollection.put(billingAccount));
            parcel.writeLong(billingAccount.accountId);
            parcel.writeDouble(billingAccount.balance);
            // The five strings go through Parcel's writeString, which accepts null, so absent
            // values come back as null.
            parcel.writeString(billingAccount.accountType);
            parcel.writeString(billingAccount.cardType);
            parcel.writeString(billingAccount.description);
            parcel.writeString(billingAccount.expiration);
            parcel.writeString(billingAccount.cardSuffix);
            return;
        }
        // For a repeat, only the earlier key is written, and read resolves it back to the same
        // object.
        parcel.writeInt(key);
    }

    public static BillingAccount read(Parcel parcel, IdentityCollection identityCollection) {
        int readInt = parcel.readInt();
        // A known, unreserved key returns the earlier object. A reserved key throws, since that
        // object is still being built.
        if (identityCollection.containsKey(readInt)) {
            if (!identityCollection.isReserved(readInt)) {
                return (BillingAccount) identityCollection.get(readInt);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        int reserve = identityCollection.reserve();
        BillingAccount billingAccount = new BillingAccount();
        // The account is registered under a reserved key before its fields are read.
        identityCollection.put(reserve, billingAccount);
        // The order must match write exactly: the long, the double, then accountType, cardType,
        // description, expiration and cardSuffix.
        billingAccount.accountId = parcel.readLong();
        billingAccount.balance = parcel.readDouble();
        billingAccount.accountType = parcel.readString();
        billingAccount.cardType = parcel.readString();
        billingAccount.description = parcel.readString();
        billingAccount.expiration = parcel.readString();
        billingAccount.cardSuffix = parcel.readString();
        identityCollection.put(readInt, billingAccount);
        return billingAccount;
    }

    @Override // org.parceler.ParcelWrapper
    public BillingAccount getParcel() {
        return this.billingAccount$$0;
    }
}
