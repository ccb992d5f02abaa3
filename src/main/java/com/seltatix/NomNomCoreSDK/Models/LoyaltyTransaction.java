/*
 * Holds one entry of a loyalty activity history: a date, a title and type, a value and amount, a
 * description, and links to a redemption, tip details and a stored-value card. Each getter and
 * setter pair is tagged with a property name for Parceler, and the wrapper reads and writes the
 * object through these accessors. Two constructors map other records into this shape, one from a
 * stored-value card transaction and one from a store check-in. Each fills fields the source lacks
 * with fixed values such as empty strings, null or zero.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.github.kevinsawicki.timeago.TimeAgo;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class LoyaltyTransaction {

    private Date date;
    private String eventTitle;
    private String storeNumber;
    private String eventType;
    private String eventValue;
    private double eventAmount;
    private LoyaltyRedemption loyaltyRedemption;
    private String description;
    private TipDetails tipDetails;
    private boolean pendingRefresh;
    private StoreValueCard card;


    /**
     * The no-argument constructor must stay, because the parcel reader creates an empty instance
     * and then fills it through the setters.
     */
    public LoyaltyTransaction() {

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

    @ParcelProperty("eventAmount")
    public double getEventAmount() {
        return eventAmount;
    }

    @ParcelProperty("eventTitle")
    public String getEventTitle() {
        return eventTitle;
    }

    @ParcelProperty("eventType")
    public String getEventType() {
        return eventType;
    }

    @ParcelProperty("eventValue")
    public String getEventValue() {
        return eventValue;
    }

    @ParcelProperty("loyaltyRedemption")
    public LoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    @ParcelProperty("storeNumber")
    public String getStoreNumber() {
        return storeNumber;
    }

    /**
     * Computed on every call by TimeAgo from the stored date; nothing is stored, and the parcel
     * wrapper does not write it.
     */
    public String getTimeAgo() {
        return new TimeAgo().timeAgo(date);
    }

    @ParcelProperty("tipDetails")
    public TipDetails getTipDetails() {
        return tipDetails;
    }

    @ParcelProperty("pendingRefresh")
    public boolean isPendingRefresh() {
        return pendingRefresh;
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

    @ParcelProperty("eventAmount")
    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    @ParcelProperty("eventTitle")
    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    @ParcelProperty("eventType")
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @ParcelProperty("eventValue")
    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    @ParcelProperty("loyaltyRedemption")
    public void setLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    @ParcelProperty("pendingRefresh")
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @ParcelProperty("storeNumber")
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    @ParcelProperty("tipDetails")
    public void setTipDetails(TipDetails tipDetails) {
        this.tipDetails = tipDetails;
    }

    /**
     * The transaction's card must be set, because its masked number is read for the description:
     * if maskedCardNumber returns X, the description becomes "Card X". Type and value become empty
     * strings, the store number null, and the refresh flag false.
     */
    public LoyaltyTransaction(StoreValueCardTransaction transaction) {
        this.date = transaction.getDate();
        this.eventTitle = transaction.getEventName();
        this.eventType = "";
        this.eventValue = "";
        this.eventAmount = transaction.getAmount();
        this.description = "Card " + transaction.getCard().maskedCardNumber();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = transaction.getCard();
    }


    public LoyaltyTransaction(StoreCheckIn checkIn) {
        this.date = checkIn.getCreatedAt();
        this.eventTitle = "Checked In";
        // The null check comes first because a switch on a null String throws
        // NullPointerException. With no status, eventType stays null. Otherwise "loyalty" maps to
        // "Checkin", "gift" to "Gift", and any other status, for example "reward", to an empty
        // string.
        if (checkIn.getStatus() != null) {
            switch (checkIn.getStatus()) {
                case "loyalty":
                    this.eventType = "Checkin";
                    break;
                case "gift":
                    this.eventType = "Gift";
                    break;
                default:
                    this.eventType = "";
                    break;
            }
        }
        this.eventValue = "";
        // A check-in has no amount or card, so these are set to zero and null, and the store's
        // name becomes the description.
        this.eventAmount = 0;
        this.description = checkIn.getStoreName();
        this.pendingRefresh = false;
        this.storeNumber = null;
        this.card = null;
    }
}
