/*
 * Stores a delivery address as a Realm object linked from a recent order, and converts it to and
 * from the DeliveryAddress model. Each field maps one-to-one onto a DeliveryAddress property. The
 * no-argument constructor yields an all-default address, with id 0 and null strings.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;

import io.realm.RealmObject;

public class RealmRecentOrderAddress extends RealmObject {


    private long addressId;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;


    /**
     * Realm needs this public no-argument constructor. RealmRecentOrder also calls it to link an
     * empty address when an order has none.
     */
    public RealmRecentOrderAddress() {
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
     * The arguments are positional: id, building, street, city, zip, phone, instructions.
     * Reordering them would silently swap string values, because most of them share the String
     * type.
     */
    public DeliveryAddress toAddress() {
        return new DeliveryAddress(this.getAddressId(), this.getBuilding(), this.getStreetAddress(), this.getCity(), this.getZipCode(), this.getPhoneNumber(), this.getSpecialInstructions());
    }

    /**
     * Copies through the setters, taking the address id from DeliveryAddress.getId.
     */
    public RealmRecentOrderAddress(DeliveryAddress address) {
        this.setAddressId(address.getId());
        this.setBuilding(address.getBuilding());
        this.setStreetAddress(address.getStreetAddress());
        this.setCity(address.getCity());
        this.setZipCode(address.getZipCode());
        this.setPhoneNumber(address.getPhoneNumber());
        this.setSpecialInstructions(address.getSpecialInstructions());
    }
}
