/*
 * Holds one reward in public fields as Gson maps it from JSON, possibly with a nested redemption,
 * and converts it into the core LoyaltyReward. toLoyaltyReward copies most values directly. It
 * converts the nested redemption through PunchhRedemption.toLoyaltyRedemption and the campaign
 * type through the core fromString.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import java.util.Date;

public class PunchhReward {
    @SerializedName("reward_id")
    public long rewardId;
    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("reward_image_url")
    public String rewardImageUrl;
    @SerializedName("becomes_available_at")
    public Date becomesAvailableAt;
    @SerializedName("expiring_at")
    public Date expiringAt;
    @SerializedName("read_at")
    public Date readAt;
    @SerializedName("created_at")
    public Date createdAt;
    @SerializedName("campaign_type")
    public String campaignType;
    @SerializedName("reward_properties")
    public String rewardProperties;
    @SerializedName("discount_channel")
    public String discountChannel;
    @SerializedName("meta_data")
    public String metaData;
    /**
     * The store numbers are kept as a string array and are not carried into the LoyaltyReward.
     */
    @SerializedName("store_numbers")
    public String[] storeNumbers;

    @SerializedName("redemption_details")
    public PunchhRedemption redemptionDetails;

    public LoyaltyReward toLoyaltyReward() {
        LoyaltyReward reward = new LoyaltyReward();
        reward.setRewardId(this.rewardId);
        reward.setName(this.name);
        reward.setDescription(this.description);
        reward.setImageUrl(this.rewardImageUrl);
        reward.setAvailableFrom(this.becomesAvailableAt);
        reward.setExpiresOn(this.expiringAt);
        reward.setReadAt(this.readAt);
        reward.setCreatedAt(this.createdAt);
        // When redemption_details is absent, the new LoyaltyReward keeps whatever redemption it
        // starts with. Only a present redemption is converted and set.
        if (this.redemptionDetails != null)
            reward.setLoyaltyRedemption(this.redemptionDetails.toLoyaltyRedemption());
        // The raw campaign_type text goes to fromString, so the result for a null or unknown value
        // is up to that method.
        reward.setCampaignType(LoyaltyReward.LoyaltyRewardCampaign.fromString(this.campaignType));
        reward.setRewardProperties(this.rewardProperties);
        reward.setDiscountChannel(this.discountChannel);
        reward.setMetaData(this.metaData);
        return reward;
    }
}
