/*
 * Wraps a RealmLoyaltyTier so it can travel in an Android Parcel, writing and reading its nine
 * properties in one fixed order. write and read share an IdentityCollection that maps each
 * instance to an integer key. The first time an instance is seen, its key and fields are written;
 * later occurrences write only the key, so read can hand back the same object. CREATOR and
 * writeToParcel each start a fresh IdentityCollection, so this sharing spans a single call.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RealmLoyaltyTier$$Parcelable implements Parcelable, ParcelWrapper<RealmLoyaltyTier> {
    private RealmLoyaltyTier realmLoyaltyTier;

    /**
     * Android calls CREATOR to rebuild the wrapper from a Parcel. It unwraps the tier through
     * read, starting from an empty identity map.
     */
    public static final Parcelable.Creator<RealmLoyaltyTier$$Parcelable> CREATOR = new Creator<RealmLoyaltyTier$$Parcelable>() {
        @Override
        public RealmLoyaltyTier$$Parcelable createFromParcel(Parcel parcel) {
            return new RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public RealmLoyaltyTier$$Parcelable[] newArray(int size) {
            return new RealmLoyaltyTier$$Parcelable[size];
        }
    };

    /**
     * The tier may be null here, but writeToParcel would then fail when write reads the tier's
     * getters.
     */
    public RealmLoyaltyTier$$Parcelable(RealmLoyaltyTier tier) {
        this.realmLoyaltyTier = tier;
    }

    @Override
    public RealmLoyaltyTier getParcel() {
        return this.realmLoyaltyTier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.realmLoyaltyTier, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Reads an identity key first. A key already in the map returns the existing instance. A new
     * key reserves a slot, fills a new tier and then records the tier under that key. A key that
     * is known but still reserved means an instance loop, and reading stops with a
     * ParcelerRuntimeException.
     */
    public static RealmLoyaltyTier read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        RealmLoyaltyTier result;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            result = (RealmLoyaltyTier) identityMap.get(identity);
        } else {
            int reservation = identityMap.reserve();
            RealmLoyaltyTier tier = new RealmLoyaltyTier();
            identityMap.put(reservation, tier);
            // The reads must mirror write's order exactly: int minimumPoints, int maximumPoints,
            // double currencyEarned, long tierId, String name, double pointsMultiplier, String
            // description, int pointsConversionThreshold, String backgroundImageUrl. Any mismatch
            // shifts every later value.
            tier.setMinimumPoints(parcel.readInt());
            tier.setMaximumPoints(parcel.readInt());
            tier.setCurrencyEarned(parcel.readDouble());
            tier.setTierId(parcel.readLong());
            tier.setName(parcel.readString());
            tier.setPointsMultiplier(parcel.readDouble());
            tier.setDescription(parcel.readString());
            tier.setPointsConversionThreshold(parcel.readInt());
            tier.setBackgroundImageUrl(parcel.readString());
            identityMap.put(identity, tier);
            result = tier;
        }

        return result;
    }

    /**
     * getKey returns -1 for an instance not yet in the map; put then assigns a new key, which is
     * written ahead of the fields. For example, writing the same tier twice with one map emits its
     * key plus nine fields the first time and only its key the second time.
     */
    public static void write(RealmLoyaltyTier tier, Parcel parcel, int flags, IdentityCollection identityMap) {
        int key = identityMap.getKey(tier);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            parcel.writeInt(identityMap.put(tier));
            parcel.writeInt(tier.getMinimumPoints());
            parcel.writeInt(tier.getMaximumPoints());
            parcel.writeDouble(tier.getCurrencyEarned());
            parcel.writeLong(tier.getTierId());
            parcel.writeString(tier.getName());
            parcel.writeDouble(tier.getPointsMultiplier());
            parcel.writeString(tier.getDescription());
            parcel.writeInt(tier.getPointsConversionThreshold());
            parcel.writeString(tier.getBackgroundImageUrl());
        }

    }
}
