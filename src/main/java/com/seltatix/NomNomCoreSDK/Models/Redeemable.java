/*
 * A mutable holder for one catalog reward: the no-argument constructor leaves every field at its
 * default (0 or null), and the setters fill the fields in one at a time.
 */
package com.seltatix.NomNomCoreSDK.Models;

/**
 * A reward of the loyalty catalog that points can be spent on.
 */
public class Redeemable {
    private int redeemableId;
    private String name;
    private String description;
    /**
     * Any int is accepted here, zero or negative included, because setPointsRequiredToRedeem does
     * no range check.
     */
    private int pointsRequiredToRedeem;
    private String redeemableImageUrl;
    /**
     * Properties and metadata are kept as opaque strings; this class does not parse or validate
     * them.
     */
    private String redeemableProperties;
    private String metaData;

    public Redeemable() {
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }
}
