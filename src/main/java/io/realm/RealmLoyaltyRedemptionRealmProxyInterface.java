/*
 * Declares a getter and setter for each of the eleven stored fields of a loyalty redemption, each
 * named realmGet$ or realmSet$ followed by the field name.
 */
package io.realm;

import java.util.Date;

/**
 * Accessor pairs for the redemption's stored fields. redemptionId, redeemableId and redeemedValue
 * are primitives, so they can never be null.
 */
public interface RealmLoyaltyRedemptionRealmProxyInterface {
    public long realmGet$redemptionId();
    public void realmSet$redemptionId(long value);
    public String realmGet$trackingCode();
    public void realmSet$trackingCode(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    /**
     * redeemableId is a long like redemptionId, so a redemption refers to its redeemable by number
     * rather than by a linked object.
     */
    public long realmGet$redeemableId();
    public void realmSet$redeemableId(long value);
    public String realmGet$redeemableName();
    public void realmSet$redeemableName(String value);
    public double realmGet$redeemedValue();
    public void realmSet$redeemedValue(double value);
    /**
     * The three Date fields, like the string fields, are objects and so, unlike the primitive ids
     * and value, may hold null.
     */
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$expiringAt();
    public void realmSet$expiringAt(Date value);
}
