/*
 * Packs a LoyaltyReward into an Android Parcel and rebuilds it from one. write sends an identity
 * int and then every field in a fixed order. read takes the fields back in exactly that order
 * through the model's setters. The nested LoyaltyRedemption goes through its own wrapper and
 * shares the same IdentityCollection. The collection maps identity numbers to instances for one
 * top-level pack or unpack, so an object met twice is written once, later sent only as its
 * identity, and comes back as the same instance.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyReward$$Parcelable implements Parcelable, ParcelWrapper<LoyaltyReward> {

    private LoyaltyReward loyaltyReward$$0;

    public LoyaltyReward$$Parcelable(LoyaltyReward loyaltyReward$$0) {
        this.loyaltyReward$$0 = loyaltyReward$$0;
    }

    public static final Creator<LoyaltyReward$$Parcelable> CREATOR = new Creator<LoyaltyReward$$Parcelable>() {
        @Override
        public LoyaltyReward$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per unparcel matches the fresh one in writeToParcel, so
            // identity numbers only mean something within one parcel.
            return new LoyaltyReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyReward$$Parcelable[] newArray(int size) {
            return new LoyaltyReward$$Parcelable[size];
        }
    };

    public static LoyaltyReward read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known identity is a back-reference that write sent for an object already written in
        // this parcel, and returning the stored instance keeps shared references shared. A
        // reserved entry means the object is still being built, so reading cannot go on.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoyaltyReward) identityCollection.get(identity);
        }

        // The empty reward is registered before its fields are read, because reading the nested
        // LoyaltyRedemption continues with the same collection.
        int key = identityCollection.reserve();
        LoyaltyReward loyaltyReward = new LoyaltyReward();
        identityCollection.put(key, loyaltyReward);
        loyaltyReward.setQuantityAvailable(parcel.readInt());
        // campaignType travels as the enum constant name, such as "Loyalty" rather than its value
        // "loyalty". Null stays null, and a name not in the enum makes Enum.valueOf throw
        // IllegalArgumentException.
        String campaignType$$2 = parcel.readString();
        loyaltyReward.setCampaignType(campaignType$$2 == null ? null : (LoyaltyReward.LoyaltyRewardCampaign) Enum.valueOf(LoyaltyReward.LoyaltyRewardCampaign.class, campaignType$$2));
        loyaltyReward.setLoyaltyRedemption(LoyaltyRedemption$$Parcelable.read(parcel, identityCollection));
        loyaltyReward.setDiscountChannel(parcel.readString());
        loyaltyReward.setDescription(parcel.readString());
        // Dates go as Serializable objects, and a null written by writeSerializable reads back as
        // null.
        loyaltyReward.setReadAt((Date) parcel.readSerializable());
        loyaltyReward.setAvailableFrom((Date) parcel.readSerializable());
        loyaltyReward.setReference(parcel.readString());
        loyaltyReward.setExternalReference(parcel.readString());
        loyaltyReward.setCreatedAt((Date) parcel.readSerializable());
        loyaltyReward.setMetaData(parcel.readString());
        loyaltyReward.setRewardId(parcel.readLong());
        loyaltyReward.setRewardProperties(parcel.readString());
        loyaltyReward.setImageUrl(parcel.readString());
        loyaltyReward.setName(parcel.readString());
        loyaltyReward.setExpiresOn((Date) parcel.readSerializable());
        // Stores the finished reward under the identity read from the parcel, so later
        // back-references with that number find it.
        identityCollection.put(identity, loyaltyReward);
        return loyaltyReward;
    }

    public static void write(LoyaltyReward loyaltyReward, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // -1 means this reward has not yet been written to this parcel.
        int identity = identityCollection.getKey(loyaltyReward);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the new identity, which read sees first. The fields after it must keep
            // the same order and types as in read, or every later field is misread.
            parcel.writeInt(identityCollection.put(loyaltyReward));
            parcel.writeInt(loyaltyReward.getQuantityAvailable());
            LoyaltyReward.LoyaltyRewardCampaign campaignType = loyaltyReward.getCampaignType();
            parcel.writeString(campaignType == null ? null : campaignType.name());
            LoyaltyRedemption$$Parcelable.write(loyaltyReward.getLoyaltyRedemption(), parcel, flags, identityCollection);
            parcel.writeString(loyaltyReward.getDiscountChannel());
            parcel.writeString(loyaltyReward.getDescription());
            parcel.writeSerializable(loyaltyReward.getReadAt());
            parcel.writeSerializable(loyaltyReward.getAvailableFrom());
            parcel.writeString(loyaltyReward.getReference());
            parcel.writeString(loyaltyReward.getExternalReference());
            parcel.writeSerializable(loyaltyReward.getCreatedAt());
            parcel.writeString(loyaltyReward.getMetaData());
            parcel.writeLong(loyaltyReward.getRewardId());
            parcel.writeString(loyaltyReward.getRewardProperties());
            parcel.writeString(loyaltyReward.getImageUrl());
            parcel.writeString(loyaltyReward.getName());
            parcel.writeSerializable(loyaltyReward.getExpiresOn());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts with a new identity map.
        write(loyaltyReward$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public LoyaltyReward getParcel() {
        return loyaltyReward$$0;
    }


}
