/*
 * Packs a LoyaltyTier into an Android Parcel and unpacks it, using the same identity scheme as the
 * reward wrapper. write sends an identity int and then the nine fields, and read takes them back
 * in the same order through the tier's setters. IdentityCollection maps identity numbers to
 * instances within one pack or unpack, so a tier seen again is written only as its identity and
 * returned as the same instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyTier$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyTier> {

    private LoyaltyTier loyaltyTier$$0;

    public LoyaltyTier$$Parcelable(LoyaltyTier loyaltyTier$$0) {
        this.loyaltyTier$$0 = loyaltyTier$$0;
    }

    public static final Parcelable.Creator<LoyaltyTier$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyTier$$Parcelable>() {
        @Override
        public LoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh identity map per unparcel, matching the one writeToParcel creates.
            return new LoyaltyTier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyTier$$Parcelable[] newArray(int size) {
            return new LoyaltyTier$$Parcelable[size];
        }
    };

    public static LoyaltyTier read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity is a back-reference to a tier already read in this parcel. A reserved
        // one means that tier is still being built, which stops the read.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoyaltyTier) identityCollection.get(identity);
        }
        // Reserves a key and registers the empty tier before any of its fields are read.
        int key = identityCollection.reserve();
        LoyaltyTier loyaltyTier = new LoyaltyTier();
        identityCollection.put(key, loyaltyTier);
        // The field order here (minimumPoints, maximumPoints, currencyEarned, tierId and on)
        // differs from the declaration order and must match write exactly, with each int, double
        // and long read lining up with the same write.
        loyaltyTier.setMinimumPoints(parcel.readInt());
        loyaltyTier.setMaximumPoints(parcel.readInt());
        loyaltyTier.setCurrencyEarned(parcel.readDouble());
        loyaltyTier.setTierId(parcel.readLong());
        loyaltyTier.setName(parcel.readString());
        loyaltyTier.setPointsMultiplier(parcel.readDouble());
        loyaltyTier.setDescription(parcel.readString());
        loyaltyTier.setPointsConversionThreshold(parcel.readInt());
        loyaltyTier.setBackgroundImageUrl(parcel.readString());
        // Also stores the tier under the identity from the parcel, for later back-references.
        identityCollection.put(identity, loyaltyTier);
        return loyaltyTier;
    }

    public static void write(LoyaltyTier loyaltyTier, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(loyaltyTier);
        // Already written to this parcel, so only its identity goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // For a new tier, put returns its identity, which is written ahead of the fields.
            parcel.writeInt(identityCollection.put(loyaltyTier));
            parcel.writeInt(loyaltyTier.getMinimumPoints());
            parcel.writeInt(loyaltyTier.getMaximumPoints());
            parcel.writeDouble(loyaltyTier.getCurrencyEarned());
            parcel.writeLong(loyaltyTier.getTierId());
            parcel.writeString(loyaltyTier.getName());
            parcel.writeDouble(loyaltyTier.getPointsMultiplier());
            parcel.writeString(loyaltyTier.getDescription());
            parcel.writeInt(loyaltyTier.getPointsConversionThreshold());
            parcel.writeString(loyaltyTier.getBackgroundImageUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with a new identity map.
        write(loyaltyTier$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public LoyaltyTier getParcel() {
        return loyaltyTier$$0;
    }


}
