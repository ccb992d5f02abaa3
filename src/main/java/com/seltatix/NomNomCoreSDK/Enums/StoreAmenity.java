/*
 * Maps amenity labels that contain spaces and punctuation to constants, comparing after whitespace
 * is stripped and both sides are lowercased.
 */
package com.seltatix.NomNomCoreSDK.Enums;

public enum StoreAmenity {
    MobileApp("Mobile App"),
    Wifi("WiFi"),
    DriveThru("Drive-Thru"),
    Treat("Treat Only"),
    OutdoorSeating("Outdoor Seating"),
    Food("Food & Treat"),
    Breakfast("Breakfast"),
    MobileDeals("Mobile Deals"),
    MobileOrderingRewards("Mobile Ordering & Rewards"),
    Unknown("unknown"),
    Tipping("Tipping");

    StoreAmenity(String s) {
        this.value = s;
    }

    public final String value;

    /**
     * Normalises the input and each label the same way, so "drive - thru" becomes "drive-thru" and
     * matches DriveThru; null text becomes an empty string, matches no label and yields Unknown.
     */
    public static StoreAmenity fromString(String text) {
        String value = removeWhiteSpaces(text).toLowerCase();
        StoreAmenity[] storeAmenities = StoreAmenity.values();
        for (StoreAmenity amenity : storeAmenities) {
            if (removeWhiteSpaces(amenity.value).toLowerCase().equals(value))
                return amenity;
        }
        return Unknown;
    }

    /**
     * Removes every run of whitespace through a regex; null gives an empty string instead of
     * failing.
     */
    public static String removeWhiteSpaces(String toRemove) {
        String text = "";
        if (toRemove != null)
            text = toRemove.replaceAll("\\s+", "");
        return text;
    }
}
