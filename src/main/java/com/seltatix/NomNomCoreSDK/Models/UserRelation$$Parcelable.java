/*
 * Flattens a UserRelation into an Android Parcel and rebuilds it with Parceler's
 * IdentityCollection, so an instance written twice comes back as one instance. writeToParcel and
 * createFromParcel each start a new collection and hand off to the static write and read. Those
 * take a shared collection, so they can also be called while an enclosing object is parcelled.
 * Every new object is written as its identity followed by six values, which read consumes in the
 * same order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserRelation$$Parcelable
    implements Parcelable, ParcelWrapper<UserRelation>
{

    private UserRelation userRelation;
    public final static Parcelable.Creator<UserRelation$$Parcelable> CREATOR = new Creator<UserRelation$$Parcelable>() {


        @Override
        public UserRelation$$Parcelable createFromParcel(Parcel parcel) {
            return new UserRelation$$Parcelable(UserRelation$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserRelation$$Parcelable[] newArray(int size) {
            return new UserRelation$$Parcelable[size] ;
        }

    }
    ;

    public UserRelation$$Parcelable(UserRelation relation) {
        userRelation = relation;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserRelation$$Parcelable.write(userRelation, parcel, flags, new IdentityCollection());
    }

    public static void write(UserRelation relation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this relation was already written in the current collection,
        // so only that key goes out.
        int identity = identityMap .getKey(relation);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(relation));
            // The order birthday, first name, last name, name, id, relation is the wire format.
            // read() must follow it exactly, or values land in the wrong setters.
            parcel .writeString(relation .getBirthday());
            parcel .writeString(relation .getFirstName());
            parcel .writeString(relation .getLastName());
            parcel .writeString(relation .getName());
            parcel .writeInt(relation .getId());
            parcel .writeString(relation .getRelation());
        }
    }

    public static UserRelation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // An identity that is only reserved means an object refers back to one still under
            // construction, which cannot be resolved.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            UserRelation existing = ((UserRelation) identityMap .get(identity));
            return existing;
        }
        int reservation = identityMap .reserve();
        UserRelation relation = new UserRelation();
        identityMap .put(reservation, relation);
        relation .setBirthday(parcel .readString());
        relation .setFirstName(parcel .readString());
        relation .setLastName(parcel .readString());
        relation .setName(parcel .readString());
        relation .setId(parcel .readInt());
        relation .setRelation(parcel .readString());
        // Maps the identity read from the parcel to this object, so later back references in the
        // same parcel return it.
        identityMap .put(identity, relation);
        return relation;
    }

    @Override
    public UserRelation getParcel() {
        return userRelation;
    }

}
