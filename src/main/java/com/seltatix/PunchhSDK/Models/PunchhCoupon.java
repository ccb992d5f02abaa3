package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.Coupon;

/**
 * Gson model of a coupon of the user's offers, converted to the core Coupon.
 */
public class PunchhCoupon {
    @SerializedName("code")
    public String code;

    @SerializedName("name")
    public String name;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("description")
    public String description;

    public Coupon toCoupon() {
        return new Coupon(code, name, imageUrl, description);
    }
}
