/*
 * Keeps a DeliveryAddress as a Realm row and converts it back with toAddress(). The class declares
 * no primary key, so storing the same address twice yields two rows, with nothing tying them
 * together besides addressId.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;

public class RealmDeliveryAddress extends RealmObject {

    /**
     * Copied from the model's getId(); it is an ordinary column, not a key, so duplicates are
     * allowed.
     */
    private long addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    /**
     * Passes the seven stored values by position to the DeliveryAddress constructor; the order id,
     * building, street, city, zip, phone, instructions must match its parameter list.
     */
    public DeliveryAddress toAddress(){
        return new DeliveryAddress(getAddressId(), getBuilding(), getStreetAddress(), getCity(), getZipCode(), getPhoneNumber(), getSpecialInstructions());
    }

    public long getAddressId() {
        return addressId;
    }

    public String getBuilding() {
        return building;
    }

    public String getCity() {
        return city;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSpecialInstructions() {
        return specialInstructions;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddressId(long addressId) {
        this.addressId = addressId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Realm needs this no-argument constructor to materialise rows.
     */
    public RealmDeliveryAddress() {

    }

    /**
     * Field-by-field copy; a null address throws NullPointerException at the first getter.
     */
    public RealmDeliveryAddress(DeliveryAddress address) {
        setAddressId(address.getId());
        setBuilding(address.getBuilding());
        setStreetAddress(address.getStreetAddress());
        setCity(address.getCity());
        setZipCode(address.getZipCode());
        setPhoneNumber(address.getPhoneNumber());
        setSpecialInstructions(address.getSpecialInstructions());
    }
}
