/*
 * Holds one gift card transaction read from JSON. The amount and balance arrive as strings, and
 * parseAmount turns them into doubles. toStoreValueCardTransaction builds the core
 * StoreValueCardTransaction and attaches a card that the caller supplies, because the payload has
 * no card of its own.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardTransaction;

import java.util.Date;

public class PunchhGiftCardTransaction {
    /**
     * Stored as the raw JSON string, which may hold a dollar sign. Read it through getAmount, not
     * directly.
     */
    @SerializedName("amount")
    private String amount;

    @SerializedName("balance")
    private String balance;

    @SerializedName("date")
    public Date date;

    @SerializedName("description")
    public String description;

    @SerializedName("event")
    public String eventName;

    @SerializedName("event_type")
    public String eventType;

    public PunchhGiftCardTransaction() {
    }

    /**
     * Null or empty input gives 0.0. Otherwise every "$" is removed and the rest goes to
     * Double.parseDouble. For example, "$12.50" becomes 12.5 and "-$5.00" becomes -5.0. Any other
     * non-numeric text, such as "1,000.00", throws NumberFormatException.
     */
    private double parseAmount(String value) {
        if (value == null || value.isEmpty()) {
            return 0.00d;
        }
        return Double.parseDouble(value.replace("$", ""));
    }

    public double getAmount() {
        return parseAmount(this.amount);
    }

    public double getBalance() {
        return parseAmount(this.balance);
    }

    /**
     * The card argument is attached as it is given, so the caller decides which core card the
     * transaction belongs to. The eventType string is mapped through
     * StoreValueCardEvent.fromString. The amount and balance go through parseAmount, so they are
     * 0.0 when missing.
     */
    public StoreValueCardTransaction toStoreValueCardTransaction(StoreValueCard storeValueCard) {
        StoreValueCardTransaction storeValueCardTransaction = new StoreValueCardTransaction();
        storeValueCardTransaction.setDate(this.date);
        storeValueCardTransaction.setEventName(this.eventName);
        storeValueCardTransaction.setEventType(StoreValueCardTransaction.StoreValueCardEvent.fromString(this.eventType));
        storeValueCardTransaction.setDescription(this.description);
        storeValueCardTransaction.setAmount(getAmount());
        storeValueCardTransaction.setBalance(getBalance());
        storeValueCardTransaction.setCard(storeValueCard);
        return storeValueCardTransaction;
    }
}
