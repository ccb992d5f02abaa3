/*
 * Holds one redemption in public fields as Gson maps it from JSON, and converts it with
 * toLoyaltyRedemption into the core LoyaltyRedemption. PunchhReward calls that conversion for its
 * nested redemption_details.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;

import java.util.Date;

public class PunchhRedemption {
    @SerializedName("redeemable_id")
    public int redeemableId;
    @SerializedName("redemption_id")
    public int redemptionId;
    @SerializedName("redemption_tracking_code")
    public String redemptionTrackingCode;
    @SerializedName("redemption_status")
    public String redemptionStatus;
    @SerializedName("redemption_image_url")
    public String redemptionImageUrl;
    @SerializedName("redemption_message")
    public String redemptionMessage;
    /**
     * The redeemed value is a double, and a missing key leaves it at 0.0.
     */
    @SerializedName("redeemed_value")
    public double redeemedValue;
    @SerializedName("redeemable_name")
    public String redeemableName;
    @SerializedName("expiring_at")
    public Date expiringAt;
    @SerializedName("created_at")
    public Date createdAt;
    @SerializedName("updated_at")
    public Date updatedAt;

    /**
     * Each constant stores its lowercase JSON text in val; for example, Honoured holds "honoured".
     */
    public enum PunchhRedemptionStatus {
        Redeemable("redeemable"),
        Expired("expired"),
        Honoured("honoured"),
        Cancelled("cancelled");

        public String val;

        PunchhRedemptionStatus(String val) {
            this.val = val;
        }
    }

    public LoyaltyRedemption toLoyaltyRedemption() {
        LoyaltyRedemption redemption = new LoyaltyRedemption();
        redemption.setRedeemableId(this.redeemableId);
        redemption.setTrackingCode(this.redemptionTrackingCode);
        // The raw redemption_status text goes into LoyaltyRedemptionStatus.fromString rather than
        // being matched here. What an unknown or null string yields depends on that method.
        redemption.setStatus(LoyaltyRedemption.LoyaltyRedemptionStatus.fromString(this.redemptionStatus));
        redemption.setImageUrl(this.redemptionImageUrl);
        redemption.setMessage(this.redemptionMessage);
        redemption.setRedemptionId(this.redemptionId);
        redemption.setRedeemableName(this.redeemableName);
        redemption.setRedeemedValue(this.redeemedValue);
        redemption.setCreatedAt(this.createdAt);
        redemption.setUpdatedAt(this.updatedAt);
        redemption.setExpiringAt(this.expiringAt);
        return redemption;
    }
}
