/*
 * Copies a Gson-parsed account history entry onto the core LoyaltyTransaction. Each scalar field
 * passes across one to one, and the two nested objects are converted through their own methods
 * only when present.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;

import java.util.Date;

/**
 * Gson model of one entry of the user's account history (a check-in, a redemption, a reward
 * earned), converted to the core LoyaltyTransaction. event_value holds what the entry earned,
 * e.g. "25 points" or "+Item".
 */
public class PunchhAccountHistory {
    @SerializedName("date")
    public Date date;

    @SerializedName("event_title")
    public String eventTitle;

    @SerializedName("event_type")
    public String eventType;

    @SerializedName("event_value")
    public String eventValue;

    @SerializedName("amount")
    public double amount;

    @SerializedName("description")
    public String description;

    @SerializedName("store_number")
    public String storeNumber;

    @SerializedName("pending_refresh")
    public boolean pendingRefresh;

    @SerializedName("tip_details")
    public PunchhTipDetails tipDetails;

    @SerializedName("redemption")
    public PunchhRedemption redemption;

    /**
     * Copies every scalar field unchanged, with amount going to the event amount; a null date or
     * string stays null on the transaction.
     */
    public LoyaltyTransaction toLoyaltyTransaction() {
        LoyaltyTransaction transaction = new LoyaltyTransaction();
        transaction.setDate(this.date);
        transaction.setEventTitle(this.eventTitle);
        transaction.setEventType(this.eventType);
        transaction.setEventValue(this.eventValue);
        transaction.setEventAmount(this.amount);
        transaction.setDescription(this.description);
        transaction.setStoreNumber(this.storeNumber);
        transaction.setPendingRefresh(this.pendingRefresh);
        // Tip details and redemption may be absent from the JSON. In that case their setters are
        // not called, so the transaction keeps its own values for them.
        if (this.tipDetails != null) transaction.setTipDetails(this.tipDetails.toTipDetails());
        if (this.redemption != null) transaction.setLoyaltyRedemption(this.redemption.toLoyaltyRedemption());
        return transaction;
    }
}
