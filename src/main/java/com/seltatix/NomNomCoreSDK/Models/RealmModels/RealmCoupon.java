/*
 * Stores a Coupon as a Realm row keyed by its code and rebuilds it with toCoupon(), so two coupons
 * with the same code cannot exist as separate rows.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Coupon;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCoupon extends RealmObject {

    @PrimaryKey
    private String code;
    private String name;
    private String imageUrl;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The value set here is read back through getImage_url(), not through a getImageUrl accessor.
     */
    public void setImageUrl(String image_url) {
        this.imageUrl = image_url;
    }

    public String getImage_url() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Arguments go to Coupon by position in the order code, name, image URL, description, which is
     * the order the copying constructor reads them.
     */
    public Coupon toCoupon() {
        return new Coupon(
                getCode(),
                getName(),
                getImage_url(),
                getDescription()
        );
    }

    /**
     * Required by Realm to instantiate rows.
     */
    public RealmCoupon() {

    }

    public RealmCoupon(Coupon coupon) {
        setCode(coupon.getCode());
        setName(coupon.getName());
        setImageUrl(coupon.getImageUrl());
        setDescription(coupon.getDescription());
    }
}
