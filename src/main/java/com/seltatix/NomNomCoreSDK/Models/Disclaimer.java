/*
 * Models a disclaimer as a code, a name, its text and an optional map of image strings keyed by
 * string. Disclaimer$$Parcelable reads and writes these through the annotated getters and setters.
 * It sends the map as a size followed by key and value pairs, or as -1 when the map is null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.HashMap;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * A disclaimer object with an optional map of images
 */
@Parcel
public class Disclaimer {
    private String code;
    private String disclaimer;
    private String name;
    private Map<String, String> images;

    public Disclaimer() {}

    /**
     * The images are copied into a new HashMap, so a null argument gives an empty map. Later
     * changes to the caller's map do not show up here.
     */
    public Disclaimer(String code, String disclaimer, Map<String, String> images, String name) {
        this.code = code;
        this.disclaimer = disclaimer;
        this.name = name;
        this.images = new HashMap<>();
        if (images != null) {
            this.images.putAll(images);
        }
    }

    @ParcelProperty("code")
    public String getCode() {
        return code;
    }

    @ParcelProperty("disclaimer")
    public String getDisclaimer() {
        return disclaimer;
    }

    /**
     * Returns the stored map itself, so a caller that changes it changes this object.
     */
    @ParcelProperty("images")
    public Map<String, String> getImages() {
        return images;
    }

    @ParcelProperty("name")
    public String getName() {
        return name;
    }

    @ParcelProperty("code")
    public void setCode(String code) {
        this.code = code;
    }

    @ParcelProperty("disclaimer")
    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * Unlike the constructor, this keeps the caller's map reference and accepts null. The parcel
     * wrapper writes a null map as -1.
     */
    @ParcelProperty("images")
    public void setImages(Map<String, String> images) {
        this.images = images;
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }
}
