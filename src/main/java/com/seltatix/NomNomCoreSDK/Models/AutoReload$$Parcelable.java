/*
 * Wraps an AutoReload for Android Parcel transport through the Parceler runtime, reading and
 * writing its fields directly rather than through accessors. writeToParcel and CREATOR each create
 * a fresh IdentityCollection and pass it to write or read, so instance ids only hold within one
 * parcel. write sends an identity int, then amount, end date, active flag, threshold, source,
 * start date and billing zip; read consumes exactly that sequence, so a field added on one side
 * must be added on the other at the same position.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AutoReload$$Parcelable implements Parcelable, ParcelWrapper<AutoReload> {

/**
 * The wrapped instance, set by the constructor and returned unchanged by getParcel.
 */
private AutoReload autoReload;

    public AutoReload$$Parcelable(AutoReload autoReload) {
        this.autoReload = autoReload;
    }

                @Override
                public void writeToParcel(Parcel parcel, int flags) {
                    write(autoReload, parcel, flags, new IdentityCollection());
                }

        /**
         * A repeated instance writes only its id; a new one gets an id from put, then its values,
         * with doubles written raw, dates as Serializable and active as 1 for true or 0 for false.
         */
        public static void write(AutoReload autoReload, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
                    int identity = identityMap.getKey(autoReload);
            if (identity != -1) {
                parcel.writeInt(identity);
            } else {
                parcel.writeInt(identityMap.put(autoReload));
                parcel.writeDouble(autoReload.amount);
                    parcel.writeSerializable(autoReload.enddate);
                    parcel.writeInt(autoReload.active ? 1 : 0);
                    parcel.writeDouble(autoReload.threshold);
                    parcel.writeString(autoReload.source);
                    parcel.writeSerializable(autoReload.startdate);
                    parcel.writeString(autoReload.billingZip);
                }
        }

                /**
                 * Returns 0, meaning no file descriptors or other special objects are flattened
                 * into the parcel.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public AutoReload getParcel() {
                    return autoReload;
                }

                /**
                 * Android recreates the wrapper through this static CREATOR; newArray supplies
                 * typed arrays when a batch of these is read.
                 */
                public static final Parcelable.Creator<AutoReload$$Parcelable> CREATOR 
                    = new Parcelable.Creator<AutoReload$$Parcelable>() {
                @Override
                public AutoReload$$Parcelable createFromParcel(Parcel parcel) {
                    return new AutoReload$$Parcelable(read(parcel, new IdentityCollection()));
                }

                @Override
                public AutoReload$$Parcelable[] newArray(int size) {
                    return new AutoReload$$Parcelable[size];
                }
            };

        /**
         * Known ids return the stored instance unless still reserved, which signals an instance
         * loop and throws ParcelerRuntimeException.
         */
        public static AutoReload read(Parcel parcel, IdentityCollection identityMap) {
            int identity = parcel.readInt();
            if (identityMap.containsKey(identity)) {
                if (identityMap.isReserved(identity))
                    throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
                return (AutoReload) identityMap.get(identity);
            }
            // The instance sits in a reserved slot while its fields are read, then is stored under
            // the parcel's id for later references.
            final int reserve = identityMap.reserve();
            AutoReload autoReload = new com.seltatix.NomNomCoreSDK.Models.AutoReload();
            identityMap.put(reserve, autoReload);
            autoReload.amount = parcel.readDouble();
                    // The Date casts match the Serializable values write sent for enddate and
                    // startdate in the same positions.
                    autoReload.enddate = (java.util.Date) parcel.readSerializable();
                    // Only exactly 1 decodes to true; 0 or any other int gives false.
                    autoReload.active = parcel.readInt() == 1;
                    autoReload.threshold = parcel.readDouble();
                    autoReload.source = (java.lang.String) parcel.readString();
                    autoReload.startdate = (java.util.Date) parcel.readSerializable();
                    autoReload.billingZip = (java.lang.String) parcel.readString();
            identityMap.put(identity, autoReload);
            return autoReload;
        }
        }
