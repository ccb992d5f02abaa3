/*
 * Writes a RealmStoreValueCardInvite into a Parcel and rebuilds it. Each top-level write or read
 * starts a fresh IdentityCollection. Every object begins with an int identity, and read must
 * consume the fields in the same fixed sequence that write emits. The nested gift card goes
 * through RealmStorePendingValueCard$$Parcelable with the same collection, so identity tracking
 * covers it as well.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmStoreValueCardInvite$$Parcelable
    implements Parcelable, ParcelWrapper<RealmStoreValueCardInvite>
{

    private RealmStoreValueCardInvite realmStoreValueCardInvite;
    public final static Parcelable.Creator<RealmStoreValueCardInvite$$Parcelable> CREATOR = new Creator<RealmStoreValueCardInvite$$Parcelable>() {


        public RealmStoreValueCardInvite$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmStoreValueCardInvite$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public RealmStoreValueCardInvite$$Parcelable[] newArray(int size) {
            return new RealmStoreValueCardInvite$$Parcelable[size] ;
        }

    }
    ;

    public RealmStoreValueCardInvite$$Parcelable(RealmStoreValueCardInvite invite) {
        realmStoreValueCardInvite = invite;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public RealmStoreValueCardInvite getParcel() {
        return realmStoreValueCardInvite;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection for each write means keys are only meaningful inside this one parcel.
        write(realmStoreValueCardInvite, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmStoreValueCardInvite invite, Parcel parcel, int flags, IdentityCollection collection) {
        // -1 marks the invite's first appearance in this parcel. An invite already in the
        // collection is written as its key only.
        int key = collection .getKey(invite);
        if (key != (-1)) {
            parcel .writeInt(key);
        } else {
            key = collection .put(invite);
            parcel .writeInt(key);
            // The order amount, type, gift card, id, date, status must match read one for one, or
            // every later value is read from the wrong place.
            parcel .writeDouble(invite.getAmount());
            parcel .writeString(invite.getInvitationType());
            RealmStorePendingValueCard$$Parcelable.write(invite.getGiftCard(), parcel, flags, collection);
            parcel .writeLong(invite.getInvitationId());
            parcel .writeSerializable(invite.getInvitationDate());
            parcel .writeString(invite.getStatus());
        }
    }

    public static RealmStoreValueCardInvite read(Parcel parcel, IdentityCollection collection) {
        int identity = parcel .readInt();
        // A known key returns the invite already rebuilt from this parcel. A key that is only
        // reserved means the invite refers to itself mid-build, which cannot be resolved, so
        // reading stops with an exception.
        if (collection .containsKey(identity)) {
            if (collection .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((RealmStoreValueCardInvite) collection .get(identity));
        } else {
            RealmStoreValueCardInvite invite;
            // Registering the bare invite before reading its fields lets the nested gift-card read
            // find it in the collection.
            int reservedKey = collection .reserve();
            invite = new RealmStoreValueCardInvite();
            collection .put(reservedKey, invite);
            invite.setAmount(parcel .readDouble());
            invite.setInvitationType(parcel .readString());
            invite.setGiftCard(RealmStorePendingValueCard$$Parcelable.read(parcel, collection));
            invite.setInvitationId(parcel .readLong());
            invite.setInvitationDate((Date) parcel .readSerializable());
            invite.setStatus(parcel .readString());
            // The finished invite is stored under the identity read from the stream, so later
            // references to that key return this instance.
            collection .put(identity, invite);
            return invite;
        }
    }

}
