/*
 * Holds a coupon's code, name, image URL and description as strings, set together by the
 * constructor and changed one at a time through plain getters and setters. There is no no-argument
 * constructor.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class Coupon {

    private String code;
    private String name;
    private String imageUrl;
    private String description;

    /**
     * Stores the arguments as given, null included, so any getter may return null.
     */
    public Coupon(String code, String name, String imageUrl, String description) {
        this.code = code;
        this.name = name;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
