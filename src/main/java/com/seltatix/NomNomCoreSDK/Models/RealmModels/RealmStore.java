/*
 * Converts a store record between the plain Store model and a form Realm can persist. The
 * Store-taking constructor copies every property into this object's fields, and store() copies
 * them back out into a new Store, so the two stay paired field by field. The address crosses over
 * through RealmAddress: built from Store's address on the way in, turned back with address() on
 * the way out. Labels are a HashMap of strings in Store but are held here as a RealmList of
 * RealmStringGroup key/value entries, rebuilt in each direction.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Store;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Any property added here must also be copied in both the Store constructor and store(), or it
 * will be lost on one side of the round trip.
 */
public class RealmStore extends RealmObject {

    /**
     * As the Realm primary key, storeId identifies the row, so two RealmStore objects with the
     * same storeId refer to one stored store rather than two.
     */
    @PrimaryKey
    private long storeId;
    private String name;
    private RealmAddress address;
    private double latitude;
    private double longitude;
    private String phone;
    private String slug;
    private String amenities;
    private boolean recentlyOrdered;
    private boolean isFavorite;
    private boolean supportsRewards;
    private boolean supportsPayments;
    private String storeNumber;
    private long storeOrderId;
    private boolean supportsOrderAhead;
    private boolean supportsDispatch;
    private boolean supportsCurbside;
    private String crossStreet;
    /**
     * These two fields are public and the constructor assigns them directly, but store() still
     * reads them through isAvailable() and getAvailabilityMessage().
     */
    public boolean isAvailable;
    private String customerFacingMessage;
    public String availabilityMessage;
    private double minimumDeliveryOrder;
    private boolean supportsTips;
    private int utcOffset;
    private boolean supportsManualFire;
    /**
     * Defaults to true here and again in both constructors; the Store constructor then overwrites
     * it with the source store's value.
     */
    private boolean canPickup = true;
    /**
     * Each entry holds one label key and value; the list stays null when the source Store had no
     * label map, which store() checks before rebuilding the map.
     */
    private RealmList<RealmStringGroup>labels;

    public boolean canPickup() {
        return canPickup;
    }

    public RealmAddress getAddress() {
        return address;
    }

    public String getAmenities() {
        return amenities;
    }

    public String getAvailabilityMessage() {
        return availabilityMessage;
    }

    public String getCrossStreet() {
        return crossStreet;
    }

    public String getCustomerFacingMessage() {
        return customerFacingMessage;
    }

