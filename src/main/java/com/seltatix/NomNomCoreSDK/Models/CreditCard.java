/*
 * Holds a payment card's number, expiry, billing name and address, amounts and flags. It is marked
 * @Parcel so CreditCard$$Parcelable can copy it through its getters and setters. Static regexes,
 * compiled once in the static block, let getCardType guess the brand from a number, and
 * updateCardType stores that guess on the instance. Equality and hashing use only the card suffix
 * and card type, and isSavedCard treats any account id other than 0 as a card stored on an
 * account.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.regex.Pattern;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class CreditCard {


    /**
     * Shared by all instances and set only in the static block below.
     */
    private static Pattern mPatternVisa;
    private static Pattern mPatternMasterCard;
    private static Pattern mPatternAmex;


    /**
     * String fields start as "" so a fresh card's getters return empty text rather than null.
     */
    private String        cardNumber = "";
    private String        cardSuffix = "";
    private String        cardType = "";
    private int           expiryyear = 0;
    private int           expirymonth = 0;
    private String        expiration = "";
    private String        cvv = "";
    private String        zip = "";
    /**
     * Account id that means no account; accountId starts at this value, and isSavedCard compares
     * against it.
     */
    private static int           CreditCardNoAccount = 0;
    private long          accountId = CreditCardNoAccount;
    private String        description = "";
    private boolean       saveOnFile = false;

    private double amount = 0d;
    private double tip = 0d;

    private String firstName = "";
    private String lastName = "";

    private String address1 = "";
    private String address2 = "";
    private String city = "";
    private String state = "";

    private boolean isSelected = false;

    /**
     * Unlike the other flags it has no initializer, so it starts false by Java's default.
     */
    private boolean isDefault;

    static {
        // Each pattern is anchored with ^ and $, so the whole number must match. Visa is 4 plus 2
        // to 15 more digits, Mastercard is 51 to 55 plus 1 to 14 digits, and Amex is 34 or 37 plus
        // 1 to 13 digits.
        mPatternVisa       = Pattern.compile("^4[0-9]{2,12}(?:[0-9]{3})?$");  // begins with '4'
        mPatternMasterCard = Pattern.compile("^5[1-5][0-9]{1,14}$"); // begins with 51, 52, 53, 54, 55
        mPatternAmex       = Pattern.compile("^3[47][0-9]{1,13}$"); // beginning with 34, 37

    }

    // Detects the card brand from the prefix of the card number; empty if unknown.
    public static String getCardType(String cardnumberString) {

        String cardType = "";

        // The checks run Visa, then Mastercard, then Amex; their prefixes do not overlap, so at
        // most one can match. For example "4111111111111111" is 4 plus 15 digits and yields Visa,
        // while "4111 1111" fails every pattern because of the space and yields "".
        if (mPatternVisa.matcher(cardnumberString).find()) {
            cardType = "Visa";
        } else if (mPatternMasterCard.matcher(cardnumberString).find()) {
            cardType = "Mastercard";
        } else if (mPatternAmex.matcher(cardnumberString).find()) {
            cardType = "Amex";
        }

        return cardType;


    }


    /**
     * Recomputes cardType from the stored number. Call it after setCardnumber, since setting the
     * number alone leaves the old type in place.
     */
    public void updateCardType() {

        setCardType( CreditCard.getCardType(getCardnumber())) ;

    }

    /**
     * <p>Checks two objects for equality by comparing card suffix and card type.</p>
     *
     *
     * @param other the other object.
     * @return {true} if the other {CreditCard} object is equal to this one.
     */
    @Override
    public boolean equals(Object other) {


        boolean result = false;

        if (other == null)
        {
            return false;
        }
        else if (other == this)
        {
            return true;
        }
        else if (!(other instanceof CreditCard))
        {
            return false;
        }

        CreditCard otherCreditCard = (CreditCard) other;

        // Two cards with the same suffix and type are equal even if their full numbers or accounts
        // differ. hashCode uses the same two fields, so equal cards hash alike.
        result = otherCreditCard.getCardSuffix().equals(this.getCardSuffix()) && otherCreditCard.getCardType().equals(this.getCardType());

        return result;

    }

    @Override
    public int hashCode() {
        // A null suffix or type adds 0. For example, suffix "" and type "" give 31 * 0 + 0 = 0.
        int result = getCardSuffix() != null ? getCardSuffix().hashCode() : 0;
        result = 31 * result + (getCardType() != null ? getCardType().hashCode() : 0);
        return result;
    }




    @ParcelProperty("accountId")
    public long getAccountId() { return accountId; }

    @ParcelProperty("address1")
    public String getAddress1() {
        return address1;
    }

    @ParcelProperty("address2")
    public String getAddress2() {
        return address2;
    }

    @ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @ParcelProperty("cardSuffix")
    public String getCardSuffix() {
        return cardSuffix;
    }

    @ParcelProperty("cardNumber")
    public String getCardnumber() {
        return cardNumber;
    }

    @ParcelProperty("city")
    public String getCity() {
        return city;
    }

    @ParcelProperty("cvv")
    public String getCvv() {
        return cvv;
    }

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    /**
     * True when accountId differs from 0, the no-account value, so a card fresh from the
     * constructor is not saved.
     */
    public boolean isSavedCard() {
        return this.accountId != CreditCardNoAccount;
    }

    @ParcelProperty("expiration")
    public String getExpiration() {
        return expiration;
    }

    @ParcelProperty("expirymonth")
    public int getExpirymonth() {
        return expirymonth;
    }

    @ParcelProperty("expiryyear")
    public int getExpiryyear() {
        return expiryyear;
    }

    @ParcelProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @ParcelProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @ParcelProperty("saveOnFile")
    public boolean getSaveOnFile() {
        return saveOnFile;
    }

    @ParcelProperty("state")
    public String getState() {
        return state;
    }

    @ParcelProperty("tip")
    public double getTip() {
        return tip;
    }

    @ParcelProperty("zip")
    public String getZip() {
        return zip;
    }

    @ParcelProperty("isSelected")
    public boolean isSelected() { return isSelected; }

    @ParcelProperty("accountId")
    public void setAccountId(long accountId) {this.accountId = accountId; }

    @ParcelProperty("address1")
    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    @ParcelProperty("address2")
    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @ParcelProperty("cardSuffix")
    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    /**
     * Stores the type exactly as given; updateCardType is the path that derives it from the
     * number.
     */
    @ParcelProperty("cardType")
    public void setCardType(String cardType) { this.cardType = cardType; }

    @ParcelProperty("cardNumber")
    public void setCardnumber(String cardNumberIn) {
        this.cardNumber = cardNumberIn;
    }

    @ParcelProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @ParcelProperty("cvv")
    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescription(String format, Object... args) {
        this.setDescription(String.format(format, args));
    }

    @ParcelProperty("expiration")
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    @ParcelProperty("expirymonth")
    public void setExpirymonth(int expirymonth) {
        this.expirymonth = expirymonth;
    }

    @ParcelProperty("expiryyear")
    public void setExpiryyear(int expiryyear) {
        this.expiryyear = expiryyear;
    }

    @ParcelProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @ParcelProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @ParcelProperty("saveOnFile")
    public void setSaveOnFile(boolean saveOnFile) { this.saveOnFile = saveOnFile; }

    @ParcelProperty("isSelected")
    public void  setSelected(boolean selected) { isSelected = selected; }

    @ParcelProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @ParcelProperty("tip")
    public void setTip(double tip) {
        this.tip = tip;
    }

    @ParcelProperty("zip")
    public void setZip(String zip) {
        this.zip = zip;
    }

    @ParcelProperty("isDefault")
    public boolean isDefault() { return isDefault; }

    @ParcelProperty("isDefault")
    public void setDefault(boolean aDefault) { isDefault = aDefault; }

    /**
     * Instance getter for the stored type, separate from the static getCardType(String) that
     * derives a type from a number.
     */
    @ParcelProperty("cardType")
    public String getCardType() { return cardType; }
}
