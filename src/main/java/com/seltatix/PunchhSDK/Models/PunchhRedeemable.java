/*
 * Holds one redeemable reward offer as Gson maps it from JSON and copies it into either of two
 * core models, LoyaltyRedeemableReward or Redeemable. Both conversion methods set the same seven
 * values from the same fields and return a new object on each call. The getters and setters only
 * read and write those fields.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.Redeemable;

public class PunchhRedeemable {
    @SerializedName("name")
    private String redeemableName;
    @SerializedName("description")
    private String description;
    @SerializedName("redeemable_id")
    private int redeemableId;
    /**
     * The point cost is a whole number. A missing key leaves 0, and both conversions copy that 0
     * unchanged.
     */
    @SerializedName("points_required_to_redeem")
    private int pointsRequiredToRedeem;
    @SerializedName("redeemable_image_url")
    private String redeemableImageUrl;
    /**
     * The properties and meta data arrive as plain strings. Nothing here parses them, and both
     * conversions pass the text through as it is.
     */
    @SerializedName("redeemable_properties")
    private String redeemableProperties;
    @SerializedName("meta_data")
    private String metaData;

    public String getDescription() {
        return this.description;
    }

    public String getMetaData() {
        return this.metaData;
    }

    public String getName() {
        return this.redeemableName;
    }

    public int getPointsRequiredToRedeem() {
        return this.pointsRequiredToRedeem;
    }

    public int getRedeemableId() {
        return this.redeemableId;
    }

    public String getRedeemableImageUrl() {
        return this.redeemableImageUrl;
    }

    public String getRedeemableProperties() {
        return this.redeemableProperties;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.redeemableName = name;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }

    /**
     * PunchhProgramMeta.toLoyaltyProgram calls this for each entry of the program's redeemable
     * list. Each entry becomes one reward with the same id, name, description, points, image URL,
     * properties and meta data.
     */
    public LoyaltyRedeemableReward toLoyaltyRedeemableReward() {
        LoyaltyRedeemableReward reward = new LoyaltyRedeemableReward();
        reward.setRedeemableId(this.redeemableId);
        reward.setDescription(this.description);
        reward.setName(this.redeemableName);
        reward.setPointsRequiredToRedeem(this.pointsRequiredToRedeem);
        reward.setRedeemableImageUrl(this.redeemableImageUrl);
        reward.setRedeemableProperties(this.redeemableProperties);
        reward.setMetaData(this.metaData);
        return reward;
    }

    /**
     * This is the same seven-value copy as toLoyaltyRedeemableReward, but into the Redeemable
     * type. A change to one mapping has to be repeated in the other to keep the two matching.
     */
    public Redeemable toRedeemable() {
        Redeemable redeemable = new Redeemable();
        redeemable.setRedeemableImageUrl(this.redeemableImageUrl);
        redeemable.setRedeemableProperties(this.redeemableProperties);
        redeemable.setRedeemableId(this.redeemableId);
        redeemable.setName(this.redeemableName);
        redeemable.setDescription(this.description);
        redeemable.setPointsRequiredToRedeem(this.pointsRequiredToRedeem);
        redeemable.setMetaData(this.metaData);
        return redeemable;
    }
}
