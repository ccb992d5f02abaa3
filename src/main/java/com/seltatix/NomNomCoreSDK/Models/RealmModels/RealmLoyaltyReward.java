/*
 * Stores one loyalty reward as a Realm row keyed by rewardId, with an optional link to a
 * RealmLoyaltyRedemption, and converts it to and from the plain LoyaltyReward model. Public
 * getters and setters delegate to realmGet$ and realmSet$ accessors, which a Realm proxy subclass
 * overrides to read and write the stored row. Both conversions nest the redemption: the copying
 * constructor builds a new RealmLoyaltyRedemption from the reward's redemption, and
 * loyaltyReward() turns the linked object back into a LoyaltyRedemption. The campaign enum is kept
 * as its value string.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import io.realm.RealmLoyaltyRewardRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmLoyaltyReward extends RealmObject implements RealmLoyaltyRewardRealmProxyInterface {
    /**
     * As the Realm primary key, rewardId must be unique among stored rewards.
     */
    @PrimaryKey
    private long rewardId;
    private String name;
    private String description;
    private String imageUrl;
    private Date availableFrom;
    private Date expiresOn;
    private Date readAt;
    private Date createdAt;
    /**
     * Link to the redemption row for this reward. It is null when the reward has no redemption,
     * and both conversions skip it in that case.
     */
    private RealmLoyaltyRedemption loyaltyRedemption;
    /**
     * Holds LoyaltyRewardCampaign's value string, or null when the source reward had no campaign
     * type.
     */
    private String campaignType;
    private String rewardProperties;
    private String discountChannel;
    private String metaData;

    /**
     * Realm needs a no-argument constructor. When Realm instantiates its proxy subclass, the
     * instanceof check injects the object context so the accessors read and write the row. On a
     * plain instance nothing else happens.
     */
    public RealmLoyaltyReward() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getAvailableFrom() {
        return realmGet$availableFrom();
    }

    public String getCampaignType() {
        return realmGet$campaignType();
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public String getDiscountChannel() {
        return realmGet$discountChannel();
    }

    public Date getExpiresOn() {
        return realmGet$expiresOn();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return realmGet$loyaltyRedemption();
    }

    public String getMetaData() {
        return realmGet$metaData();
    }

    public String getName() {
        return realmGet$name();
    }

    public Date getReadAt() {
        return realmGet$readAt();
    }

    public long getRewardId() {
        return realmGet$rewardId();
    }

    public String getRewardProperties() {
        return realmGet$rewardProperties();
    }

    /**
     * Builds a detached LoyaltyReward by reading every value through the public getters, so a
     * managed object copies its current row.
     */
    public LoyaltyReward loyaltyReward() {
        LoyaltyReward loyaltyReward = new LoyaltyReward();
        loyaltyReward.setRewardId(this.getRewardId());
        loyaltyReward.setName(this.getName());
        loyaltyReward.setDescription(this.getDescription());
        loyaltyReward.setImageUrl(this.getImageUrl());
        loyaltyReward.setAvailableFrom(this.getAvailableFrom());
        loyaltyReward.setExpiresOn(this.getExpiresOn());
        loyaltyReward.setReadAt(this.getReadAt());
        loyaltyReward.setCreatedAt(this.getCreatedAt());

        // The redemption is read once into a local, so the null check and the conversion use the
        // same object. When it is null, setLoyaltyRedemption is never called and the new reward
        // keeps whatever its own default is.
        RealmLoyaltyRedemption realmLoyaltyRedemption = this.getLoyaltyRedemption();

        if (realmLoyaltyRedemption != null) {
            // The linked redemption is converted with its own loyaltyRedemption(), so its status
            // goes through LoyaltyRedemptionStatus.fromString there.
            loyaltyReward.setLoyaltyRedemption(realmLoyaltyRedemption.loyaltyRedemption());
        }

        // The stored string goes back through LoyaltyRewardCampaign.fromString. This includes the
        // case where it is null because the source had no campaign type.
        loyaltyReward.setCampaignType(LoyaltyReward.LoyaltyRewardCampaign.fromString(this.getCampaignType()));
        loyaltyReward.setRewardProperties(this.getRewardProperties());
        loyaltyReward.setDiscountChannel(this.getDiscountChannel());
        loyaltyReward.setMetaData(this.getMetaData());

        return loyaltyReward;
    }

    public void setAvailableFrom(Date availableFrom) {
        realmSet$availableFrom(availableFrom);
    }

    public void setCampaignType(String campaignType) {
        realmSet$campaignType(campaignType);
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setDiscountChannel(String discountChannel) {
        realmSet$discountChannel(discountChannel);
    }

    public void setExpiresOn(Date expiresOn) {
        realmSet$expiresOn(expiresOn);
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        realmSet$loyaltyRedemption(loyaltyRedemption);
    }

    public void setMetaData(String metaData) {
        realmSet$metaData(metaData);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setReadAt(Date readAt) {
        realmSet$readAt(readAt);
    }

    public void setRewardId(long rewardId) {
        realmSet$rewardId(rewardId);
    }

    public void setRewardProperties(String rewardProperties) {
        realmSet$rewardProperties(rewardProperties);
    }

    /**
     * Copies a plain LoyaltyReward into a new unmanaged Realm object. A present redemption becomes
     * a new RealmLoyaltyRedemption built by that class's copying constructor, so the redemption's
     * status must then be non-null. A null redemption or a null campaign type leaves the matching
     * field null.
     */
    public RealmLoyaltyReward(LoyaltyReward reward) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$rewardId(reward.getRewardId());
        realmSet$name(reward.getName());
        realmSet$description(reward.getDescription());
        realmSet$imageUrl(reward.getImageUrl());
        realmSet$availableFrom(reward.getAvailableFrom());
        realmSet$expiresOn(reward.getExpiresOn());
        realmSet$readAt(reward.getReadAt());
        realmSet$createdAt(reward.getCreatedAt());
        if (reward.getLoyaltyRedemption() != null) {
            realmSet$loyaltyRedemption(new RealmLoyaltyRedemption(reward.getLoyaltyRedemption()));
        }
        // Only a present enum is stored, as its value string. A reward without a campaign type
        // leaves the column null instead of dereferencing a null enum.
        if (reward.getCampaignType() != null) {
            realmSet$campaignType(reward.getCampaignType().value);
        }
        realmSet$rewardProperties(reward.getRewardProperties());
        realmSet$discountChannel(reward.getDiscountChannel());
        realmSet$metaData(reward.getMetaData());
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only methods that touch the fields directly,
     * and a proxy subclass overrides them to reach the database. A new column needs its own pair
     * here, and its public accessors must route through that pair.
     */
    @Override
    public Date realmGet$availableFrom() {
        return availableFrom;
    }

    @Override
    public String realmGet$campaignType() {
        return campaignType;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$discountChannel() {
        return discountChannel;
    }

    @Override
    public Date realmGet$expiresOn() {
        return expiresOn;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public RealmLoyaltyRedemption realmGet$loyaltyRedemption() {
        return loyaltyRedemption;
    }

    @Override
    public String realmGet$metaData() {
        return metaData;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Date realmGet$readAt() {
        return readAt;
    }

    @Override
    public long realmGet$rewardId() {
        return rewardId;
    }

    @Override
    public String realmGet$rewardProperties() {
        return rewardProperties;
    }

    @Override
    public void realmSet$availableFrom(Date availableFrom) {
        this.availableFrom = availableFrom;
    }

    @Override
    public void realmSet$campaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$discountChannel(String discountChannel) {
        this.discountChannel = discountChannel;
    }

    @Override
    public void realmSet$expiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$loyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    @Override
    public void realmSet$metaData(String metaData) {
        this.metaData = metaData;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$readAt(Date readAt) {
        this.readAt = readAt;
    }

    @Override
    public void realmSet$rewardId(long rewardId) {
        this.rewardId = rewardId;
    }

    @Override
    public void realmSet$rewardProperties(String rewardProperties) {
        this.rewardProperties = rewardProperties;
    }
}
