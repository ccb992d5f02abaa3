/*
 * Stores a loyalty transaction in Realm and converts it in both directions to the plain
 * LoyaltyTransaction model. The copy constructor reads each scalar field from the model. It wraps
 * a non-null card in a new RealmStoreValueCard and a non-null redemption in a new
 * RealmLoyaltyRedemption. getLoyaltyTransaction reads the same fields back and converts the nested
 * objects through their own storeValueCard() and loyaltyRedemption() methods. The class declares
 * no primary key, so each saved instance is its own row rather than an update of an earlier one.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;

import io.realm.RealmObject;

import java.util.Date;

public class RealmLoyaltyTransaction extends RealmObject {

    @SuppressWarnings("unused")
    private Date date;

    @SuppressWarnings("unused")
    private String eventType;

    @SuppressWarnings("unused")
    private String eventTitle;

    @SuppressWarnings("unused")
    private String eventValue;

    /**
     * A primitive double, so an amount the source never set is stored and read back as 0.0, not
     * null.
     */
    @SuppressWarnings("unused")
    private double eventAmount;

    @SuppressWarnings("unused")
    private String description;

    /**
     * Starts false and is copied across unchanged by both conversions.
     */
    @SuppressWarnings("unused")
    private boolean pendingRefresh;

    @SuppressWarnings("unused")
    private String storeNumber;

    /**
     * A link to another Realm object. It stays null when the source transaction had no card, and
     * the conversion back then skips setCard on the model.
     */
    @SuppressWarnings("unused")
    private RealmStoreValueCard card;

    @SuppressWarnings("unused")
    private RealmLoyaltyRedemption loyaltyRedemption;

    @SuppressWarnings("unused")
    public RealmStoreValueCard getCard() {
        return card;
    }

    @SuppressWarnings("unused")
    public Date getDate() {
        return date;
    }

    @SuppressWarnings("unused")
    public String getDescription() {
        return description;
    }

    @SuppressWarnings("unused")
    public double getEventAmount() {
        return eventAmount;
    }

    @SuppressWarnings("unused")
    public String getEventTitle() {
        return eventTitle;
    }

    @SuppressWarnings("unused")
    public String getEventType() {
        return eventType;
    }

    @SuppressWarnings("unused")
    public String getEventValue() {
        return eventValue;
    }

    @SuppressWarnings("unused")
    public RealmLoyaltyRedemption getLoyaltyRedemption() {
        return loyaltyRedemption;
    }

    /**
     * Builds a new detached model on each call. Scalar fields are copied as they stand, so null
     * strings and a null date stay null in the result.
     */
    @SuppressWarnings("unused")
    public LoyaltyTransaction getLoyaltyTransaction() {
        LoyaltyTransaction loyaltyTransaction = new LoyaltyTransaction();
        loyaltyTransaction.setDate(getDate());
        loyaltyTransaction.setEventTitle(getEventTitle());
        loyaltyTransaction.setEventValue(getEventValue());
        loyaltyTransaction.setEventAmount(getEventAmount());
        loyaltyTransaction.setEventType(getEventType());
        loyaltyTransaction.setDescription(getDescription());
        loyaltyTransaction.setPendingRefresh(isPendingRefresh());
        loyaltyTransaction.setStoreNumber(getStoreNumber());
        // The link is read once into a local, so the null check and the conversion act on the same
        // object.
        RealmStoreValueCard storeValueCard = getCard();
        if (storeValueCard != null) {
            loyaltyTransaction.setCard(storeValueCard.storeValueCard());
        }
        // Same pattern as the card: a missing redemption leaves the model's redemption unset
        // instead of passing null through a conversion.
        RealmLoyaltyRedemption redemption = getLoyaltyRedemption();
        if (redemption != null) {
            loyaltyTransaction.setLoyaltyRedemption(redemption.loyaltyRedemption());
        }
        return loyaltyTransaction;
    }

    @SuppressWarnings("unused")
    public String getStoreNumber() {
        return storeNumber;
    }

    @SuppressWarnings("unused")
    public boolean isPendingRefresh() {
        return pendingRefresh;
    }

    @SuppressWarnings("unused")
    public void setCard(RealmStoreValueCard card) {
        this.card = card;
    }

    @SuppressWarnings("unused")
    public void setDate(Date date) {
        this.date = date;
    }

    @SuppressWarnings("unused")
    public void setDescription(String description) {
        this.description = description;
    }

    @SuppressWarnings("unused")
    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    @SuppressWarnings("unused")
    public void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    @SuppressWarnings("unused")
    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @SuppressWarnings("unused")
    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    @SuppressWarnings("unused")
    public void setLoyaltyRedemption(RealmLoyaltyRedemption loyaltyRedemption) {
        this.loyaltyRedemption = loyaltyRedemption;
    }

    @SuppressWarnings("unused")
    public void setPendingRefresh(boolean pendingRefresh) {
        this.pendingRefresh = pendingRefresh;
    }

    @SuppressWarnings("unused")
    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public RealmLoyaltyTransaction() {
    }

    /**
     * Fills every field through its setter. A null loyaltyTransaction throws NullPointerException
     * at the first getter call. Nested card and redemption objects are built fresh rather than
     * reused, so the resulting graph belongs to this object.
     */
    public RealmLoyaltyTransaction(LoyaltyTransaction loyaltyTransaction) {
        setDate(loyaltyTransaction.getDate());
        setEventTitle(loyaltyTransaction.getEventTitle());
        setEventValue(loyaltyTransaction.getEventValue());
        setEventAmount(loyaltyTransaction.getEventAmount());
        setEventType(loyaltyTransaction.getEventType());
        setDescription(loyaltyTransaction.getDescription());
        setPendingRefresh(loyaltyTransaction.isPendingRefresh());
        setStoreNumber(loyaltyTransaction.getStoreNumber());
        // Each nested object is wrapped only when present. A null card or redemption leaves the
        // link null, which getLoyaltyTransaction mirrors when it converts back.
        if (loyaltyTransaction.getCard() != null) {
            setCard(new RealmStoreValueCard(loyaltyTransaction.getCard()));
        }
        if (loyaltyTransaction.getLoyaltyRedemption() != null) {
            setLoyaltyRedemption(new RealmLoyaltyRedemption(loyaltyTransaction.getLoyaltyRedemption()));
        }
    }
}
