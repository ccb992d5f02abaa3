/*
 * Holds a loyalty redeemable's name, description, image URL, properties text and metadata text as
 * a Realm object with no primary key, and converts it to and from LoyaltyBaseRedeemable. The
 * constructor copies the five public fields in, and toLoyaltyRedeemable copies them back out
 * through the getters into a new instance.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyBaseRedeemable;

import io.realm.RealmObject;

public class RealmBaseRedeemable extends RealmObject {

    private String name;
    private String description;
    private String imageUrl;
    /**
     * Both strings are copied as they are in each direction, without parsing.
     */
    private String redeemableProperties;
    private String metaData;

    /**
     * No-argument constructor, which Realm needs in order to create instances.
     */
    public RealmBaseRedeemable() {

    }

    public RealmBaseRedeemable(LoyaltyBaseRedeemable loyaltyRedeemable) {
        this.name = loyaltyRedeemable.name;
        this.description = loyaltyRedeemable.description;
        this.imageUrl = loyaltyRedeemable.imageUrl;
        this.redeemableProperties = loyaltyRedeemable.redeemableProperties;
        this.metaData = loyaltyRedeemable.metaData;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMetaData() {
        return metaData;
    }

    public String getName() {
        return name;
    }

    public String getRedeemableProperties() {
        return this.redeemableProperties;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }

    /**
     * Builds a fresh LoyaltyBaseRedeemable on every call, so assigning fields on the result leaves
     * this stored object unchanged.
     */
    public LoyaltyBaseRedeemable toLoyaltyRedeemable() {
        LoyaltyBaseRedeemable loyaltyRedeemable = new LoyaltyBaseRedeemable();
        loyaltyRedeemable.name = this.getName();
        loyaltyRedeemable.description = this.getDescription();
        loyaltyRedeemable.imageUrl = this.getImageUrl();
        loyaltyRedeemable.redeemableProperties = this.getRedeemableProperties();
        loyaltyRedeemable.metaData = this.getMetaData();
        return loyaltyRedeemable;
    }

}
