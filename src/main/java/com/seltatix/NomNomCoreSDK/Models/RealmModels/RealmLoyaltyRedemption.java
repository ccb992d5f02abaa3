/*
 * Stores one loyalty redemption as a Realm row keyed by redemptionId, and converts it to and from
 * the plain LoyaltyRedemption model. Each public getter and setter delegates to a realmGet$ or
 * realmSet$ accessor, and the copying constructor and loyaltyRedemption() use the same accessors.
 * A Realm proxy subclass that overrides those accessors therefore reads and writes the stored row,
 * while a plain instance simply uses its own fields. The status enum is kept as a string in the
 * row and becomes an enum again only when converted back.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;

import io.realm.RealmLoyaltyRedemptionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RealmLoyaltyRedemption extends RealmObject implements RealmLoyaltyRedemptionRealmProxyInterface {
    /**
     * As the Realm primary key, redemptionId must be unique among stored redemptions.
     */
    @PrimaryKey
    private long redemptionId;
    private String trackingCode;
    /**
     * Holds the string form of LoyaltyRedemptionStatus: it is written from the enum's val in the
     * copying constructor and read back through fromString in loyaltyRedemption().
     */
    private String status;
    private String imageUrl;
    private String message;
    private long redeemableId;
    private String redeemableName;
    private double redeemedValue;
    private Date createdAt;
    private Date updatedAt;
    private Date expiringAt;

    /**
     * Realm needs a no-argument constructor. When Realm instantiates its proxy subclass, the
     * instanceof check injects the object context so the accessors are bound to the row. For a
     * plain instance the check is false and nothing else happens.
     */
    public RealmLoyaltyRedemption() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public Date getExpiringAt() {
        return realmGet$expiringAt();
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public String getMessage() {
        return realmGet$message();
    }

    public long getRedeemableId() {
        return realmGet$redeemableId();
    }

    public String getRedeemableName() {
        return realmGet$redeemableName();
    }

    public double getRedeemedValue() {
        return realmGet$redeemedValue();
    }

    public long getRedemptionId() {
        return realmGet$redemptionId();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getTrackingCode() {
        return realmGet$trackingCode();
    }

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    /**
     * Builds a detached LoyaltyRedemption by reading every column through the public getters, so
     * on a managed object it copies the row's current values. The status string is mapped back to
     * the enum with LoyaltyRedemptionStatus.fromString, and the Date references are handed over as
     * read.
     */
    public LoyaltyRedemption loyaltyRedemption() {
        LoyaltyRedemption redemption = new LoyaltyRedemption();
        redemption.setRedemptionId(getRedemptionId());
        redemption.setTrackingCode(getTrackingCode());
        redemption.setStatus(LoyaltyRedemption.LoyaltyRedemptionStatus.fromString(getStatus()));
        redemption.setImageUrl(getImageUrl());
        redemption.setMessage(getMessage());
        redemption.setRedeemableId(getRedeemableId());
        redemption.setRedeemableName(getRedeemableName());
        redemption.setRedeemedValue(getRedeemedValue());
        redemption.setCreatedAt(getCreatedAt());
        redemption.setUpdatedAt(getUpdatedAt());
        redemption.setExpiringAt(getExpiringAt());

        return redemption;
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public void setExpiringAt(Date expiringAt) {
        realmSet$expiringAt(expiringAt);
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public void setRedeemableId(long redeemableId) {
        realmSet$redeemableId(redeemableId);
    }

    public void setRedeemableName(String redeemableName) {
        realmSet$redeemableName(redeemableName);
    }

    public void setRedeemedValue(double redeemedValue) {
        realmSet$redeemedValue(redeemedValue);
    }

    public void setRedemptionId(long redemptionId) {
        realmSet$redemptionId(redemptionId);
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setTrackingCode(String trackingCode) {
        realmSet$trackingCode(trackingCode);
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    /**
     * Copies a plain LoyaltyRedemption into a new unmanaged Realm object, field by field, through
     * the realmSet$ accessors. The source's status must be non-null, because its val is read
     * without a check. The Date references are stored as given.
     */
    public RealmLoyaltyRedemption(LoyaltyRedemption redemption) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$redemptionId(redemption.getRedemptionId());
        realmSet$trackingCode(redemption.getTrackingCode());
        // Stores the enum's val string, which is the same form that fromString reads back in
        // loyaltyRedemption().
        realmSet$status(redemption.getStatus().val);
        realmSet$imageUrl(redemption.getImageUrl());
        realmSet$message(redemption.getMessage());
        realmSet$redeemableId(redemption.getRedeemableId());
        realmSet$redeemableName(redemption.getRedeemableName());
        realmSet$redeemedValue(redemption.getRedeemedValue());
        realmSet$createdAt(redemption.getCreatedAt());
        realmSet$updatedAt(redemption.getUpdatedAt());
        realmSet$expiringAt(redemption.getExpiringAt());
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only methods that touch the fields directly,
     * and a proxy subclass overrides them to reach the database. A new column therefore needs its
     * own pair here, and its public getter and setter must route through that pair.
     */
    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Date realmGet$expiringAt() {
        return expiringAt;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public long realmGet$redeemableId() {
        return redeemableId;
    }

    @Override
    public String realmGet$redeemableName() {
        return redeemableName;
    }

    @Override
    public double realmGet$redeemedValue() {
        return redeemedValue;
    }

    @Override
    public long realmGet$redemptionId() {
        return redemptionId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$trackingCode() {
        return trackingCode;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$expiringAt(Date expiringAt) {
        this.expiringAt = expiringAt;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$redeemableId(long redeemableId) {
        this.redeemableId = redeemableId;
    }

    @Override
    public void realmSet$redeemableName(String redeemableName) {
        this.redeemableName = redeemableName;
    }

    @Override
    public void realmSet$redeemedValue(double redeemedValue) {
        this.redeemedValue = redeemedValue;
    }

    @Override
    public void realmSet$redemptionId(long redemptionId) {
        this.redemptionId = redemptionId;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$trackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
