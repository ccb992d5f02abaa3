/*
 * Pairs a token name with its value, and is parcelled by UserToken$$Parcelable through the
 * ParcelProperty getters and setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

@org.parceler.Parcel
public class UserToken {
    private String name;
    private String value;

    /**
     * No-argument constructor, used by UserToken$$Parcelable.read before it calls the setters.
     */
    public UserToken() {

    }
    @org.parceler.ParcelProperty("name")
    public String getName() {
        return name;
    }

    @org.parceler.ParcelProperty("value")
    public String getValue() {
        return value;
    }

    @org.parceler.ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @org.parceler.ParcelProperty("value")
    public void setValue(String value) {
        this.value = value;
    }

    public UserToken(String tokenName, String tokenValue) {
        this.name = tokenName;
        this.value = tokenValue;
    }

}
