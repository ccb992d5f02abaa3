package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyBaseRedeemable;

/**
 * Gson model of the program metadata's base redeemable (the reward points convert into), with
 * the keys of the other redeemables.
 */
public class PunchhBaseRedeemable {
    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("redeemable_image_url")
    public String imageUrl;

    @SerializedName("redeemable_properties")
    public String redeemableProperties;

    @SerializedName("meta_data")
    public String metaData;

    public LoyaltyBaseRedeemable toLoyaltyBaseRedeemable() {
        LoyaltyBaseRedeemable redeemable = new LoyaltyBaseRedeemable();
        redeemable.name = this.name;
        redeemable.description = this.description;
        redeemable.imageUrl = this.imageUrl;
        redeemable.redeemableProperties = this.redeemableProperties;
        redeemable.metaData = this.metaData;
        return redeemable;
    }
}
