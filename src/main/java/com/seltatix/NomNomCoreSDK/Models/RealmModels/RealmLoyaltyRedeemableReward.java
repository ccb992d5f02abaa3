/*
 * Maps one redeemable reward between the plain LoyaltyRedeemableReward model and a Realm row keyed
 * by redeemableId. The converting constructor copies all seven fields in. getLoyaltyRedeemable()
 * copies the same seven fields back into a new plain object, so a round trip preserves every
 * field. RealmLoyaltyProgram builds these rows for its redeemables list and reads them back the
 * same way.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLoyaltyRedeemableReward extends RealmObject {

    /**
     * Taken from the source reward, so rewards that share an id address the same row.
     */
    @PrimaryKey private int redeemableId;
    private String redeemableImageUrl;
    private String redeemableProperties;
    private String name;
    private String description;
    private int pointsRequiredToRedeem;
    private String metaData;

    /**
     * Empty because Realm needs a public no-argument constructor. The fields keep their Java
     * defaults, so redeemableId is 0 and the strings are null.
     */
    public RealmLoyaltyRedeemableReward() {

    }

    /**
     * Reads the source reward with no null check, so the argument must be non-null.
     */
    public RealmLoyaltyRedeemableReward(LoyaltyRedeemableReward reward) {
        setRedeemableImageUrl(reward.getRedeemableImageUrl());
        setRedeemableProperties(reward.getRedeemableProperties());
        setRedeemableId(reward.getRedeemableId());
        setName(reward.getName());
        setDescription(reward.getDescription());
        setPointsRequiredToRedeem(reward.getPointsRequiredToRedeem());
        setMetaData(reward.getMetaData());
    }

    /**
     * Builds a new plain object on each call. Changing the returned reward therefore leaves the
     * stored row as it is.
     */
    public LoyaltyRedeemableReward getLoyaltyRedeemable() {
        LoyaltyRedeemableReward reward = new LoyaltyRedeemableReward();
        reward.setRedeemableImageUrl(getRedeemableImageUrl());
        reward.setRedeemableProperties(getRedeemableProperties());
        reward.setRedeemableId(getRedeemableId());
        reward.setName(getName());
        reward.setDescription(getDescription());
        reward.setPointsRequiredToRedeem(getPointsRequiredToRedeem());
        reward.setMetaData(getMetaData());
        return reward;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public int getRedeemableId() {
        return redeemableId;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public String getRedeemableProperties() {
        return redeemableProperties;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }
}
