/*
 * Stores one loyalty tier as a Realm row keyed by tierId, and converts it to and from the plain
 * LoyaltyTier model. The @Parcel and @ParcelProperty annotations let Parceler carry the tier
 * through RealmLoyaltyTier$$Parcelable, which calls the annotated getters and setters. Parcelling
 * therefore goes through the same realmGet$ and realmSet$ accessors that Realm uses. A Realm proxy
 * subclass overrides those accessors to read and write the stored row, while a plain instance
 * keeps its values in its fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;

import io.realm.RealmLoyaltyTierRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class RealmLoyaltyTier extends RealmObject implements RealmLoyaltyTierRealmProxyInterface {
    private String backgroundImageUrl;
    private double currencyEarned;
    private String description;
    private int maximumPoints;
    private int minimumPoints;
    private String name;
    private int pointsConversionThreshold;
    private double pointsMultiplier;
    /**
     * As the Realm primary key, tierId must be unique among stored tiers.
     */
    @PrimaryKey
    private long tierId;

    /**
     * Serves both Realm and the Parcelable wrapper's read, which builds each unparcelled tier with
     * this constructor. When Realm instantiates its proxy subclass, the instanceof check injects
     * the object context. For a plain instance nothing else happens.
     */
    public RealmLoyaltyTier() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @ParcelProperty("backgroundImageUrl")
    public String getBackgroundImageUrl() {
        return realmGet$backgroundImageUrl();
    }

    @ParcelProperty("currencyEarned")
    public double getCurrencyEarned() {
        return realmGet$currencyEarned();
    }

    @ParcelProperty("description")
    public String getDescription() {
        return realmGet$description();
    }

    @ParcelProperty("maximumPoints")
    public int getMaximumPoints() {
        return realmGet$maximumPoints();
    }

    @ParcelProperty("minimumPoints")
    public int getMinimumPoints() {
        return realmGet$minimumPoints();
    }

    @ParcelProperty("name")
    public String getName() {
        return realmGet$name();
    }

    @ParcelProperty("pointsConversionThreshold")
    public int getPointsConversionThreshold() {
        return realmGet$pointsConversionThreshold();
    }

    @ParcelProperty("pointsMultiplier")
    public double getPointsMultiplier() {
        return realmGet$pointsMultiplier();
    }

    @ParcelProperty("tierId")
    public long getTierId() {
        return realmGet$tierId();
    }

    /**
     * Builds a detached LoyaltyTier by reading all nine values through the public getters, so a
     * managed object copies its current row. Points, multiplier and earned currency are copied as
     * is, with no range checks.
     */
    public LoyaltyTier loyaltyTier() {
        LoyaltyTier loyaltyTier = new LoyaltyTier();
        loyaltyTier.setTierId(this.getTierId());
        loyaltyTier.setName(this.getName());
        loyaltyTier.setDescription(this.getDescription());
        loyaltyTier.setBackgroundImageUrl(this.getBackgroundImageUrl());
        loyaltyTier.setPointsMultiplier(this.getPointsMultiplier());
        loyaltyTier.setMaximumPoints(this.getMaximumPoints());
        loyaltyTier.setMinimumPoints(this.getMinimumPoints());
        loyaltyTier.setCurrencyEarned(this.getCurrencyEarned());
        loyaltyTier.setPointsConversionThreshold(this.getPointsConversionThreshold());

        return loyaltyTier;
    }

    @ParcelProperty("backgroundImageUrl")
    public void setBackgroundImageUrl(String backgroundImageUrl) {
        realmSet$backgroundImageUrl(backgroundImageUrl);
    }

    @ParcelProperty("currencyEarned")
    public void setCurrencyEarned(double currencyEarned) {
        realmSet$currencyEarned(currencyEarned);
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        realmSet$description(description);
    }

    @ParcelProperty("maximumPoints")
    public void setMaximumPoints(int maximumPoints) {
        realmSet$maximumPoints(maximumPoints);
    }

    @ParcelProperty("minimumPoints")
    public void setMinimumPoints(int minimumPoints) {
        realmSet$minimumPoints(minimumPoints);
    }

    @ParcelProperty("name")
    public void setName(String name) {
        realmSet$name(name);
    }

    @ParcelProperty("pointsConversionThreshold")
    public void setPointsConversionThreshold(int pointsConversionThreshold) {
        realmSet$pointsConversionThreshold(pointsConversionThreshold);
    }

    @ParcelProperty("pointsMultiplier")
    public void setPointsMultiplier(double pointsMultiplier) {
        realmSet$pointsMultiplier(pointsMultiplier);
    }

    @ParcelProperty("tierId")
    public void setTierId(long tierId) {
        realmSet$tierId(tierId);
    }

    /**
     * Copies a plain LoyaltyTier into a new unmanaged Realm object through the realmSet$
     * accessors. It sets the same nine properties that loyaltyTier() reads back, so a round trip
     * keeps every value.
     */
    public RealmLoyaltyTier(LoyaltyTier tier) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$tierId(tier.getTierId());
        realmSet$name(tier.getName());
        realmSet$description(tier.getDescription());
        realmSet$backgroundImageUrl(tier.getBackgroundImageUrl());
        realmSet$pointsMultiplier(tier.getPointsMultiplier());
        realmSet$maximumPoints(tier.getMaximumPoints());
        realmSet$minimumPoints(tier.getMinimumPoints());
        realmSet$currencyEarned(tier.getCurrencyEarned());
        realmSet$pointsConversionThreshold(tier.getPointsConversionThreshold());
    }

    /**
     * The realmGet$ and realmSet$ pairs below are the only methods that touch the fields directly,
     * and a proxy subclass overrides them to reach the database. A new column needs its own pair
     * here, a routed public accessor, and matching read and write steps in
     * RealmLoyaltyTier$$Parcelable.
     */
    @Override
    public String realmGet$backgroundImageUrl() {
        return backgroundImageUrl;
    }

    @Override
    public double realmGet$currencyEarned() {
        return currencyEarned;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$maximumPoints() {
        return maximumPoints;
    }

    @Override
    public int realmGet$minimumPoints() {
        return minimumPoints;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$pointsConversionThreshold() {
        return pointsConversionThreshold;
    }

    @Override
    public double realmGet$pointsMultiplier() {
        return pointsMultiplier;
    }

    @Override
    public long realmGet$tierId() {
        return tierId;
    }

    @Override
    public void realmSet$backgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    @Override
    public void realmSet$currencyEarned(double currencyEarned) {
        this.currencyEarned = currencyEarned;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$maximumPoints(int maximumPoints) {
        this.maximumPoints = maximumPoints;
    }

    @Override
    public void realmSet$minimumPoints(int minimumPoints) {
        this.minimumPoints = minimumPoints;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pointsConversionThreshold(int pointsConversionThreshold) {
        this.pointsConversionThreshold = pointsConversionThreshold;
    }

    @Override
    public void realmSet$pointsMultiplier(double pointsMultiplier) {
        this.pointsMultiplier = pointsMultiplier;
    }

    @Override
    public void realmSet$tierId(long tierId) {
        this.tierId = tierId;
    }
}
