/*
 * Holds one loyalty tier: point bounds, points multiplier, conversion threshold, currency earned,
 * text and image fields, and an id. Each field has a @ParcelProperty getter and setter pair.
 * LoyaltyTier$$Parcelable creates an empty tier with the public no-arg constructor and fills it
 * through the setters in a fixed order.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class LoyaltyTier {

    private String backgroundImageUrl;
    /**
     * currencyEarned and pointsMultiplier are parceled as doubles and the point fields as ints, so
     * changing a type here needs the matching change in the wrapper's read and write.
     */
    private double currencyEarned;
    private String description;
    /**
     * Nothing ties maximumPoints to minimumPoints; the setters store any int, including a maximum
     * below the minimum.
     */
    private int maximumPoints;
    private int minimumPoints;
    private String name;
    private int pointsConversionThreshold;
    private double pointsMultiplier;
    /**
     * tierId takes part in no equals or hashCode here, so two tiers with the same id are still
     * distinct objects under the Object defaults.
     */
    private long tierId;

    /**
     * LoyaltyTier$$Parcelable.read needs this, because it builds the tier empty before setting its
     * fields.
     */
    public LoyaltyTier() {
    }

    @ParcelProperty("backgroundImageUrl")
    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    @ParcelProperty("currencyEarned")
    public double getCurrencyEarned() {
        return currencyEarned;
    }

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    @ParcelProperty("maximumPoints")
    public int getMaximumPoints() {
        return maximumPoints;
    }

    @ParcelProperty("minimumPoints")
    public int getMinimumPoints() {
        return minimumPoints;
    }

    @ParcelProperty("name")
    public String getName() {
        return name;
    }

    @ParcelProperty("pointsConversionThreshold")
    public int getPointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    @ParcelProperty("pointsMultiplier")
    public double getPointsMultiplier() {
        return pointsMultiplier;
    }

    @ParcelProperty("tierId")
    public long getTierId() {
        return tierId;
    }

    @ParcelProperty("backgroundImageUrl")
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    @ParcelProperty("currencyEarned")
    public void setCurrencyEarned(double currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @ParcelProperty("maximumPoints")
    public void setMaximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    @ParcelProperty("minimumPoints")
    public void setMinimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @ParcelProperty("pointsConversionThreshold")
    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    @ParcelProperty("pointsMultiplier")
    public void setPointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    @ParcelProperty("tierId")
    public void setTierId(long tierId) {
        this.tierId = tierId;
    }
}
