/*
 * Writes a UserToken's name and value strings into an Android Parcel and restores them. It uses
 * Parceler's IdentityCollection, so an instance already written in the same pass is sent as its
 * identity only. The instance methods start a new collection and call the static write and read,
 * whose value order must stay in step.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserToken$$Parcelable
    implements Parcelable, ParcelWrapper<UserToken>
{

    private UserToken userToken;
    public final static Parcelable.Creator<UserToken$$Parcelable> CREATOR = new Creator<UserToken$$Parcelable>() {


        @Override
        public UserToken$$Parcelable createFromParcel(Parcel parcel) {
            return new UserToken$$Parcelable(UserToken$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UserToken$$Parcelable[] newArray(int size) {
            return new UserToken$$Parcelable[size] ;
        }

    }
    ;

    public UserToken$$Parcelable(UserToken token) {
        userToken = token;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        UserToken$$Parcelable.write(userToken, parcel, flags, new IdentityCollection());
    }

    public static void write(UserToken token, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the token has not been written yet; otherwise the stored key alone serves as a
        // back reference.
        int identity = identityMap .getKey(token);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(token));
            parcel .writeString(token .getName());
            parcel .writeString(token .getValue());
        }
    }

    public static UserToken read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so reaching it again is
            // a loop, and reading stops with an exception.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            UserToken existing = ((UserToken) identityMap .get(identity));
            return existing;
        }
        // The new token is registered under a reserved slot before its strings are read, and then
        // also under the identity taken from the parcel.
        int reservation = identityMap .reserve();
        UserToken token = new UserToken();
        identityMap .put(reservation, token);
        token .setName(parcel .readString());
        token .setValue(parcel .readString());
        identityMap .put(identity, token);
        return token;
    }

    @Override
    public UserToken getParcel() {
        return userToken;
    }

}
