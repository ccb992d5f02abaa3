/*
 * Declares a getter and setter for each of the thirteen stored fields of a loyalty reward, each
 * named realmGet$ or realmSet$ followed by the field name. rewardId is the only primitive; the
 * rest are strings, dates or the one link.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption;

import java.util.Date;

/**
 * Accessor pairs for the reward's stored fields. loyaltyRedemption is a link to one
 * RealmLoyaltyRedemption and may be null.
 */
public interface RealmLoyaltyRewardRealmProxyInterface {
    public long realmGet$rewardId();
    public void realmSet$rewardId(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    /**
     * availableFrom, expiresOn, readAt and createdAt are Date objects and so may be null.
     */
    public Date realmGet$availableFrom();
    public void realmSet$availableFrom(Date value);
    public Date realmGet$expiresOn();
    public void realmSet$expiresOn(Date value);
    public Date realmGet$readAt();
    public void realmSet$readAt(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    /**
     * The link is typed as the RealmLoyaltyRedemption model class, so reading it gives a whole
     * object, not an id.
     */
    public RealmLoyaltyRedemption realmGet$loyaltyRedemption();
    public void realmSet$loyaltyRedemption(RealmLoyaltyRedemption value);
    public String realmGet$campaignType();
    public void realmSet$campaignType(String value);
    /**
     * rewardProperties and metaData are plain strings; any structure they carry is not declared
     * here.
     */
    public String realmGet$rewardProperties();
    public void realmSet$rewardProperties(String value);
    public String realmGet$discountChannel();
    public void realmSet$discountChannel(String value);
    public String realmGet$metaData();
    public void realmSet$metaData(String value);
}
