/*
 * Stores a street address as a Realm object and converts it to and from the plain Address model.
 * The constructor that takes an Address copies each field and builds the primary key. address()
 * copies the fields back into a new Address and leaves the key out.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Address;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAddress extends RealmObject {
    @PrimaryKey
    private String storeAddressId;
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    /**
     * No-argument constructor, which Realm needs in order to create managed instances.
     */
    public RealmAddress() {

    }

    public RealmAddress(Address address) {
        this.street = address.getStreet();
        this.street2 = address.getStreet2();
        this.city = address.getCity();
        this.state = address.getState();
        this.zip = address.getZip();
        this.country = address.getCountry();
        // The primary key is the street concatenated with the city, so two addresses with the same
        // street and city share one key. For street "1 Main St" and city "Springfield" it is "1
        // Main StSpringfield".
        this.storeAddressId = this.street + this.city;
    }

    public String getAddressId() {
        return this.storeAddressId;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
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

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Address address() {
        Address address = new Address();
        address.setStreet(this.street);
        address.setStreet2(this.street2);
        address.setCity(this.city);
        address.setState(this.state);
        address.setZip(this.zip);
        address.setCountry(this.country);
        return address;
    }

}
