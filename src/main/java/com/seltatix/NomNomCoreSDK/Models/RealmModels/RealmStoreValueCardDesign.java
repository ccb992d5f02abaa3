/*
 * Stores a stored-value card design in Realm, keyed by designId, and copies it to and from the
 * plain StoreValueCardDesign model. Both directions copy the same four values: background image
 * URL, card type, name and design id. A field added to one conversion must also be added to the
 * other.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStoreValueCardDesign extends RealmObject {

    private String backgroundImageUrl;
    private String cardType;
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public String getCardType() {
        return cardType;
    }

    public long getDesignId() {
        return designId;
    }

    public String getName() {
        return name;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDesignId(long designId) {
        this.designId = designId;
    }

    public void setName(String name) {
        this.name = name;
    }
    private String name;
    /**
     * Serves as the primary key, so Realm keeps at most one design per designId. It is declared
     * after the accessors that use it.
     */
    @PrimaryKey
    private long designId;

    /**
     * Returns a new plain object on each call, so edits to it leave this record unchanged.
     */
    public StoreValueCardDesign storeValueCardDesign() {
        StoreValueCardDesign design = new StoreValueCardDesign();
        design.setBackgroundImageUrl(getBackgroundImageUrl());
        design.setCardType(getCardType());
        design.setName(getName());
        design.setDesignId(getDesignId());
        return design;
    }

    public RealmStoreValueCardDesign() {
        // this constructor is for Realm
    }

    public RealmStoreValueCardDesign(StoreValueCardDesign svcd) {
        this.setBackgroundImageUrl(svcd.getBackgroundImageUrl());
        this.setCardType(svcd.getCardType());
        this.setName(svcd.getName());
        this.setDesignId(svcd.getDesignId());
    }
}
