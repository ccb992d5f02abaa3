/*
 * Holds one loyalty membership level read from JSON through Gson's SerializedName keys, with a
 * getter and setter for each of its nine fields. toLoyaltyTier is the only method that does any
 * work: it copies every field one for one into the core SDK's LoyaltyTier, reading through the
 * getters. Nothing here checks or derives a value, so the core tier holds exactly what the payload
 * held. That includes defaults of 0 or null for missing keys.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;

public class PunchhMembershipLevel {
    @SerializedName("background_image_url")
    private String backgroundImageUrl;

    /**
     * A double, unlike the integer point bounds. It is copied unchanged to the tier.
     */
    @SerializedName("currency_earned")
    private double currencyEarned;

    @SerializedName("description")
    private String description;

    /**
     * Read together with minimumPoints as a pair of point bounds. Neither this class nor
     * toLoyaltyTier checks that the minimum is no larger than the maximum, so a reversed pair
     * passes through as it is.
     */
    @SerializedName("maximum_points")
    private int maximumPoints;

    /**
     * A long, not an int. It becomes the tier id in the core model.
     */
    @SerializedName("membership_level_id")
    private long membershipLevelId;

    @SerializedName("minimum_points")
    private int minimumPoints;

    @SerializedName("name")
    private String name;

    /**
     * An integer copied as it is to the tier. This class does no conversion with it.
     */
    @SerializedName("points_conversion_threshold")
    private int pointsConversionThreshold;

    /**
     * A double, so fractional multipliers survive. A missing key leaves it at 0.0, not 1.0.
     */
    @SerializedName("points_multiplier")
    private double pointsMultiplier;

    public PunchhMembershipLevel() {
    }

    public String getBackgroundImageUrl() {
        return this.backgroundImageUrl;
    }

    public double getCurrencyEarned() {
        return this.currencyEarned;
    }

    public String getDescription() {
        return this.description;
    }

    public int getMaximumPoints() {
        return this.maximumPoints;
    }

    public long getMembershipLevelId() {
        return this.membershipLevelId;
    }

    public int getMinimumPoints() {
        return this.minimumPoints;
    }

    public String getName() {
        return this.name;
    }

    public int getPointsConversionThreshold() {
        return this.pointsConversionThreshold;
    }

    public double getPointsMultiplier() {
        return this.pointsMultiplier;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public void setCurrencyEarned(double currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    public void setMembershipLevelId(long membershipLevelId) {
        this.membershipLevelId = membershipLevelId;
    }

    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    public void setPointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    /**
     * Builds a new LoyaltyTier on each call and sets all nine fields through the getters. Because
     * the setters just assign, a subclass that overrides a getter would change what lands in the
     * tier. With the plain getters here, the result matches the raw fields exactly.
     */
    public LoyaltyTier toLoyaltyTier() {
        LoyaltyTier loyaltyTier = new LoyaltyTier();
        loyaltyTier.setTierId(getMembershipLevelId());
        loyaltyTier.setName(getName());
        loyaltyTier.setDescription(getDescription());
        loyaltyTier.setBackgroundImageUrl(getBackgroundImageUrl());
        loyaltyTier.setPointsMultiplier(getPointsMultiplier());
        loyaltyTier.setMaximumPoints(getMaximumPoints());
        loyaltyTier.setMinimumPoints(getMinimumPoints());
        loyaltyTier.setCurrencyEarned(getCurrencyEarned());
        loyaltyTier.setPointsConversionThreshold(getPointsConversionThreshold());
        return loyaltyTier;
    }
}
