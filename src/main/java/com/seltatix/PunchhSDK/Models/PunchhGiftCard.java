/*
 * Holds one gift card as it arrives in a JSON payload and turns it into the core SDK's
 * StoreValueCard. Gson fills the private fields by matching the SerializedName keys. The getters
 * and setters give plain access to those fields. toStoreValueCard is the only method that does any
 * work: it copies the fields across and renames some of them on the way.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import java.util.Date;

public class PunchhGiftCard {
    @SerializedName("card_background_image")
    private String cardBackgroundImage;

    /**
     * The card number as sent in JSON. It is kept apart from uuid, and uuid is what becomes the
     * card id in the core model.
     */
    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("design_id")
    private int designId;

    /**
     * The card PIN string. toStoreValueCard passes it through as the core card's PIN.
     */
    @SerializedName("epin")
    private String epin;

    /**
     * The balance as it was last read. It is copied as a plain double, with no currency parsing,
     * and becomes the core card's balance.
     */
    @SerializedName("last_fetched_amount")
    private double lastFetchedAmount;

    /**
     * The time that lastFetchedAmount was read. It becomes the core card's balance date, so the
     * two values stay paired.
     */
    @SerializedName("last_fetched_at")
    private Date lastFetchedAt;

    @SerializedName("name")
    private String name;

    @SerializedName("preferred")
    private boolean preferred;

    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;

    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Kept on this model only. toStoreValueCard does not copy it, and neither does it copy type.
     */
    @SerializedName("usb_scannable_card_number")
    private String usbScannableCardNumber;

    @SerializedName("uuid")
    private String uuid;

    public PunchhGiftCard() {
    }

    public String getCardBackgroundImage() {
        return this.cardBackgroundImage;
    }

    public String getCardNumber() {
        return this.cardNumber;
    }

    public Date getCreatedAt() {
        return this.createdAt;
    }

    public int getDesignId() {
        return this.designId;
    }

    public String getEpin() {
        return this.epin;
    }

    public double getLastFetchedAmount() {
        return this.lastFetchedAmount;
    }

    public Date getLastFetchedAt() {
        return this.lastFetchedAt;
    }

    public String getName() {
        return this.name;
    }

    public String getStatus() {
        return this.status;
    }

    public String getType() {
        return this.type;
    }

    public Date getUpdatedAt() {
        return this.updatedAt;
    }

    public String getUsbScannableCardNumber() {
        return this.usbScannableCardNumber;
    }

    public String getUuid() {
        return this.uuid;
    }

    public boolean isPreferred() {
        return this.preferred;
    }

    public void setCardBackgroundImage(String cardBackgroundImage) {
        this.cardBackgroundImage = cardBackgroundImage;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public void setEpin(String epin) {
        this.epin = epin;
    }

    public void setLastFetchedAmount(double lastFetchedAmount) {
        this.lastFetchedAmount = lastFetchedAmount;
    }

    public void setLastFetchedAt(Date lastFetchedAt) {
        this.lastFetchedAt = lastFetchedAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsbScannableCardNumber(String usbScannableCardNumber) {
        this.usbScannableCardNumber = usbScannableCardNumber;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Builds a new StoreValueCard on each call. Some fields are renamed on the way: uuid becomes
     * the card id, name becomes the card name, and cardBackgroundImage becomes the image. The
     * status string is turned into the core enum through StoreValueCardStatus.fromString. Values
     * are copied as they are, with no null checks, so a missing JSON field leaves the matching
     * core field null, or zero or false for primitives.
     */
    public StoreValueCard toStoreValueCard() {
        StoreValueCard storeValueCard = new StoreValueCard();
        storeValueCard.setCardId(this.uuid);
        storeValueCard.setCardName(this.name);
        storeValueCard.setCardNumber(this.cardNumber);
        storeValueCard.setStatus(StoreValueCard.StoreValueCardStatus.fromString(this.status));
        storeValueCard.setBalance(this.lastFetchedAmount);
        storeValueCard.setBalanceDate(this.lastFetchedAt);
        storeValueCard.setDesignId(this.designId);
        storeValueCard.setImage(this.cardBackgroundImage);
        storeValueCard.setPreferred(this.preferred);
        storeValueCard.setCreatedAt(this.createdAt);
        storeValueCard.setUpdatedAt(this.updatedAt);
        storeValueCard.setCardPin(this.epin);
        return storeValueCard;
    }
}
