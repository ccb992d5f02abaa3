/*
 * Persists a stored-value card in Realm, keyed by cardId, and converts it to and from the plain
 * StoreValueCard model. The copying constructor maps a StoreValueCard in, and storeValueCard()
 * maps it back out. Both directions also turn a nested AutoReload into its Realm counterpart and
 * back. Status is kept as the enum's string value, and the balance date is kept as epoch
 * milliseconds. The matching @ParcelProperty names on each getter and setter pair are what
 * Parceler uses to treat them as one property.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.AutoReload;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * A model class for storing StoreValue card objects
 */
@Parcel
public class RealmStoreValueCard extends RealmObject {
    private long accountId;
    private RealmAutoReload autoReload;
    private double balance;
    /**
     * Holds the balance date in milliseconds since the epoch, with 0 standing for no date.
     */
    private long balanceTimestamp;
    private String cardName;
    private String cardNumber;
    private String cardPin;
    private String design;
    private long designId;
    private String imageURL;
    private String status;
    /**
     * Serves as the primary key, so Realm keeps at most one card per cardId. It starts as "" until
     * a value is set.
     */
    @PrimaryKey
    private String cardId;
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Realm and RealmStoreValueCard$$Parcelable.read build cards through this constructor. The
     * listed strings start as "" rather than null, while cardPin, design, both dates and
     * autoReload stay null.
     */
    public RealmStoreValueCard() {
        this.cardId = "";
        this.cardNumber = "";
        this.cardName = "";
        this.status = "";
        this.balance = 0;
        this.imageURL = "";
    }

    public RealmStoreValueCard(StoreValueCard svc) {
        // this() applies the empty-string defaults first, but the assignments below overwrite them
        // with whatever svc returns, nulls included. Only status keeps "" when svc has no status.
        this();
        this.cardId = svc.getCardId();
        this.cardNumber = svc.getCardNumber();
        this.cardName = svc.getCardName();
        if (svc.getStatus() != null) {
            // The enum is reduced to its value string, which storeValueCard() parses back with
            // StoreValueCardStatus.fromString.
            this.status = svc.getStatus().value;
        }
        this.balance = svc.getBalance();
        // A missing balance date is stored as 0 and comes back from storeValueCard() as null.
        this.balanceTimestamp = svc.getBalanceDate() != null? svc.getBalanceDate().getTime() : 0;
        this.designId = svc.getDesignId();
        this.imageURL = svc.getImage();
        this.preferred = svc.isPreferred();
        this.createdAt = svc.getCreatedAt();
        this.updatedAt = svc.getUpdatedAt();
        this.cardPin = svc.getCardPin();
        this.accountId = svc.getAccountId();
        AutoReload ar = svc.getAutoReload();
        // With no AutoReload on the source, autoReload stays null, and storeValueCard() then
        // leaves the plain card's auto-reload unset.
        if(ar != null) {
            this.autoReload = new RealmAutoReload(ar);
        }
        this.design = svc.getDesign();
    }

    /**
     * Builds a new plain StoreValueCard from the stored fields, the reverse of the copying
     * constructor. Setters called on the result do not change this record.
     */
    public StoreValueCard storeValueCard() {
        StoreValueCard storeCard = new StoreValueCard();
        storeCard.setCardId(this.getCardId());
        storeCard.setCardNumber(this.getCardNumber());
        storeCard.setCardName(this.getCardName());
        storeCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(this.getStatus()));
        storeCard.setBalance(this.getBalance());
        // Traced: a stored value of 1000 becomes a Date one second after the epoch.
        storeCard.setBalanceDate(this.getBalanceTimeStamp() != 0 ? new Date(this.getBalanceTimeStamp()) : null);
        storeCard.setDesignId(this.getDesignId());
        storeCard.setImage(this.getImage());
        storeCard.setPreferred(this.isPreferred());
        storeCard.setCreatedAt(this.getCreatedAt());
        storeCard.setUpdatedAt(this.getUpdatedAt());
        storeCard.setCardPin(this.getCardPin());
        storeCard.setAccountId(this.getAccountId());
        RealmAutoReload realmAutoReload = this.getAutoReload();
        if(realmAutoReload != null) {
            storeCard.setAutoReload(realmAutoReload.autoReload());
        }
        storeCard.setDesign(this.getDesign());
        return storeCard;
    }


    /**
     * Each getter and its setter carry the same property name. Renaming only one side would leave
     * Parceler seeing two different properties.
     */
    @ParcelProperty("accountId")
    public long getAccountId() {
        return accountId;
    }

    @ParcelProperty("autoReload")
    public RealmAutoReload getAutoReload() {
        return autoReload;
    }

    @ParcelProperty("balance")
    public double getBalance() {
        return balance;
    }

    /**
     * The property is named balanceTimestamp while the accessors spell it TimeStamp, and the
     * annotations tie them together.
     */
    @ParcelProperty("balanceTimestamp")
    public long getBalanceTimeStamp() {
        return balanceTimestamp;
    }

    @ParcelProperty("cardId")
    public String getCardId() {
        return cardId;
    }

    @ParcelProperty("cardName")
    public String getCardName() {
        return cardName;
    }

    @ParcelProperty("cardNumber")
    public String getCardNumber() {
        return cardNumber;
    }

    @ParcelProperty("cardPin")
    public String getCardPin() {
        return cardPin;
    }

    @ParcelProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @ParcelProperty("design")
    public String getDesign() {
        return design;
    }

    @ParcelProperty("designId")
    public long getDesignId() {
        return designId;
    }

    /**
     * The image is held in imageURL and parcelled under that name, although the accessors are
     * getImage and setImage.
     */
    @ParcelProperty("imageURL")
    public String getImage() {
        return imageURL;
    }

    @ParcelProperty("status")
    public String getStatus() {
        return status;
    }

    @ParcelProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @ParcelProperty("preferred")
    public boolean isPreferred() {
        return preferred;
    }

    @ParcelProperty("accountId")
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    @ParcelProperty("autoReload")
    public void setAutoReload(RealmAutoReload autoReload) {
        this.autoReload = autoReload;
    }

    @ParcelProperty("balance")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @ParcelProperty("balanceTimestamp")
    public void setBalanceTimeStamp(long timeStamp) {
        this.balanceTimestamp = timeStamp;
    }

    @ParcelProperty("cardId")
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    @ParcelProperty("cardName")
    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    @ParcelProperty("cardNumber")
    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @ParcelProperty("cardPin")
    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    @ParcelProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @ParcelProperty("design")
    public void setDesign(String design) {
        this.design = design;
    }

    @ParcelProperty("designId")
    public void setDesignId(long designId) {
        this.designId = designId;
    }

    @ParcelProperty("imageURL")
    public void setImage(String image) {
        this.imageURL = image;
    }

    @ParcelProperty("preferred")
    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    @ParcelProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @ParcelProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
