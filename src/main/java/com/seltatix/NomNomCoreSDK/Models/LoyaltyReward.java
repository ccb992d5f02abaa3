/*
 * Models one loyalty reward: campaign type, optional redemption, dates, text fields, and a
 * rewardId that alone decides equals and hashCode. LoyaltyReward$$Parcelable uses the public
 * no-arg constructor and the @ParcelProperty getter and setter pairs to pack and unpack it. The
 * second constructor builds a reward from a LoyaltyRedeemableReward and an optional
 * LoyaltyRedemption. rewardProperties is a free string that the is* helpers search for markers,
 * either raw channel words or dotted tokens.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;

import io.realm.annotations.PrimaryKey;

import java.util.Calendar;
import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class LoyaltyReward {

    /**
     * value is the lowercase text that fromString matches, while parceling uses the constant name
     * instead.
     */
    public enum LoyaltyRewardCampaign {

        Loyalty("loyalty"),
        Other("other");

        public String value;

        private LoyaltyRewardCampaign(String value) {
            this.value = value;
        }

        /**
         * Matches each value ignoring case; null or no match gives Other, so the result is never
         * null. For example, "LOYALTY" gives Loyalty and "promo" gives Other.
         */
        public static LoyaltyRewardCampaign fromString(String text) {
            if (text != null) {
                for (LoyaltyRewardCampaign campaign : LoyaltyRewardCampaign.values()) {
                    if (text.equalsIgnoreCase(campaign.value)) {
                        return campaign;
                    }
                }
            }
            return Other;
        }
    }

    private int quantityAvailable;
    private LoyaltyRewardCampaign campaignType;
    private LoyaltyRedemption loyaltyRedemption;
    private String discountChannel;
    private String description;
    private Date readAt;
    private Date availableFrom;
    private String reference;
    private String externalReference;
    private Date createdAt;
    private String metaData;
    /**
     * Realm primary key, and also the only field that equals compares and hashCode hashes.
     */
    @PrimaryKey
    private long rewardId;
    /**
     * setRewardProperties stores this exactly as given; only setRewardPropertiesString rewrites it
     * to one of the dotted tokens.
     */
    private String rewardProperties;
    private String imageUrl;
    private String name;
    private Date expiresOn;


    /**
     * LoyaltyReward$$Parcelable.read needs this, because it creates an empty reward and fills it
     * through the setters.
     */
    public LoyaltyReward() {
    }

    @ParcelProperty("quantityAvailable")
    public int getQuantityAvailable() {
        return quantityAvailable;
    }

    @ParcelProperty("campaignType")
    public LoyaltyRewardCampaign getCampaignType() {
        return campaignType;
    }

    @ParcelProperty("loyaltyRedemption")
    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    @ParcelProperty("discountChannel")
    public String getDiscountChannel() {
        return discountChannel;
    }

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    @ParcelProperty("readAt")
    public Date getReadAt() {
        return readAt;
    }

    @ParcelProperty("availableFrom")
    public Date getAvailableFrom() {
        return availableFrom;
    }

    @ParcelProperty("reference")
    public String getReference() {
        return reference;
    }

    @ParcelProperty("externalReference")
    public String getExternalReference() {
        return externalReference;
    }

    @ParcelProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @ParcelProperty("metaData")
    public String getMetaData() {
        return metaData;
    }

    @ParcelProperty("rewardId")
    public long getRewardId() {
        return rewardId;
    }

    @ParcelProperty("rewardProperties")
    public String getRewardProperties() {
        return rewardProperties;
    }

    @ParcelProperty("imageUrl")
    public String getImageUrl() {
        return imageUrl;
    }

    @ParcelProperty("name")
    public String getName() {
        return name;
    }

    @ParcelProperty("expiresOn")
    public Date getExpiresOn() {
        return expiresOn;
    }


    /**
     * Reduces channel words to one token. Null or empty gives .None; All_Orders, or both
     * In-Store_Orders_Only and Online_Orders_Only, gives .Both; the in-store word alone gives
     * .OnlyRedeem; the online word alone gives .OnlyOrder; anything else gives .None. For example,
     * "In-Store_Orders_Only,Online_Orders_Only" becomes .Both.
     */
    private void setRewardPropertiesString(String rewardProperties) {
        if (rewardProperties == null || rewardProperties.isEmpty()) {
            this.rewardProperties = ".None";
        } else {
            // All_Orders wins even when only one of the other two words also appears.
            if (rewardProperties.contains("All_Orders") || (rewardProperties.contains("In-Store_Orders_Only") && rewardProperties.contains("Online_Orders_Only"))) {
                this.rewardProperties = ".Both";
            } else if (rewardProperties.contains("In-Store_Orders_Only")) {
                this.rewardProperties = ".OnlyRedeem";
            } else if (rewardProperties.contains("Online_Orders_Only")) {
                this.rewardProperties = ".OnlyOrder";
            } else {
                this.rewardProperties = ".None";
            }

        }

    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof LoyaltyReward))
            return false;
        LoyaltyReward compare = (LoyaltyReward) o;
        // Two rewards with the same rewardId are equal whatever their other fields hold; null or a
        // non-LoyaltyReward gives false.
        return compare.getRewardId() == getRewardId();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its two halves, which stays consistent with
        // equals. For example, rewardId 0x100000005 gives high half 1 XOR low half 5, which is 4.
        return (int) (rewardId ^ (rewardId >>> 32));
    }

    /**
     * Compares availableFrom, after FormatterMap.timeSince1970 converts it, with the current time
     * in epoch milliseconds, and is true only when the converted value is greater. A null
     * availableFrom gives false.
     */
    public boolean isFuture() {
        if (availableFrom != null) {
            double availableTime = FormatterMap.timeSince1970(availableFrom);
            double currentTime = Calendar.getInstance().getTime().getTime();
            return availableTime > currentTime;
        }

        return false;
    }

    public boolean isAvailableNow() {
        // The exact complement of isFuture, so a reward with no availableFrom counts as available
        // now.
        return !isFuture();
    }

    /**
     * This and the next two look for raw channel words in rewardProperties; null gives false.
     */
    public boolean isForAllOrders() {
        return rewardProperties != null && rewardProperties.contains("All_Orders");
    }

    public boolean isForInStores() {
        return rewardProperties != null && rewardProperties.contains("In-Store_Orders_Only");
    }

    public boolean isForOnlineOrderOnly() {
        return rewardProperties != null && rewardProperties.contains("Online_Orders_Only");
    }

    /**
     * This and the next three look for the dotted tokens that setRewardPropertiesString writes. A
     * raw string stored by setRewardProperties matches only if it contains the token text itself.
     */
    public boolean isOnlyOrder() {
        return rewardProperties != null && rewardProperties.contains(".OnlyOrder");
    }

    public boolean isOnlyRedeem() {
        return rewardProperties != null && rewardProperties.contains(".OnlyRedeem");
    }

    public boolean isBoth() {
        return rewardProperties != null && rewardProperties.contains(".Both");
    }

    public boolean isNone() {
        return rewardProperties != null && rewardProperties.contains(".None");
    }

    @ParcelProperty("quantityAvailable")
    public void setQuantityAvailable(int quantityAvailable) {
        this.quantityAvailable = quantityAvailable;
    }

    @ParcelProperty("campaignType")
    public void setCampaignType(LoyaltyRewardCampaign campaignType) {
        this.campaignType = campaignType;
    }

    @ParcelProperty("loyaltyRedemption")
    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    @ParcelProperty("discountChannel")
    public void setDiscountChannel(String discountChannel) {
        this.discountChannel = discountChannel;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @ParcelProperty("readAt")
    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    @ParcelProperty("availableFrom")
    public void setAvailableFrom(Date availableFrom) {
        this.availableFrom = availableFrom;
    }

    @ParcelProperty("reference")
    public void setReference(String reference) {
        this.reference = reference;
    }

    @ParcelProperty("externalReference")
    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    @ParcelProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @ParcelProperty("metaData")
    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    @ParcelProperty("rewardId")
    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    @ParcelProperty("rewardProperties")
    public void setRewardProperties(String rewardProperties) {
        this.rewardProperties = rewardProperties;
    }

    @ParcelProperty("imageUrl")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @ParcelProperty("expiresOn")
    public void setExpiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }


    public LoyaltyReward(LoyaltyRedeemableReward loyaltyRedeemableReward, LoyaltyRedemption lr) {
        // rewardId comes from the redeemable id of the source reward.
        this.rewardId = loyaltyRedeemableReward.getRedeemableId();
        this.name = loyaltyRedeemableReward.getName();
        this.description = loyaltyRedeemableReward.getDescription();
        this.imageUrl = loyaltyRedeemableReward.getRedeemableImageUrl();

        // With no redemption, availableFrom, expiresOn, createdAt and loyaltyRedemption stay null,
        // so isFuture returns false.
        if (lr != null) {
            // availableFrom and createdAt both take the redemption's creation time.
            this.availableFrom = lr.getCreatedAt();
            this.expiresOn = lr.getExpiringAt();
            this.createdAt = lr.getCreatedAt();
            this.loyaltyRedemption = lr;
        }
        // Rewards built this way always get the Loyalty campaign.
        this.campaignType = LoyaltyRewardCampaign.Loyalty;

        // The raw properties string is kept as it is, so the channel-word checks apply to it
        // directly.
        this.rewardProperties = loyaltyRedeemableReward.getRedeemableProperties();
        this.metaData = loyaltyRedeemableReward.getMetaData();

    }

}
