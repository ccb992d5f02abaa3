/*
 * Holds one delivery address, identified by a numeric id, with building, street, city, zip, phone
 * and special instructions. It is marked @Parcel for DeliveryAddress$$Parcelable. Equality and
 * hashing depend only on the id, and getCompleteAddress builds a one-line display string from the
 * address parts.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class DeliveryAddress {
    /**
     * This is the only field that equals and hashCode read, so two addresses with different text
     * but the same id are equal.
     */
    private long id;
    private String building;
    private String streetAddress;
    private String city;
    private String zipCode;
    private String phoneNumber;
    private String specialInstructions;

    /**
     * DeliveryAddress$$Parcelable.read uses this constructor to create a blank address before
     * setting fields. The String fields stay null until they are set.
     */
    public DeliveryAddress() {}

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so null compares unequal without a separate check.
        return obj instanceof DeliveryAddress && ((DeliveryAddress) obj).getId() == this.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its two halves. For example, id 5 gives 5,
        // and id 4294967296 (1L << 32) gives 1.
        return (int) (id ^ (id >>> 32));
    }

    public DeliveryAddress(long id, String building, String streetAddress, String city, String zipCode, String phoneNumber, String specialInstructions) {
        this.id = id;
        this.building = building;
        this.streetAddress = streetAddress;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.specialInstructions = specialInstructions;
    }

    @ParcelProperty("building")
    public String getBuilding() {
        return building;
    }

    @ParcelProperty("city")
    public String getCity() {
        return city;
    }

    @ParcelProperty("id")
    public long getId() {
        return id;
    }

    @ParcelProperty("phoneNumber")
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @ParcelProperty("specialInstructions")
    public String getSpecialInstructions() {
        return specialInstructions;
    }

    @ParcelProperty("zipCode")
    public String getZipCode() {
        return zipCode;
    }

    @ParcelProperty("streetAddress")
    public String getStreetAddress() {
        return streetAddress;
    }

    /**
     * Joins building, street, city and zip with ", ", skipping parts that are null or empty and
     * leaving out phone and instructions. For example, building null, street "1 Main St", city
     * "Springfield" and zip "" give "1 Main St, Springfield"; if every part is empty, the result
     * is "".
     */
    public String getCompleteAddress(){
        List<String> refListStrings = new ArrayList<>();
        if (!TextUtils.isEmpty(building))
            refListStrings.add(building);
        if (!TextUtils.isEmpty(streetAddress))
            refListStrings.add(streetAddress);
        if (!TextUtils.isEmpty(city))
            refListStrings.add(city);
        if (!TextUtils.isEmpty(zipCode))
            refListStrings.add(zipCode);

        return TextUtils.join(", ", refListStrings);
    }

    @ParcelProperty("building")
    public void setBuilding(String value) {
        this.building = value;
    }

    @ParcelProperty("city")
    public void setCity(String city) {
        this.city = city;
    }
    @ParcelProperty("id")
    public void setId(long id) {
        this.id = id;
    }


    @ParcelProperty("phoneNumber")
    public void setPhoneNumber(String phoneNumberIn) {
        this.phoneNumber = phoneNumberIn;
    }

    @ParcelProperty("specialInstructions")
    public void setSpecialInstructions(String specialInstructions) {
        this.specialInstructions = specialInstructions;
    }

    @ParcelProperty("streetAddress")
    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    @ParcelProperty("zipCode")
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
