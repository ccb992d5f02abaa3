/*
 * Holds a postal address as six strings, marked @Parcel so the Parceler runtime can carry it
 * through Android parcels using the annotated getters and setters. Equality and hashing depend
 * only on street, and getDescription builds a two-line display string from four of the fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class Address {
    private String street;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;

    /**
     * The no-argument constructor lets the parcel reader create an empty instance and fill it
     * through setters.
     */
    public Address() {
    }

    public Address(String street, String street2, String city, String state, String zip, String country) {
        this.street = street;
        this.street2 = street2;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    /**
     * Compares only street, so two addresses on the same street with different cities are equal;
     * the receiver's street must be non-null since street.equals is called on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Address address = (Address) o;
        return street.equals(address.street);
    }

    /**
     * Hashes street alone, consistent with equals; a null street hashes to 0.
     */
    @Override
    public int hashCode() {
        return street != null ? street.hashCode() : 0;
    }

    @ParcelProperty("city")
    public String getCity() {
        return city;
    }

    @ParcelProperty("country")
    public String getCountry() {
        return country;
    }

    /**
     * Formats as "street\ncity, state zip", e.g. street A, city B, state C and zip D give "A\nB, C
     * D"; street2 and country are left out, and a null field prints as "null".
     */
    public String getDescription() {
        return street + "\n" + city + ", " + state + " " + zip;
    }

    @ParcelProperty("state")
    public String getState() {
        return state;
    }

    @ParcelProperty("street")
    public String getStreet() {
        return street;
    }

    @ParcelProperty("street2")
    public String getStreet2() {
        return street2;
    }

    @ParcelProperty("zip")
    public String getZip() {
        return zip;
    }

    @ParcelProperty("city")
    public void setCity(String city) {
        this.city = city;
    }

    @ParcelProperty("country")
    public void setCountry(String country) {
        this.country = country;
    }

    @ParcelProperty("state")
    public void setState(String state) {
        this.state = state;
    }

    @ParcelProperty("street")
    public void setStreet(String street) {
        this.street = street;
    }

    @ParcelProperty("street2")
    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    @ParcelProperty("zip")
    public void setZip(String zip) {
        this.zip = zip;
    }
}
