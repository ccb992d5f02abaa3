/*
 * Holds one stored-value card event: when it happened, the amount, the resulting balance, its
 * name, description and type, and the card it belongs to. Each property is tagged with
 * @ParcelProperty, and StoreValueCardTransaction$$Parcelable reads and writes it through these
 * getters and setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class StoreValueCardTransaction {

    private String description;
    /**
     * May be null; the parcel wrapper then writes a null string and restores null.
     */
    private StoreValueCardEvent eventType;
    private String eventName;
    private Date date;
    private double balance;
    private double amount;
    private StoreValueCard card;

    public enum StoreValueCardEvent {
        Reloaded("reloaded"),
        Added("card_added"),
        Transferred("transferred"),
        Redeeemed("redemption"),
        Unknown("unknown");

        /**
         * The external string for the event, which differs from the constant name; for example,
         * Added carries card_added.
         */
        public String val;

        StoreValueCardEvent(String val) {
            this.val = val;
        }

        /**
         * Matches text against val ignoring case, so CARD_ADDED gives Added. Null, or any text
         * without a match, gives Unknown rather than null.
         */
        public static StoreValueCardEvent fromString(String text) {

            if (text != null)
                for (StoreValueCardEvent b : StoreValueCardEvent.values())
                    if (text.equalsIgnoreCase(b.val))
                        return b;
            return Unknown;
        }

    }

    @ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @ParcelProperty("balance")
    public double getBalance() {
        return balance;
    }

    @ParcelProperty("card")
    public StoreValueCard getCard() {
        return card;
    }

    @ParcelProperty("date")
    public Date getDate() {
        return date;
    }

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    @ParcelProperty("eventName")
    public String getEventName() {
        return eventName;
    }

    @ParcelProperty("eventType")
    public StoreValueCardEvent getEventType() {
        return eventType;
    }

    @ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @ParcelProperty("balance")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @ParcelProperty("card")
    public void setCard(StoreValueCard card) {
        this.card = card;
    }

    @ParcelProperty("date")
    public void setDate(Date date) {
        this.date = date;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @ParcelProperty("eventName")
    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    @ParcelProperty("eventType")
    public void setEventType(StoreValueCardEvent eventType) {
        this.eventType = eventType;
    }

}
