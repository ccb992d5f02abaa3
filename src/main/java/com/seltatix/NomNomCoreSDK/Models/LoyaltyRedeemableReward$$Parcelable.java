/*
 * Converts LoyaltyRedeemableReward objects to and from an Android Parcel by wrapping one instance.
 * writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods. Other wrappers can call these with a shared map, so one object reached
 * twice is written once and read back as the same instance. Both methods walk the seven fields in
 * one fixed order, and that order alone lines the bytes up between writer and reader.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoyaltyRedeemableReward$$Parcelable implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward> {

    private com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward;

    public LoyaltyRedeemableReward$$Parcelable(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward) {
        this.reward = reward;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(reward, parcel, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written with this map; otherwise only its
        // earlier key goes out, and read resolves that key to the instance already built.
        int identity = identityMap.getKey(reward);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the key that is written ahead of the fields; the field order below must
            // match read exactly, because a Parcel carries no field names.
            parcel.writeInt(identityMap.put(reward));
            parcel.writeInt(reward.getRedeemableId());
            parcel.writeString(reward.getMetaData());
            parcel.writeString(reward.getRedeemableProperties());
            parcel.writeString(reward.getName());
            parcel.writeInt(reward.getPointsRequiredToRedeem());
            parcel.writeString(reward.getDescription());
            parcel.writeString(reward.getRedeemableImageUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward getParcel() {
        return reward;
    }

    public static final Parcelable.Creator<LoyaltyRedeemableReward$$Parcelable> CREATOR = new Parcelable.Creator<LoyaltyRedeemableReward$$Parcelable>() {
        @Override
        public LoyaltyRedeemableReward$$Parcelable createFromParcel(Parcel parcel) {
            return new LoyaltyRedeemableReward$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LoyaltyRedeemableReward$$Parcelable[] newArray(int size) {
            return new LoyaltyRedeemableReward$$Parcelable[size];
        }
    };

    public static com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward read(Parcel parcel, IdentityCollection identityMap) {
        com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward reward;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward) identityMap.get(identity);
        }
        // A placeholder is reserved before the fields are read, so a reference back to this key
        // during construction is caught by isReserved above and ends in ParcelerRuntimeException
        // instead of recursing.
        int reservation = identityMap.reserve();
        reward = new com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward();
        identityMap.put(reservation, reward);
        reward.setRedeemableId(parcel.readInt());
        reward.setMetaData(parcel.readString());
        reward.setRedeemableProperties(parcel.readString());
        reward.setName(parcel.readString());
        reward.setPointsRequiredToRedeem(parcel.readInt());
        reward.setDescription(parcel.readString());
        reward.setRedeemableImageUrl(parcel.readString());
        // Registers the finished object under the key read from the parcel, so later references to
        // that key return this same instance.
        identityMap.put(identity, reward);
        return reward;
    }
}
