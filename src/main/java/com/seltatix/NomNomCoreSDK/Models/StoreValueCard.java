/*
 * Holds one stored-value card: identity strings, amount and balance, design, tip, flags, dates and
 * a status, plus optional AutoReload and CreditCard objects. The @ParcelProperty names on each
 * getter and setter pair let Parceler move the card through a parcel by way of these accessors.
 * Equality and hashing look only at accountId, cardId, cardNumber, cardName and cardPin. The
 * helper methods build display text from cardNumber, cardName and preferred.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
@SuppressWarnings("unused")
public class StoreValueCard {

    /**
     * Sentinel account id meaning the card is not tied to a saved billing account; accountId
     * starts at this value.
     */
    private static final int StoreValueNoAccount = -1;
    /**
     * Card status. Each constant carries a string, and fromString matches incoming text against
     * that string.
     */
    public enum StoreValueCardStatus {
        Exists("EXISTS"),
        Active("ACTIVE"),
        Disabled("DISABLED"),
        Exchanged("EXCHANGED"),
        Unknown("Unknown");

        public String value;

        StoreValueCardStatus(String statusString) {
            this.value = statusString;
        }

        /**
         * Compares the text with each constant's value, ignoring case, so "active" gives Active.
         * Null or unmatched text gives Unknown, so this never returns null.
         */
        public static StoreValueCardStatus fromString(String text) {
            StoreValueCardStatus result = Unknown;
            if(text != null) {
                for (StoreValueCardStatus constant : StoreValueCardStatus.values()) {
                    if (text.equalsIgnoreCase(constant.value)) {
                        result = constant;
                        break;
                    }
                }
            }

            return result;
        }
    }
    private double amount;
    private AutoReload autoReload;
    private String cardId = "";
    private String cardNumber = "";
    /**
     * Starts as Unknown, but setStatus and a parcel read can still store null.
     */
    private StoreValueCardStatus status = StoreValueCardStatus.Unknown;
    private CreditCard creditCard;
    private double balance = 0.0;
    private String cardName = "";
    private String image = "";
    private long accountId = StoreValueNoAccount;
    private Date balanceDate;
    private long designId;
    private String design;
    private double tip;
    private boolean preferred;
    private Date createdAt;
    private Date updatedAt;
    private String cardPin;
    private boolean isSelected = false;

    public StoreValueCard() {
    }

    /**
     * Two cards are equal when accountId and the four strings match, with two nulls counting as a
     * match. Balance, status, dates and the other fields are ignored. The exact class check means
     * an instance of a subclass never equals a plain StoreValueCard.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreValueCard that = (StoreValueCard) o;

        return accountId == that.accountId
                && !(cardId != null ? !cardId.equals(that.cardId) : that.cardId != null)
                && !(cardNumber != null ? !cardNumber.equals(that.cardNumber) : that.cardNumber != null)
                && !(cardName != null ? !cardName.equals(that.cardName) : that.cardName != null)
                && !(cardPin != null ? !cardPin.equals(that.cardPin) : that.cardPin != null);


    }

    @ParcelProperty("accountId")
    public long getAccountId() {
        return accountId;
    }

    @ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @ParcelProperty("autoReload")
    public AutoReload getAutoReload() {
        return autoReload;
    }

    @ParcelProperty("balance")
    public double getBalance() {
        return balance;
    }

    @ParcelProperty("balanceDate")
    public Date getBalanceDate() {
        return balanceDate;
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

    @ParcelProperty("creditCard")
    public CreditCard getCreditCard() {
        return creditCard;
    }

    @ParcelProperty("design")
    public String getDesign() {
        return design;
    }

    @ParcelProperty("designId")
    public long getDesignId() {
        return designId;
    }

    @ParcelProperty("image")
    public String getImage() {
        return image;
    }

    @ParcelProperty("status")
    public StoreValueCardStatus getStatus() {
        return status;
    }

    @ParcelProperty("tip")
    public double getTip() {
        return tip;
    }

    @ParcelProperty("updatedAt")
    public Date getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal cards hash alike. For a new card, three
        // empty strings hash to 0 and cardPin is null, so the sum stays 0 until 31*0 + (int) -1
        // gives -1. Narrowing accountId to int drops its high 32 bits.
        int result = cardId != null ? cardId.hashCode() : 0;
        result = 31 * result + (cardNumber != null ? cardNumber.hashCode() : 0);
        result = 31 * result + (cardName != null ? cardName.hashCode() : 0);
        result = 31 * result + (cardPin != null ? cardPin.hashCode() : 0);
        result = 31 * result + (int) accountId;
        return result;
    }

    @ParcelProperty("preferred")
    public boolean isPreferred() {
        return preferred;
    }

    /**
     * True once accountId differs from the -1 sentinel; a freshly built card returns false.
     */
    public boolean isSavedBillingAccount() {
        return accountId != StoreValueNoAccount;
    }

    @ParcelProperty("isSelected")
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns the last four characters, so "1234567890" gives "7890". The length must be greater
     * than four, so a null number, or one of four characters or fewer, gives an empty string.
     */
    public String lastFourDigits() {
        if (cardNumber != null && cardNumber.length() > 4) {
            return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        }

        return "";
    }

    /**
     * Same rule with three characters: "1234567890" gives "890", and a null number or one of three
     * characters or fewer gives "".
     */
    public String lastThreeDigits() {
        if (cardNumber != null && cardNumber.length() > 3) {
            return cardNumber.substring(cardNumber.length() - 3, cardNumber.length());
        }

        return "";
    }

    /**
     * Always starts with twelve X characters in three groups, followed by the last three digits.
     * For a short or null number the result ends in a bare space.
     */
    public String maskedCardNumber() {
        return "XXXX XXXX XXXX " + lastThreeDigits();
    }

    /**
     * Gives, for example, "Gift (preferred) - 890" or "Gift - 890". Java string concatenation
     * renders a null cardName as "null".
     */
    public String nameAndLastThreeDigits() {
        if (isPreferred()) {
            return cardName + " (preferred) - " + lastThreeDigits();
        }

        return cardName + " - " + lastThreeDigits();
    }

    @ParcelProperty("accountId")
    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    @ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @ParcelProperty("autoReload")
    public void setAutoReload(AutoReload autoReload) {
        this.autoReload = autoReload;
    }

    @ParcelProperty("balance")
    public void setBalance(double balance) {
        this.balance = balance;
    }

    @ParcelProperty("balanceDate")
    public void setBalanceDate(Date balanceDate) {
        this.balanceDate = balanceDate;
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

    @ParcelProperty("creditCard")
    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    @ParcelProperty("design")
    public void setDesign(String design) {
        this.design = design;
    }

    @ParcelProperty("designId")
    public void setDesignId(long designId) {
        this.designId = designId;
    }

    @ParcelProperty("image")
    public void setImage(String image) {
        this.image = image;
    }

    @ParcelProperty("preferred")
    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    @ParcelProperty("isSelected")
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @ParcelProperty("status")
    public void setStatus(StoreValueCardStatus status) {
        this.status = status;
    }

    @ParcelProperty("tip")
    public void setTip(double tip) {
        this.tip = tip;
    }

    @ParcelProperty("updatedAt")
    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Copies only the listed fields, by reference, so both cards share the same Date objects.
     * Fields not listed here, such as amount, accountId, autoReload, creditCard and tip, keep
     * their initial values.
     */
    public StoreValueCard(StoreValueCard This) {
        this.cardId = This.cardId;
        this.cardNumber = This.cardNumber;
        this.status = This.status;
        this.balance = This.balance;
        this.balanceDate = This.balanceDate;
        this.cardName = This.cardName;
        this.designId = This.designId;
        this.image = This.image;
        this.preferred = This.preferred;
        this.createdAt = This.createdAt;
        this.updatedAt = This.updatedAt;
        this.cardPin = This.cardPin;
    }
}
