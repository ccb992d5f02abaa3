/*
 * Declares a getter and setter for each of the nine stored fields of a loyalty tier, listed in
 * alphabetical order by field name.
 */
package io.realm;

/**
 * Accessor pairs for the tier's stored fields; every one carries a plain value.
 */
public interface RealmLoyaltyTierRealmProxyInterface {
    public String realmGet$backgroundImageUrl();
    public void realmSet$backgroundImageUrl(String value);
    /**
     * currencyEarned and pointsMultiplier are doubles; the other numbers are ints or, for tierId,
     * a long.
     */
    public double realmGet$currencyEarned();
    public void realmSet$currencyEarned(double value);
    public String realmGet$description();
    public void realmSet$description(String value);
    /**
     * Both point bounds are ints, and nothing here requires minimumPoints to be at most
     * maximumPoints.
     */
    public int realmGet$maximumPoints();
    public void realmSet$maximumPoints(int value);
    public int realmGet$minimumPoints();
    public void realmSet$minimumPoints(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$pointsConversionThreshold();
    public void realmSet$pointsConversionThreshold(int value);
    public double realmGet$pointsMultiplier();
    public void realmSet$pointsMultiplier(double value);
    public long realmGet$tierId();
    public void realmSet$tierId(long value);
}
