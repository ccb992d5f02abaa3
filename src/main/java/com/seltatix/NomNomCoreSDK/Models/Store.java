/*
 * Holds one store: its id and number, name, contact and location data, feature flags, schedules
 * keyed by calendar-type value, labels and disclaimers. Parceler moves it through the
 * ParcelProperty-annotated getter and setter pairs, plus the canPickup field, and storeId is
 * marked as a Realm primary key. Derived queries split the comma-separated amenities string into
 * StoreAmenity values, join disclaimer texts, look up labels, and measure the distance from the
 * store's coordinates to another Location in metres, kilometres or miles, rounded to two
 * fractional digits. applySecondaryStore copies ordering-related settings from another Store onto
 * this one. equals and hashCode use only storeId and storeNumber.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.location.Location;
import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.CalendarType;
import com.seltatix.NomNomCoreSDK.Enums.StoreAmenity;
import com.seltatix.NomNomCoreSDK.Service.StoreService;

import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

import rx.Observable;
import rx.functions.Func1;

@Parcel
public class Store {

    /**
     * Marks a store with no order id; it is the default value of storeOrderId.
     */
    public static final long STORE_NO_ORDER_ID = -1;
    static final String orderingTag = "OrderAhead";
    static final String rewardsTag = "Rewards";
    static final String paymentsTag = "GiftCard";
    @PrimaryKey
    private long storeId;
    private String name;
    private boolean recentlyOrdered;
    private boolean supportsOrderAhead;
    private boolean supportsPayments;
    private boolean supportsRewards;
    /**
     * Starts as an empty string, so on a new Store getAmenitiesArray returns an empty array.
     */
    private String amenities = "";
    private String storeNumber;
    private boolean supportsAsap;
    private boolean supportsTips;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private boolean supportsManualFire;
    private boolean supportsDriveThru;
    private List<String> supportedTimeModes;
    private long storeOrderId = STORE_NO_ORDER_ID;
    private Address address;
    private String phone;
    private HashMap<String, String> labels;
    /**
     * isAvailable and canPickup both start true, so a store reads as available and open for pickup
     * until told otherwise.
     */
    private boolean isAvailable = true;
    private String availabilityMessage;
    private int advanceOrderDays;
    private int utcOffset;
    private boolean canPickup = true;
    private double minimumDeliveryOrder;
    private boolean isFavorite;
    private String customerFacingMessage;
    private String slug;
    private String crossStreet;
    private double longitude;
    private double latitude;
    private double distance;
    /**
     * Public and created empty. The parcel reader assigns it directly and may set it to null,
     * which is why isStoreScheduleAvailable checks for null.
     */
    public HashMap<String, StoreSchedule> storeScheduleMap = new HashMap<>();
    private List<Disclaimer> disclaimers;

    /**
     * A second schedule with the same key replaces the first.
     */
    public void addStoreSchedule(String scheduleType, StoreSchedule storeSchedule) {
        storeScheduleMap.put(scheduleType, storeSchedule);
    }

    /**
     * Pairs schedules with CalendarType constants by position: storeSchedules[0] is filed under
     * the val of the first constant, [1] under the second, and so on. The array may not hold more
     * entries than there are CalendarType constants, or the index runs past the end of values().
     */
    public void addStoreSchedules(StoreSchedule[] storeSchedules) {
        CalendarType[] allCalenderTypes = CalendarType.values();
        for (int i = 0; i < storeSchedules.length; i++) {
            storeScheduleMap.put(allCalenderTypes[i].val, storeSchedules[i]);
        }
    }

    public void applyDisclaimers(List<Disclaimer> _disclaimers) {
        // Keeps the list it is given, not a copy, so later changes by the caller show up here.
        disclaimers = _disclaimers;
    }

    /**
     * Copies only the settings assigned below from store; id, number, name, address, coordinates,
     * amenities, schedules, disclaimers and favorite state stay as they are. Labels get a shallow
     * clone, so later puts on the other store's map do not reach this one, while
     * supportedTimeModes is shared by reference. store.getLabels() must not be null.
     */
    public void applySecondaryStore(Store store) {
        supportsAsap = store.supportsAsap;
        supportsTips = store.supportsTips;
        supportsDispatch = store.supportsDispatch;
        supportsCurbside = store.supportsCurbside;
        supportsDriveThru = store.supportsDriveThru;
        supportedTimeModes = store.supportedTimeModes;
        storeOrderId = store.storeOrderId;
        labels = (HashMap<String, String>) store.getLabels().clone();
        isAvailable = store.isAvailable;
        supportsOrderAhead = store.supportsOrderAhead;
        advanceOrderDays = store.advanceOrderDays;
        utcOffset = store.utcOffset;
        supportsManualFire = store.isSupportsManualFire();
        customerFacingMessage = store.getCustomerFacingMessage();
        canPickup = store.canPickup;
        slug = store.slug;


    }

    public boolean canPickup() {
        return canPickup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Store store = (Store) o;
        // Only the id and number count. For example, two stores with id 12 and number "A" are
        // equal even if their names differ, and so are two with id 12 and a null number on both
        // sides.
        return storeId == store.storeId && ((storeNumber != null ? storeNumber.equals(store.storeNumber) : store.storeNumber == null));
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves, then mixes in the
        // storeNumber hash. It uses the same two fields as equals, so equal stores hash alike.
        int result = (int) (storeId ^ (storeId >>> 32));
        result = 31 * result + (storeNumber != null ? storeNumber.hashCode() : 0);
        return result;
    }

    /**
     * Each ParcelProperty name joins a getter with the setter of the same name, so Parceler reads
     * and writes the property through that pair.
     */
    public @ParcelProperty("address")
    Address getAddress() {
        return address;
    }

    public @ParcelProperty("advanceOrderDays")
    int getAdvanceOrderDays() {
        return advanceOrderDays;
    }

    public @ParcelProperty("amenities")
    String getAmenities() {
        return amenities;
    }

    /**
     * Splits on commas and sorts the pieces in place: "b,a" gives ["a", "b"]. The empty check
     * matters because "".split(",") returns a single empty string, not an empty array. Spaces are
     * kept, so "a, b" gives "a" and " b".
     */
    public String[] getAmenitiesArray() {
        String amenities = this.amenities;
        if (amenities.isEmpty()) return new String[0];
        String[] amenity = amenities.split(",");
        Arrays.sort(amenity);
        return amenity;
    }

    public @ParcelProperty("availabilityMessage")
    String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public @ParcelProperty("crossStreet")
    String getCrossStreet() {
        return crossStreet;
    }

    public @ParcelProperty("customerFacingMessage")
    String getCustomerFacingMessage() {
        return customerFacingMessage;
    }

    /**
     * Joins each disclaimer's text in list order with no separator; toBlocking().first() waits for
     * the list that toList collects. A null list and an empty list both give "".
     */
    public String getDisclaimer() {
        if (disclaimers != null) {
            return TextUtils.join("", Observable.from(disclaimers).map(new Func1<Disclaimer, String>() {
                @Override
                public String call(Disclaimer disclaimer) {
                    return disclaimer.getDisclaimer();
                }
            }).toList().toBlocking().first());
        } else {
            return "";
        }
    }

    public @ParcelProperty("disclaimers")
    List<Disclaimer> getDisclaimers() {
        return disclaimers;
    }

    public @ParcelProperty("distance")
    double getDistance() {
        return distance;
    }

    public String getLabel(String key) {
        // Returns "" when labels is null or the key is absent; a key that is present but mapped to
        // null returns null.
        if (labels != null && labels.containsKey(key)) {
            return labels.get(key);
        }
        return "";
    }

    public @ParcelProperty("labels")
    HashMap<String, String> getLabels() {
        return labels;
    }

    public @ParcelProperty("latitude")
    double getLatitude() {
        return latitude;
    }

    public android.location.Location getLocation() {
        // Builds a new Location on each call with the provider name "Location", carrying only
        // latitude and longitude.
        android.location.Location location = new android.location.Location("Location");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    public @ParcelProperty("longitude")
    double getLongitude() {
        return longitude;
    }

    public @ParcelProperty("minimumDeliveryOrder")
    double getMinimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public @ParcelProperty("name")
    String getName() {
        return name;
    }

    public @ParcelProperty("phone")
    String getPhone() {
        return phone;
    }

    public @ParcelProperty("slug")
    String getSlug() {
        return slug;
    }

    public @ParcelProperty("storeId")
    long getStoreId() {
        return storeId;
    }

    public @ParcelProperty("storeNumber")
    String getStoreNumber() {
        return storeNumber;
    }

    public @ParcelProperty("storeOrderId")
    long getStoreOrderId() {
        return storeOrderId;
    }

    public StoreSchedule getStoreSchedule(String scheduleType) {
        return storeScheduleMap.get(scheduleType);
    }

    /**
     * Parses the sorted amenity strings one by one and drops any that map to Unknown, so the
     * result follows the sorted string order.
     */
    public List<StoreAmenity> getSupportedAmenities() {
        List<StoreAmenity> supportAmenities = new ArrayList<>();
        for (String am : getAmenitiesArray()) {
            StoreAmenity amenity = StoreAmenity.fromString(am);
            if (amenity != StoreAmenity.Unknown) {
                supportAmenities.add(amenity);
            }

        }
        return supportAmenities;
    }

    public @ParcelProperty("supportedTimeModes")
    List<String> getSupportedTimeModes() {
        return supportedTimeModes;
    }

    public @ParcelProperty("utcOffset")
    int getUtcOffset() {
        return utcOffset;
    }

    public @ParcelProperty("isAvailable")
    boolean isAvailable() {
        return isAvailable;
    }

    public @ParcelProperty("isFavorite")
    boolean isFavorite() {
        return isFavorite;
    }

    public boolean isITPStore() {
        // Like isMobileDealStore and isTippingEnabled, this re-parses the amenities string on
        // every call.
        return this.getSupportedAmenities().contains(StoreAmenity.MobileOrderingRewards);
    }

    public boolean isMobileDealStore() {
        return this.getSupportedAmenities().contains(StoreAmenity.MobileDeals);
    }

    public @ParcelProperty("recentlyOrdered")
    boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    public boolean isStoreScheduleAvailable() {
        // True only when the map exists and holds at least one entry.
        return storeScheduleMap != null && !storeScheduleMap.isEmpty();
    }

    public @ParcelProperty("supportsDriveThru")
    boolean isSupportDriveThru() {
        return supportsDriveThru;
    }

    public @ParcelProperty("supportsAsap")
    boolean isSupportsAsap() {
        return supportsAsap;
    }

    public @ParcelProperty("supportsCurbside")
    boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public @ParcelProperty("supportsDispatch")
    boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public @ParcelProperty("supportsManualFire")
    boolean isSupportsManualFire() {
        return supportsManualFire;
    }

    public @ParcelProperty("supportsOrderAhead")
    boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public @ParcelProperty("supportsPayments")
    boolean isSupportsPayments() {
        return supportsPayments;
    }

    public @ParcelProperty("supportsRewards")
    boolean isSupportsRewards() {
        return supportsRewards;
    }

    public @ParcelProperty("supportsTips")
    boolean isSupportsTips() {
        return supportsTips;
    }

    public boolean isTexasStore() {
        if (address != null) {
            String state = address.getState();
            if (state != null) {
                // Accepts "tx" or "texas" in any letter case; a missing address or a null state
                // gives false.
                return state.equalsIgnoreCase("tx") || state.equalsIgnoreCase("texas");
            }
        }
        return false;
    }

    public boolean isTippingEnabled() {
        return this.getSupportedAmenities().contains(StoreAmenity.Tipping);
    }

    public double kiloMetersToLocation(Location location) {
        // A null location gives 0, the same result as a distance of zero.
        if (location == null) return 0;
        // distanceTo gives metres, which are divided by StoreService.metersPerKm and then rounded
        // by FormatterMap to at most 2 fractional digits.
        double distance = (getLocation().distanceTo(location)) / StoreService.metersPerKm;

        return FormatterMap.getDoubleWithMaxFractionDigits(distance, 2);
    }

    public double metersToLocation(Location location) {
        if (location == null) return 0;
        double distance = (getLocation().distanceTo(location));

        return FormatterMap.getDoubleWithMaxFractionDigits(distance, 2);
    }

    public double milesToLocation(android.location.Location location) {
        // Starts from metres already rounded by metersToLocation, divides by metersPerMile and
        // rounds again; a null location gives 0.
        double distance = metersToLocation(location) / StoreService.metersPerMile;
        return FormatterMap.getDoubleWithMaxFractionDigits(distance, 2);
    }

    public String nameAndAddress() {

        // Name, a newline, then the address description; address must be set.
        return this.name + "\n" + this.address.getDescription();

    }

    public @ParcelProperty("address")
    void setAddress(Address address) {
        this.address = address;
    }

    public @ParcelProperty("advanceOrderDays")
    void setAdvanceOrderDays(int advanceOrderDays) {
        this.advanceOrderDays = advanceOrderDays;
    }

    public @ParcelProperty("amenities")
    void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public @ParcelProperty("availabilityMessage")
    void setAvailabilityMessage(String availabilityMessage) {
        this.availabilityMessage = availabilityMessage;
    }

    public @ParcelProperty("isAvailable")
    void setAvailable(boolean available) {
        isAvailable = available;
    }

    /**
     * This setter has no ParcelProperty annotation, and the parcel code reaches the canPickup
     * field directly instead.
     */
    public void setCanPickup(boolean canPickup) {
        this.canPickup = canPickup;
    }

    public @ParcelProperty("crossStreet")
    void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    public @ParcelProperty("customerFacingMessage")
    void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public @ParcelProperty("disclaimers")
    void setDisclaimers(List<Disclaimer> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public @ParcelProperty("distance")
    void setDistance(double distance) {
        this.distance = distance;
    }

    public @ParcelProperty("isFavorite")
    void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public @ParcelProperty("labels")
    void setLabels(HashMap<String, String> labels) {
        this.labels = labels;
    }

    public @ParcelProperty("latitude")
    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public @ParcelProperty("longitude")
    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public @ParcelProperty("minimumDeliveryOrder")
    void setMinimumDeliveryOrder(double minimumDeliveryOrder) {
        this.minimumDeliveryOrder = minimumDeliveryOrder;
    }

    public @ParcelProperty("name")
    void setName(String name) {
        this.name = name;
    }

    public @ParcelProperty("phone")
    void setPhone(String phone) {
        this.phone = phone;
    }

    public @ParcelProperty("recentlyOrdered")
    void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public @ParcelProperty("slug")
    void setSlug(String slug) {
        this.slug = slug;
    }

    public @ParcelProperty("storeId")
    void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public @ParcelProperty("storeNumber")
    void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public @ParcelProperty("storeOrderId")
    void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public @ParcelProperty("supportsDriveThru")
    void setSupportDriveThru(boolean supportsDriveThru) {
        this.supportsDriveThru = supportsDriveThru;
    }

    public @ParcelProperty("supportedTimeModes")
    void setSupportedTimeModes(List<String> supportedTimeModes) {
        this.supportedTimeModes = supportedTimeModes;
    }

    public @ParcelProperty("supportsAsap")
    void setSupportsAsap(boolean supportsAsap) {
        this.supportsAsap = supportsAsap;
    }

    public @ParcelProperty("supportsCurbside")
    void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public @ParcelProperty("supportsDispatch")
    void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public @ParcelProperty("supportsManualFire")
    void setSupportsManualFire(boolean supportsManualFire) {
        this.supportsManualFire = supportsManualFire;
    }

    public @ParcelProperty("supportsOrderAhead")
    void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public @ParcelProperty("supportsPayments")
    void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public @ParcelProperty("supportsRewards")
    void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public @ParcelProperty("supportsTips")
    void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public @ParcelProperty("utcOffset")
    void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

}
