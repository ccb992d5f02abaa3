/*
 * Plain data for a card design: an id, a name, a card type and a background image URL. Parceler
 * copies it through a parcel using the @ParcelProperty accessors. The strings start null and
 * designId starts at 0 until they are set.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class StoreValueCardDesign {
    private String backgroundImageUrl;
    private String cardType;
    private long designId;
    private String name;

    @ParcelProperty("backgroundImageUrl")
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }
    @ParcelProperty("cardType")
    public String getCardType() {
        return cardType;
    }
    @ParcelProperty("designId")
    public long getDesignId() {
        return designId;
    }
    @ParcelProperty("name")
    public String getName() {
        return name;
    }

    @ParcelProperty("backgroundImageUrl")
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }
    @ParcelProperty("cardType")
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
    @ParcelProperty("designId")
    public void setDesignId(long designId) {
        this.designId = designId;
    }
    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }
}
