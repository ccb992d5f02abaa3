/*
 * Writes a RealmAutoReload into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection to track instances. writeToParcel and CREATOR each start a fresh collection
 * and hand off to the static write or read, which take a shared collection so other wrappers can
 * reuse them. Each new object goes out as an identity number followed by its seven values, and an
 * object already written goes out as the number alone. read must consume the values in exactly the
 * order write produces them.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmAutoReload$$Parcelable
    implements Parcelable, ParcelWrapper<RealmAutoReload>
{

    private RealmAutoReload realmAutoReload;
    public final static Parcelable.Creator<RealmAutoReload$$Parcelable> CREATOR = new Creator<RealmAutoReload$$Parcelable>() {


        @Override
        public RealmAutoReload$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmAutoReload$$Parcelable(RealmAutoReload$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmAutoReload$$Parcelable[] newArray(int size) {
            return new RealmAutoReload$$Parcelable[size] ;
        }

    }
    ;

    public RealmAutoReload$$Parcelable(RealmAutoReload reload) {
        realmAutoReload = reload;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        RealmAutoReload$$Parcelable.write(realmAutoReload, parcel, flags, new IdentityCollection());
    }

    public static void write(RealmAutoReload reload, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this collection; otherwise only that
        // key is written, as a back reference.
        int identity = identityMap .getKey(reload);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(reload));
            // This value order is the wire format that read() mirrors. The boolean is written as 1
            // or 0, and both dates are written as Serializable values.
            parcel .writeDouble(reload .getAmount());
            parcel .writeSerializable(reload .getEndDate());
            parcel .writeInt((reload .isActive()? 1 : 0));
            parcel .writeDouble(reload .getThreshold());
            parcel .writeString(reload .getSource());
            parcel .writeSerializable(reload .getStartDate());
            parcel .writeString(reload .getBillingZip());
        }
    }

    public static RealmAutoReload read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A reserved identity belongs to an object still being built, so reaching it again is
            // a loop that cannot be resolved.
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            RealmAutoReload existing = ((RealmAutoReload) identityMap .get(identity));
            return existing;
        }
        // The new instance is registered before its values are read, and afterwards under the
        // parcel's identity, so later back references in the same parcel return this object.
        int reservation = identityMap .reserve();
        RealmAutoReload reload = new RealmAutoReload();
        identityMap .put(reservation, reload);
        reload .setAmount(parcel .readDouble());
        reload .setEndDate((Date) parcel .readSerializable());
        // Any value other than 1 reads as false.
        reload .setActive(parcel .readInt() == 1);
        reload .setThreshold(parcel .readDouble());
        reload .setSource(parcel .readString());
        reload .setStartDate((Date) parcel .readSerializable());
        reload .setBillingZip(parcel .readString());
        identityMap .put(identity, reload);
        return reload;
    }

    @Override
    public RealmAutoReload getParcel() {
        return realmAutoReload;
    }

}
