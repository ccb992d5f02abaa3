/*
 * Holds a card's id, number, name, status, balance, balance time, design id, image, PIN, preferred
 * flag and dates as a Realm object keyed by cardId, and converts it to and from StoreValueCard.
 * The Parceler annotations tie each getter and setter pair to a property name, so
 * RealmStorePendingValueCard$$Parcelable can move the card through a Parcel. Both constructors
 * give every string field an empty value and set balance to zero; the copy constructor then
 * overwrites all twelve fields. Status is held here as text and the balance date as epoch
 * milliseconds, and storeValueCard() reverses both.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class RealmStorePendingValueCard extends RealmObject {

    /**
     * Realm uses cardId as the primary key, so it must be unique among stored cards; both
     * constructors start it as an empty string.
     */
    @PrimaryKey
    private String cardId;

    private String cardNumber;
    private String cardName;
    private String status;

    private double balance;
    /**
     * Milliseconds since the epoch. storeValueCard() turns this into a Date, so an unset value of
     * 0 becomes the epoch itself.
     */
    private long balanceTimestamp;
    private long designId;
    private String imageURL;
    private String cardPin;
    private Date createdAt;
    private boolean preferred;
    private Date updatedAt;


    @ParcelProperty(value = "cardId")
    public String getCardId() {
        return cardId;
    }

    @ParcelProperty(value = "cardId")
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @ParcelProperty(value = "cardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    @ParcelProperty(value = "cardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @ParcelProperty(value = "cardName")
    public String getCardName() {
        return cardName;
    }

    @ParcelProperty(value = "cardName")
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @ParcelProperty(value = "status")
    public String getStatus() {
        return status;
    }

    @ParcelProperty(value = "status")
    public void setStatus(String status) {
        this.status = status;
    }

    @ParcelProperty(value = "balance")
    public double getBalance() {
        return balance;
    }

    @ParcelProperty(value = "balance")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    /**
     * The ParcelProperty name follows the field rather than the method, tying getBalanceTimeStamp
     * and setBalanceTimeStamp to balanceTimestamp; getImage and setImage pair with imageURL the
     * same way.
     */
    @ParcelProperty(value = "balanceTimestamp")
    public long getBalanceTimeStamp() {
        return balanceTimestamp;
    }

    @ParcelProperty(value = "balanceTimestamp")
    public void setBalanceTimeStamp(long balanceTimestamp) {
        this.balanceTimestamp = balanceTimestamp;
    }

    @ParcelProperty(value = "designId")
    public long getDesignId() {
        return designId;
    }

    @ParcelProperty(value = "designId")
    public void setDesignId(long designId) {
        this.designId = designId;
    }

    @ParcelProperty(value = "imageURL")
    public String getImage() {
        return imageURL;
    }

    @ParcelProperty(value = "imageURL")
    public void setImage(String imageURL) {
        this.imageURL = imageURL;
    }

    @ParcelProperty(value = "cardPin")
    public String getCardPin() {
        return cardPin;
    }

    @ParcelProperty(value = "cardPin")
    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    @ParcelProperty(value = "createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @ParcelProperty(value = "createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @ParcelProperty(value = "preferred")
    public boolean isPreferred() {
        return preferred;
    }

    @ParcelProperty(value = "preferred")
    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    @ParcelProperty(value = "updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @ParcelProperty(value = "updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Realm needs a public no-argument constructor. Only the strings and balance get defaults
     * here, so the dates and PIN stay null and designId and balanceTimestamp stay 0.
     */
    public RealmStorePendingValueCard() {
        super();
        cardId = "";
        cardNumber = "";
        cardName = "";
        status = "";
        balance = 0.0;
        imageURL = "";
    }

    public StoreValueCard storeValueCard() {
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(getCardId());
        storeValueCard.setCardNumber(getCardNumber());
        storeValueCard.setCardName(getCardName());
        // Status is parsed back through StoreValueCardStatus.fromString, the reverse of reading
        // .value in the copy constructor.
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(getStatus()));
        storeValueCard.setBalance(getBalance());
        // For example, a balanceTimestamp of 1000 gives a Date one second after the epoch.
        storeValueCard.setBalanceDate(new Date(getBalanceTimeStamp()));
        storeValueCard.setDesignId(getDesignId());
        storeValueCard.setImage(getImage());
        storeValueCard.setPreferred(isPreferred());
        storeValueCard.setCreatedAt(getCreatedAt());
        storeValueCard.setUpdatedAt(getUpdatedAt());
        storeValueCard.setCardPin(getCardPin());
        return storeValueCard;
    }

    /**
     * The source's status and balance date must be non-null, because .value and getTime() are
     * called on them directly. Other fields are copied as given, so a null card id or name from
     * the source replaces the empty-string default.
     */
    public RealmStorePendingValueCard(StoreValueCard storeValueCard) {
        super();
        cardId = "";
        cardNumber = "";
        cardName = "";
        status = "";
        balance = 0.0;
        imageURL = "";
        setCardId(storeValueCard.getCardId());
        setCardNumber(storeValueCard.getCardNumber());
        setCardName(storeValueCard.getCardName());
        setStatus(storeValueCard.getStatus().value);
        setBalance(storeValueCard.getBalance());
        setBalanceTimeStamp(storeValueCard.getBalanceDate().getTime());
        setDesignId(storeValueCard.getDesignId());
        setImage(storeValueCard.getImage());
        setPreferred(storeValueCard.isPreferred());
        setCreatedAt(storeValueCard.getCreatedAt());
        setUpdatedAt(storeValueCard.getUpdatedAt());
        setCardPin(storeValueCard.getCardPin());
    }
}
