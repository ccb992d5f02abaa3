/*
 * Parceler-annotated bean for one redemption of a loyalty reward: the redemption and redeemable
 * ids, name, value, image link, tracking code, message, status, and created, expiring and updated
 * Dates. Identity rests on redemptionId alone. equals and hashCode both use only that field, so
 * two objects with the same id match in sets and maps whatever their other fields hold. The nested
 * status enum pairs each constant with a lower-case text value and maps incoming text to a
 * constant.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * Defines a redemption structure.
 */
@Parcel
public class LoyaltyRedemption {
    private long redemptionId;

    private Date createdAt;
    private Date expiringAt;

    private String imageUrl;

    private String message;

    private long redeemableId;

    private String redeemableName;

    private double redeemedValue;

    private String trackingCode;

    private LoyaltyRedemptionStatus status;

    private Date updatedAt;

    /**
     * Each status constant keeps a lower-case text form in val. fromString matches against val,
     * which differs from the constant name used when parcelling.
     */
    public enum LoyaltyRedemptionStatus {
        Redeemable("redeemable"),
        Expired("expired"),
        Honoured("honoured"),
        Cancelled("cancelled"),
        Unknown("unknown");

        public String val;

        LoyaltyRedemptionStatus(String status) {
            this.val = status;
        }

        /**
         * Compares the text to each val ignoring case and returns the first match, so "EXPIRED"
         * gives Expired; null, or text that matches no val, gives Unknown rather than null.
         */
        static public LoyaltyRedemptionStatus fromString(String status) {
            if (status != null) {
                for (LoyaltyRedemptionStatus b : LoyaltyRedemptionStatus.values()) {
                    if (status.equalsIgnoreCase(b.val)) {
                        return b;
                    }
                }
            }
            return Unknown;
        }
    }

    public LoyaltyRedemption() {

    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not a LoyaltyRedemption, including null, leaves this false; otherwise
        // only redemptionId is compared.
        boolean sameSame = false;

        if (object instanceof LoyaltyRedemption) {
            sameSame = (((LoyaltyRedemption) object).redemptionId == this.redemptionId);
        }

        return sameSame;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, which gives the same
        // result as Long.hashCode. For redemptionId 5 the high half is 0, so the hash is 5. Equal
        // ids give equal hashes, which keeps this consistent with equals.
        return (int) (redemptionId ^ (redemptionId >>> 32));
    }

    @ParcelProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @ParcelProperty("expiringAt")
    public Date getExpiringAt() {
        return expiringAt;
    }

    @ParcelProperty("imageUrl")
    public String getImageUrl() {
        return imageUrl;
    }

    @ParcelProperty("message")
    public String getMessage() {
        return message;
    }

    @ParcelProperty("redeemableId")
    public long getRedeemableId() {
        return redeemableId;
    }

    @ParcelProperty("redeemableName")
    public String getRedeemableName() {
        return redeemableName;
    }

    @ParcelProperty("redeemedValue")
    public double getRedeemedValue() {
        return redeemedValue;
    }

    @ParcelProperty("redemptionId")
    public long getRedemptionId() {
        return redemptionId;
    }

    @ParcelProperty("status")
    public LoyaltyRedemptionStatus getStatus() {
        return status;
    }

    @ParcelProperty("trackingCode")
    public String getTrackingCode() {
        return trackingCode;
    }

    @ParcelProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @ParcelProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @ParcelProperty("expiringAt")
    public void setExpiringAt(Date timeStamp) {
        this.expiringAt = timeStamp;
    }

    @ParcelProperty("imageUrl")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @ParcelProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    @ParcelProperty("redeemableId")
    public void setRedeemableId(long redeemableId) {
        this.redeemableId = redeemableId;
    }

    @ParcelProperty("redeemableName")
    public void setRedeemableName(String redeemableName) {
        this.redeemableName = redeemableName;
    }

    @ParcelProperty("redeemedValue")
    public void setRedeemedValue(double redeemedValue) {
        this.redeemedValue = redeemedValue;
    }

    @ParcelProperty("redemptionId")
    public void setRedemptionId(long redemptionId) {
        this.redemptionId = redemptionId;
    }

    @ParcelProperty("status")
    public void setStatus(LoyaltyRedemptionStatus status) {
        this.status = status;
    }

    @ParcelProperty("trackingCode")
    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }

    @ParcelProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
