/*
 * Sends a StoreValueCardInvite through an Android Parcel, reading and writing its fields directly
 * rather than through accessors. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection. The static write and read then exchange an id and the invite's fields, and
 * they pass the embedded gift card to StoreValueCard$$Parcelable with the same collection. Reads
 * must follow the exact write order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite>
{

    private com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite storeValueCardInvite$$0;

    public StoreValueCardInvite$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite invite) {
        storeValueCardInvite$$0 = invite;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable.write(storeValueCardInvite$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite invite, Parcel parcel, int flags, IdentityCollection collection) {
        // A key other than -1 means this invite is already in the parcel, so only its id is
        // written.
        int id = collection.getKey(invite);
        if (id != -1) {
            parcel .writeInt(id);
        } else {
            // The field order here is the contract with read: amount, invitationType, claimToken,
            // giftCard, invitationId, invitationDate, status.
            parcel .writeInt(collection.put(invite));
            parcel .writeDouble(((double) invite .amount));
            parcel .writeString(invite .invitationType);
            parcel .writeString(invite .claimToken);
            // The gift card shares this collection, so a card referenced by several invites in one
            // parcel is written in full once and by id after that.
            com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable.write(invite .giftCard, parcel , flags, collection);
            parcel .writeLong(invite .invitationId);
            parcel .writeSerializable(invite .invitationDate);
            parcel .writeString(invite .status);
        }
    }

    public com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite getParcel() {
        return storeValueCardInvite$$0;
    }

    /**
     * An id that is already complete returns that invite. An id that is still reserved means the
     * invite is referenced from inside its own data, and read throws.
     */
    public static com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite read(Parcel parcel, IdentityCollection collection) {
        int id = parcel .readInt();
        if (collection .containsKey(id)) {
            if (collection .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite) collection .get(id));
        }
        com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite invite = null;
        int reservedId = collection .reserve();
        invite = new com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite();
        // The invite is stored before the gift card is read, so the nested read finds it already
        // registered.
        collection .put(reservedId, invite);
        invite .amount = parcel .readDouble();
        invite .invitationType = parcel .readString();
        invite .claimToken = parcel .readString();
        invite .giftCard = com.seltatix.NomNomCoreSDK.Models.StoreValueCard$$Parcelable.read(parcel, collection);
        invite .invitationId = parcel .readLong();
        // readSerializable returns an Object; the cast throws ClassCastException if anything other
        // than a Date or null was written.
        invite .invitationDate = ((Date) parcel .readSerializable());
        invite .status = parcel .readString();
        collection .put(id, invite);
        return invite;
    }

    public final static Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable> CREATOR = new Parcelable.Creator<com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable>() {


        // A fresh collection is used for each top-level parcel.
        public com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
            return new com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable(com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite$$Parcelable[size];
        }

    }
    ;
}