    public RealmList<RealmStringGroup> getLabels() {
        return labels;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getMinimumDeliveryOrder() {
        return minimumDeliveryOrder;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getSlug() {
        return slug;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public long getStoreOrderId() {
        return storeOrderId;
    }

    public int getUtcOffset() {
        return utcOffset;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isRecentlyOrdered() {
        return recentlyOrdered;
    }

    public boolean isSupportsCurbside() {
        return supportsCurbside;
    }

    public boolean isSupportsDispatch() {
        return supportsDispatch;
    }

    public boolean isSupportsManualFire() {
        return supportsManualFire;
    }

    public boolean isSupportsOrderAhead() {
        return supportsOrderAhead;
    }

    public boolean isSupportsPayments() {
        return supportsPayments;
    }

    public boolean isSupportsRewards() {
        return supportsRewards;
    }

    public boolean isSupportsTips() {
        return supportsTips;
    }

    public void setAddress(RealmAddress address) {
        this.address = address;
    }

    public void setAmenities(String amenities) {
        this.amenities = amenities;
    }

    public void setCanPickup(boolean canPickup) {
        this.canPickup = canPickup;
    }

    public void setCrossStreet(String crossStreet) {
        this.crossStreet = crossStreet;
    }

    public void setCustomerFacingMessage(String customerFacingMessage) {
        this.customerFacingMessage = customerFacingMessage;
    }

    public void setFavorite(boolean favorite) {
        this.isFavorite = favorite;
    }

    public void setLabels(RealmList<RealmStringGroup> labels) {
        this.labels = labels;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecentlyOrdered(boolean recentlyOrdered) {
        this.recentlyOrdered = recentlyOrdered;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public void setStoreOrderId(long storeOrderId) {
        this.storeOrderId = storeOrderId;
    }

    public void setSupportsCurbside(boolean supportsCurbside) {
        this.supportsCurbside = supportsCurbside;
    }

    public void setSupportsDispatch(boolean supportsDispatch) {
        this.supportsDispatch = supportsDispatch;
    }

    public void setSupportsManualFire(boolean supportsManualFire) {
        this.supportsManualFire = supportsManualFire;
    }

    public void setSupportsOrderAhead(boolean supportsOrderAhead) {
        this.supportsOrderAhead = supportsOrderAhead;
    }

    public void setSupportsPayments(boolean supportsPayments) {
        this.supportsPayments = supportsPayments;
    }

    public void setSupportsRewards(boolean supportsRewards) {
        this.supportsRewards = supportsRewards;
    }

    public void setSupportsTips(boolean supportsTips) {
        this.supportsTips = supportsTips;
    }

    public void setUtcOffset(int utcOffset) {
        this.utcOffset = utcOffset;
    }

    /**
     * Builds a new, unattached Store from the current column values; changes to the returned Store
     * do not write back to this object.
     */
    public Store store() {
        Store store = new Store();
        store.setStoreId(this.getStoreId());
        store.setName(this.getName());
        store.setCustomerFacingMessage(this.getCustomerFacingMessage());
        // A missing address stays null on the Store instead of calling address() on a null
        // reference.
        store.setAddress(this.getAddress() != null ? this.getAddress().address() : null);
        store.setLatitude(this.getLatitude());
        store.setLongitude(this.getLongitude());
        store.setPhone(this.getPhone());
        store.setSlug(this.getSlug());
        store.setAmenities(this.getAmenities());
        store.setRecentlyOrdered(this.isRecentlyOrdered());
        store.setFavorite(this.isFavorite());

        store.setStoreNumber(this.getStoreNumber());
        store.setStoreOrderId(this.getStoreOrderId());
        store.setSupportsOrderAhead(this.isSupportsOrderAhead());
        store.setSupportsRewards(this.isSupportsRewards());
        store.setSupportsPayments(this.isSupportsPayments());
        store.setSupportsTips(isSupportsTips());

        store.setSupportsDispatch(this.isSupportsDispatch());
        store.setSupportsCurbside(this.isSupportsCurbside());
        store.setCrossStreet(this.getCrossStreet());
        store.setAvailable(this.isAvailable());
        store.setAvailabilityMessage(this.getAvailabilityMessage());
        store.setMinimumDeliveryOrder(this.getMinimumDeliveryOrder());
        store.setUtcOffset(this.getUtcOffset());

        store.setSupportsManualFire(this.isSupportsManualFire());

        store.setCanPickup(this.canPickup());

        // When labels is null the Store's labels setter is never called, so the Store keeps
        // whatever default it starts with.
        RealmList<RealmStringGroup> storeLabels = this.getLabels();
        if (storeLabels != null) {
            HashMap<String, String> rawLabels = new HashMap<>();
            // Entries go into a HashMap with put, so if two entries share a key the later one in
            // list order wins; for example [("size","L"), ("size","M")] yields {"size":"M"}.
            for (RealmStringGroup label : storeLabels) {
                String key = label.getKey();
                String value = label.getValue();
                rawLabels.put(key, value);
            }
            // The Store receives a shallow clone of the freshly built map; keys and values are the
            // same String objects.
            store.setLabels((HashMap<String, String>) rawLabels.clone());
        }
        return store;
    }

    /**
     * A public no-argument constructor lets Realm create instances itself; it only sets the pickup
     * default.
     */
    public RealmStore() {
        this.setCanPickup(true);
    }

    /**
     * The argument must be non-null, since every line reads from it; the new object is unmanaged
     * until it is saved to a Realm.
     */
    public RealmStore(Store store) {
        this.setCanPickup(true);

        this.setStoreId(store.getStoreId());
        this.setName(store.getName());
        this.setCustomerFacingMessage(store.getCustomerFacingMessage());
        // A RealmAddress is always constructed here, whatever getAddress() returns, so the address
        // column is never left null by this constructor.
        this.setAddress(new RealmAddress(store.getAddress()));
        this.setLatitude(store.getLatitude());
        this.setLongitude(store.getLongitude());
        this.setPhone(store.getPhone());
        this.setSlug(store.getSlug());
        this.setAmenities(store.getAmenities());
        this.setRecentlyOrdered(store.isRecentlyOrdered());
        this.setFavorite(store.isFavorite());

        this.setStoreNumber(store.getStoreNumber());
        this.setStoreOrderId(store.getStoreOrderId());
        this.setSupportsOrderAhead(store.isSupportsOrderAhead());
        this.setSupportsRewards(store.isSupportsRewards());
        this.setSupportsPayments(store.isSupportsPayments());
        this.setSupportsTips(store.isSupportsTips());

        this.setSupportsDispatch(store.isSupportsDispatch());
        this.setSupportsCurbside(store.isSupportsCurbside());
        this.setCrossStreet(store.getCrossStreet());
        // Written to the fields directly rather than through setters; isAvailable and
        // availabilityMessage have no setter in this class, and minimumDeliveryOrder has none
        // either.
        this.isAvailable = store.isAvailable();
        this.availabilityMessage = store.getAvailabilityMessage();
        this.minimumDeliveryOrder = store.getMinimumDeliveryOrder();
        this.setUtcOffset(store.getUtcOffset());

        this.setSupportsManualFire(store.isSupportsManualFire());

        // This replaces the true set at the top of the constructor, so the final value follows the
        // source Store.
        this.setCanPickup(store.canPickup());
        // A null map leaves labels null, while an empty map produces an empty RealmList; store()
        // later turns these back into no map and an empty map respectively.
        HashMap<String, String> storeLabels = store.getLabels();
        if (storeLabels != null) {
            // A fresh list is created so that entries are appended to it rather than to any
            // earlier list.
            this.setLabels(new RealmList<>());
            Set<Map.Entry<String, String>> entries = storeLabels.entrySet();
            // Entries are appended in HashMap iteration order, which need not match the order
            // labels were added; for example {"a":"1","b":"2"} becomes two RealmStringGroup
            // entries in whatever order the map yields them.
            for (Iterator<Map.Entry<String, String>> iterator = entries.iterator(); iterator.hasNext(); ) {
                Map.Entry<String, String> label = iterator.next();
                RealmStringGroup realmStringGroup = new RealmStringGroup(label.getKey(), label.getValue());
                this.getLabels().add(realmStringGroup);
            }
        }
    }
}
