/*
 * Mirrors a CreditCard as a Realm row keyed by its card number, with a copying constructor for
 * saving and toCreditCard() for reading back. Every field is copied one to one with no checks or
 * conversion, so null strings stay null. The expiry is held twice, as the expiration string and as
 * separate month and year numbers, and neither is derived from the other here.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.CreditCard;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCreditCard extends RealmObject {

    /**
     * Primary key: a second card with the same number cannot exist as a separate row.
     */
    @PrimaryKey
    private String cardNumber;
    private String cardSuffix;
    private String zip;
    private String cardType;
    private String description;
    private boolean saveOnFile;
    private String firstName;
    private String lastName;
    private String address1;
    private String address2;
    private String city;
    private String state;
    /**
     * Has a getter but no setter; only the copying constructor assigns it, by writing the field
     * directly.
     */
    private String expiration;
    /**
     * Plain ints with no range check, copied exactly as given by CreditCard.
     */
    private int expiryYear;
    private int expiryMonth;
    /**
     * Default-card flag; nothing here keeps it unique across rows, so several stored cards may
     * carry it.
     */
    private boolean isDefault;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardnumber) {
        this.cardNumber = cardnumber;
    }

    public String getCardSuffix() {
        return cardSuffix;
    }

    public void setCardSuffix(String cardSuffix) {
        this.cardSuffix = cardSuffix;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSaveOnFile() {
        return saveOnFile;
    }

    public void setSaveOnFile(boolean saveOnFile) {
        this.saveOnFile = saveOnFile;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(int expiryYear) {
        this.expiryYear = expiryYear;
    }

    public int getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiration() {
        return expiration;
    }

    /**
     * Builds a fresh CreditCard from the stored columns; the CreditCard setters use lowercase
     * forms such as setCardnumber and setExpirymonth, unlike this class.
     */
    public CreditCard toCreditCard() {
        CreditCard card = new CreditCard();

        card.setCardnumber(getCardNumber());
        card.setCardType(getCardType());
        card.setCardSuffix(getCardSuffix());
        card.setCardType(getCardType());
        card.setZip(getZip());
        card.setDescription(getDescription());
        card.setSaveOnFile(isSaveOnFile());
        card.setFirstName(getFirstName());
        card.setLastName(getLastName());
        card.setAddress1(getAddress1());
        card.setAddress2(getAddress2());
        card.setCity(getCity());
        card.setState(getState());
        card.setDefault(isDefault());
        card.setExpirymonth(getExpiryMonth());
        card.setExpiryyear(getExpiryYear());
        card.setExpiration(getExpiration());

        return card;
    }

    /**
     * No-argument constructor that Realm uses when it creates the object itself.
     */
    public RealmCreditCard() {

    }

    /**
     * Reads the source card through its own getters: the save flag comes from getSaveOnFile() and
     * the expiry from getExpirymonth() and getExpiryyear(). A null card throws
     * NullPointerException on the first call.
     */
    public RealmCreditCard(CreditCard card) {
        setCardNumber(card.getCardnumber());
        setCardType(card.getCardType());
        setCardSuffix(card.getCardSuffix());
        setCardType(card.getCardType());
        setZip(card.getZip());
        setDescription(card.getDescription());
        setSaveOnFile(card.getSaveOnFile());
        setFirstName(card.getFirstName());
        setLastName(card.getLastName());
        setAddress1(card.getAddress1());
        setAddress2(card.getAddress2());
        setCity(card.getCity());
        setState(card.getState());
        setDefault(card.isDefault());
        setExpiryMonth(card.getExpirymonth());
        setExpiryYear(card.getExpiryyear());
        // Assigned directly because this class defines no setExpiration.
        expiration = card.getExpiration();
    }
}
