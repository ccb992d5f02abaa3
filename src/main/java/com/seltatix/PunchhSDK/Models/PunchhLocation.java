/*
 * Holds one store location read from JSON and converts it to core SDK types. toStore builds a
 * Store from the address and contact fields. It also splits the comma-separated store_tags string:
 * three known tags turn on feature flags, and every other tag goes into an amenities string.
 * getStoreSchedule turns the list of day timings into a StoreSchedule. It skips closed or
 * unparseable entries, keeps every valid timing in a list, and keeps the first timing for each day
 * in a map for fillValues.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.Address;
import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PunchhLocation {
    @SerializedName("address")
    private String address;

    @SerializedName("brand")
    private String brand;

    @SerializedName("city")
    private String city;

    @SerializedName("country")
    private String country;

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("location_id")
    private long locationId;

    @SerializedName("longitude")
    private double longitude;

    @SerializedName("name")
    private String name;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("pos_scanner_type")
    private String posScannerType;

    @SerializedName("post_code")
    private String postalCode;

    @SerializedName("state")
    private String state;

    @SerializedName("store_number")
    private String storeNumber;

    /**
     * A single comma-separated string, not a list. toStore splits it on commas without trimming.
     */
    @SerializedName("store_tags")
    private String storeTags;

    /**
     * Must be non-null before getStoreSchedule is called, because that method iterates it
     * directly.
     */
    @SerializedName("store_times")
    private List<PunchhStoreTiming> storeTimings;

    @SerializedName("validation_type")
    private String validationType;

    public PunchhLocation() {
    }

    public String getAddress() {
        return this.address;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public long getLocationId() {
        return this.locationId;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPosScannerType() {
        return this.posScannerType;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getState() {
        return this.state;
    }

    public String getStoreNumber() {
        return this.storeNumber;
    }

    /**
     * The schedule gets this location's id. Each timing is checked and parsed, and two collections
     * come out: the list holds every valid timing, even several for the same day, and the map
     * holds one timing per day for fillValues.
     */
    public StoreSchedule getStoreSchedule() {
        StoreSchedule storeSchedule = new StoreSchedule();
        storeSchedule.setStoreId(getLocationId());
        HashMap<String, StartEndTime> hashMap = new HashMap<>();
        ArrayList<StartEndTime> arrayList = new ArrayList<>();
        for (PunchhStoreTiming timing : this.storeTimings) {
            final String day = timing.getDay();
            String startTime = timing.getStartTime();
            String endTime = timing.getEndTime();
            // Skips a timing if its day, start or end is empty, or if either time reads "CLOSED"
            // in any case. A closed day therefore simply has no entry.
            if (!NomNomCoreUtils.isEmptyString(day) && !NomNomCoreUtils.isEmptyString(startTime) && !NomNomCoreUtils.isEmptyString(endTime) && !startTime.equalsIgnoreCase("CLOSED") && !endTime.equalsIgnoreCase("CLOSED")) {
                // Whitespace and hyphens are removed before parsing. For example, "11:00 AM"
                // becomes "11:00AM" and "11-00" becomes "1100". This makes the strings fit
                // whatever format StoreSchedule.convertToDate accepts.
                Date startDate = StoreSchedule.convertToDate(startTime.replaceAll("[\\s-]", ""));
                Date endDate = StoreSchedule.convertToDate(endTime.replaceAll("[\\s-]", ""));
                // If either end fails to parse and comes back null, the whole timing is dropped.
                // It goes into neither the list nor the map.
                if (!(startDate == null || endDate == null)) {
                    StartEndTime startEndTime = new StartEndTime(startDate, endDate);
                    arrayList.add(startEndTime);
                    // Only the first timing of each day is kept in the map
                    if (hashMap.get(day) == null) {
                        hashMap.put(day, startEndTime);
                    }
                }
            }
        }
        // The list is set before fillValues runs with the per-day map. The map is keyed by the raw
        // day string from JSON.
        storeSchedule.setSchedule(arrayList);
        storeSchedule.fillValues(hashMap);
        return storeSchedule;
    }

    public String getStoreTags() {
        return this.storeTags;
    }

    public List<PunchhStoreTiming> getStoreTimings() {
        return this.storeTimings;
    }

    public String getValidationType() {
        return this.validationType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPosScannerType(String posScannerType) {
        this.posScannerType = posScannerType;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreTags(String storeTags) {
        this.storeTags = storeTags;
    }

    public void setStoreTimings(List<PunchhStoreTiming> storeTimings) {
        this.storeTimings = storeTimings;
    }

    public void setValidationType(String validationType) {
        this.validationType = validationType;
    }

    /**
     * Builds a new Store on each call. The second address line is always the empty string. The tag
     * flags are only ever set to true here and are never cleared.
     */
    public Store toStore() {
        Store store = new Store();
        store.setStoreId(getLocationId());
        store.setName(getName());
        store.setAddress(new Address(getAddress(), "", getCity(), getState(), getPostalCode(), getCountry()));
        store.setLatitude(getLatitude());
        store.setLongitude(getLongitude());
        store.setPhone(getPhoneNumber());
        store.setStoreNumber(getStoreNumber());
        String amenities = "";
        // A null tag string is treated as empty. "".split(",") gives one empty element, and the
        // isEmpty check below skips it.
        String tags = this.storeTags;
        if (tags == null) {
            tags = amenities;
        }
        // The split does not trim, so " Rewards" with a leading space fails the equalsIgnoreCase
        // checks and ends up as an amenity.
        String[] split = tags.split(",");
        int length = split.length;
        String otherTags = amenities;
        int index = 0;
        // Known tags map to store features, the rest become a comma-separated amenities list
        while (index < length) {
            String tag = split[index];
            // Empty pieces are skipped. These come from doubled commas, such as in "Wifi,,Patio".
            if (!tag.isEmpty()) {
                if (tag.equalsIgnoreCase("OrderAhead")) {
                    store.setSupportsOrderAhead(true);
                } else if (tag.equalsIgnoreCase("Rewards")) {
                    store.setSupportsRewards(true);
                } else if (tag.equalsIgnoreCase("GiftCard")) {
                    // A GiftCard tag turns on supportsPayments, not a separate gift card flag.
                    store.setSupportsPayments(true);
                } else {
                    // Each unrecognised tag is added with a trailing comma. For example,
                    // "OrderAhead,Wifi,Patio" sets supportsOrderAhead and builds "Wifi,Patio,".
                    otherTags = otherTags + tag + ",";
                }
            }
            index++;
        }
        // Removes the last trailing comma, so "Wifi,Patio," becomes "Wifi,Patio". With no
        // unrecognised tags, amenities stays "".
        if (otherTags.length() > 0) {
            amenities = otherTags.substring(0, otherTags.length() - 1);
        }
        store.setAmenities(amenities);
        return store;
    }
}
