/*
 * Holds one gift card design option read from JSON through Gson's SerializedName keys.
 * toStoreValueCardDesign copies its four fields into the core SDK's StoreValueCardDesign.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;

public class PunchhGiftCardDesign {
    @SerializedName("background_image_url")
    private String backgroundImageUrl;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("design_id")
    private int designId;
    @SerializedName("name")
    private String name;

    public PunchhGiftCardDesign() {
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public String getCardType() {
        return this.cardType;
    }

    public int getDesignId() {
        return this.designId;
    }

    public String getName() {
        return this.name;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns a new core design object on each call. It copies backgroundImageUrl, cardType, name
     * and designId unchanged. There are no null checks, so absent JSON fields carry over as null,
     * or as 0 for designId.
     */
    public StoreValueCardDesign toStoreValueCardDesign() {
        StoreValueCardDesign storeValueCardDesign = new StoreValueCardDesign();
        storeValueCardDesign.setBackgroundImageUrl(this.backgroundImageUrl);
        storeValueCardDesign.setCardType(this.cardType);
        storeValueCardDesign.setName(this.name);
        storeValueCardDesign.setDesignId(this.designId);
        return storeValueCardDesign;
    }
}
