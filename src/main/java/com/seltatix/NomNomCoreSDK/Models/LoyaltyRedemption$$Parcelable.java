/*
 * Moves LoyaltyRedemption objects in and out of an Android Parcel by wrapping one instance.
 * writeToParcel and the CREATOR each begin with a new IdentityCollection and delegate to the
 * static write and read methods. These walk the eleven fields in one fixed order, so adding,
 * removing or reordering a field must be done identically in both. The identity map makes an
 * object met twice in one write go out once and come back as the same instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedemption$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption> {

    private com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption;

    public LoyaltyRedemption$$Parcelable(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption) {
        this.redemption = redemption;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(redemption, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the redemption has not been written with this map yet; any other key is written
        // alone, and read resolves it to the object already rebuilt.
        int identity = identityMap.getKey(redemption);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(redemption));
            // Both ids are written as longs to match their long fields; the three Dates go through
            // writeSerializable and are cast back to Date on read.
            parcel.writeLong(redemption.getRedeemableId());
            parcel.writeSerializable(redemption.getCreatedAt());
            parcel.writeString(redemption.getRedeemableName());
            parcel.writeDouble(redemption.getRedeemedValue());
            parcel.writeString(redemption.getImageUrl());
            parcel.writeLong(redemption.getRedemptionId());
            parcel.writeString(redemption.getTrackingCode());
            parcel.writeString(redemption.getMessage());
            parcel.writeSerializable(redemption.getExpiringAt());
            // Status is stored by its enum constant name, not by its lower-case val, so Honoured
            // is written as "Honoured"; a null status is written as a null string so that read can
            // restore null.
            com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption.LoyaltyRedemptionStatus status = redemption.getStatus();
            parcel.writeString(status == null ? null : status.name());
            parcel.writeSerializable(redemption.getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption getParcel() {
        return redemption;
    }

    public static final Parcelable.Creator<LoyaltyRedemption$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyRedemption$$Parcelable>() {
        @Override
        public LoyaltyRedemption$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedemption$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedemption$$Parcelable[] newArray(int size) {
            return new LoyaltyRedemption$$Parcelable[size];
        }
    };

    public static com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption read(Parcel parcel, IdentityCollection identityMap) {
        com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption redemption;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption) identityMap.get(identity);
        }
        // Reserving a slot before reading the fields means a back-reference to this key during
        // construction hits isReserved and throws ParcelerRuntimeException.
        int reservation = identityMap.reserve();
        redemption = new com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption();
        identityMap.put(reservation, redemption);
        redemption.setRedeemableId(parcel.readLong());
        redemption.setCreatedAt((Date) parcel.readSerializable());
        redemption.setRedeemableName(parcel.readString());
        redemption.setRedeemedValue(parcel.readDouble());
        redemption.setImageUrl(parcel.readString());
        redemption.setRedemptionId(parcel.readLong());
        redemption.setTrackingCode(parcel.readString());
        redemption.setMessage(parcel.readString());
        redemption.setExpiringAt((Date) parcel.readSerializable());
        String status = parcel.readString();
        // Enum.valueOf needs the exact constant name and throws IllegalArgumentException for any
        // other string, so renaming a constant breaks parcels written with the old name.
        redemption.setStatus(status == null ? null : Enum.valueOf(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption.LoyaltyRedemptionStatus.class, status));
        redemption.setUpdatedAt((Date) parcel.readSerializable());
        identityMap.put(identity, redemption);
        return redemption;
    }
}
