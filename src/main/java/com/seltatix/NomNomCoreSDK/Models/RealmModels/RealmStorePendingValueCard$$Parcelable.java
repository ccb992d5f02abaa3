/*
 * Carries a RealmStorePendingValueCard across Android Parcel boundaries. A static write flattens
 * the card field by field, and a static read rebuilds it in the same order. Both sides share an
 * IdentityCollection keyed by integer handles, so a card met twice in one parcel is written once
 * and later occurrences carry only its handle. writeToParcel starts each write with a fresh
 * collection, and CREATOR starts each read with a fresh one.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStorePendingValueCard$$Parcelable
        implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard> {

    private com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard realmStorePendingValueCard;

    public RealmStorePendingValueCard$$Parcelable(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard wrappedCard) {
        realmStorePendingValueCard = wrappedCard;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(realmStorePendingValueCard, parcel, flags, new IdentityCollection());
    }

    /**
     * A card already in the collection costs a single int. Otherwise its new handle is followed by
     * twelve values. Parcel has no field names, so their order must match read exactly.
     */
    public static void write(com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard card, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int handle = identityCollection.getKey(card);
        if (handle != -1) {
            parcel.writeInt(handle);
            return;
        }
        parcel.writeInt(identityCollection.put(card));
        parcel.writeLong(card.getBalanceTimeStamp());
        parcel.writeSerializable(card.getCreatedAt());
        parcel.writeString(card.getCardPin());
        parcel.writeDouble(card.getBalance());
        parcel.writeString(card.getCardName());
        parcel.writeString(card.getCardId());
        parcel.writeString(card.getImage());
        parcel.writeLong(card.getDesignId());
        parcel.writeString(card.getCardNumber());
        // preferred travels as 1 or 0, and read treats only 1 as true.
        parcel.writeInt(card.isPreferred() ? 1 : 0);
        parcel.writeString(card.getStatus());
        parcel.writeSerializable(card.getUpdatedAt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard getParcel() {
        return realmStorePendingValueCard;
    }

    public static final Creator<RealmStorePendingValueCard$$Parcelable> CREATOR = new Creator<RealmStorePendingValueCard$$Parcelable>() {
        @Override
        public RealmStorePendingValueCard$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmStorePendingValueCard$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmStorePendingValueCard$$Parcelable[] newArray(int size) {
            return new RealmStorePendingValueCard$$Parcelable[size];
        }
    };

    /**
     * Within one collection every occurrence of a handle returns the same instance, so a reference
     * written once comes back shared.
     */
    public static com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard read(Parcel parcel, IdentityCollection identityCollection) {
        int handle = parcel.readInt();
        if (!identityCollection.containsKey(handle)) {
            // The card is registered under a reserved handle before its fields are read. A handle
            // that reappears mid-build is then seen as reserved rather than unknown.
            int reservedHandle = identityCollection.reserve();
            com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard card = new com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard();
            identityCollection.put(reservedHandle, card);
            card.setBalanceTimeStamp(parcel.readLong());
            card.setCreatedAt((java.util.Date) parcel.readSerializable());
            card.setCardPin(parcel.readString());
            card.setBalance(parcel.readDouble());
            card.setCardName(parcel.readString());
            card.setCardId(parcel.readString());
            card.setImage(parcel.readString());
            card.setDesignId(parcel.readLong());
            card.setCardNumber(parcel.readString());
            card.setPreferred(parcel.readInt() == 1);
            card.setStatus(parcel.readString());
            card.setUpdatedAt((java.util.Date) parcel.readSerializable());
            // Once all fields are read, the card is also stored under the handle taken from the
            // stream, which is what later lookups of that handle find.
            identityCollection.put(handle, card);
            return card;
        }
        // A handle that is known but only reserved means a card is referenced before it finished
        // building, and this reader cannot resolve that.
        if (identityCollection.isReserved(handle)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard) identityCollection.get(handle);
    }
}
