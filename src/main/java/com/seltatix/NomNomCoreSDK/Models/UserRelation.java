/*
 * Carries a relation record between JSON and Android parcels. Gson fills the fields using the
 * SerializedName keys, and UserRelation$$Parcelable copies them through the getters and setters
 * tagged with ParcelProperty.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.google.gson.annotations.SerializedName;

@org.parceler.Parcel
public class UserRelation {
    @SerializedName("birthday")
    private String birthday;

    /**
     * The JSON keys use snake_case, such as first_name and last_name, while the parcel property
     * names are firstName and lastName.
     */
    @SerializedName("first_name")
    private String firstName;

    /**
     * Because this is a primitive int, a record whose JSON omits id keeps 0, and the parcel always
     * writes a number.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("name")
    private String name;

    @SerializedName("relation")
    private String relation;


    /**
     * Getters and setters with the same ParcelProperty name are paired for parcelling.
     */
    @org.parceler.ParcelProperty("birthday")
    public String getBirthday() {
        return birthday;
    }

    @org.parceler.ParcelProperty("firstName")
    public String getFirstName() {
        return firstName;
    }

    @org.parceler.ParcelProperty("id")
    public int getId() {
        return id;
    }

    @org.parceler.ParcelProperty("lastName")
    public String getLastName() {
        return lastName;
    }

    @org.parceler.ParcelProperty("name")
    public String getName() {
        return name;
    }

    @org.parceler.ParcelProperty("relation")
    public String getRelation() {
        return relation;
    }

    @org.parceler.ParcelProperty("birthday")
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @org.parceler.ParcelProperty("firstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @org.parceler.ParcelProperty("id")
    public void setId(int id) {
        this.id = id;
    }

    @org.parceler.ParcelProperty("lastName")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @org.parceler.ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @org.parceler.ParcelProperty("relation")
    public void setRelation(String relation) {
        this.relation = relation;
    }
}
