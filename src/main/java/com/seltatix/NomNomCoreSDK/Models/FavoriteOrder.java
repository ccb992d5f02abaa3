/*
 * Describes a saved customer order: its id, name, vendor, flags for disabled and online, and the
 * store it belongs to. The fields are public so FavoriteOrder$$Parcelable can read and write them
 * directly. Equality and hashing use only favoriteOrderId, so two orders with the same id count as
 * equal in sets and maps even when their other fields differ.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The set of fields for a customer saved order
 */
@Parcel
public class FavoriteOrder {
    public long favoriteOrderId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;
    public Store store;

    /**
     * The parcel wrapper uses this constructor to make an empty order before filling in its
     * fields.
     */
    public FavoriteOrder() {}

    public FavoriteOrder(long favoriteOrderId, String name, long vendorId, String vendorName, boolean disabled, boolean online, Store store) {
        this.favoriteOrderId = favoriteOrderId;
        this.name = name;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.disabled = disabled;
        this.online = online;
        this.store = store;
    }

    /**
     * This constructor leaves store null.
     */
    public FavoriteOrder(long favoriteOrderId, String name, long vendorId, String vendorName, boolean disabled, boolean online) {
        this.favoriteOrderId = favoriteOrderId;
        this.name = name;
        this.vendorId = vendorId;
        this.vendorName = vendorName;
        this.disabled = disabled;
        this.online = online;
    }

    public long getFavoriteOrderId() {
        return favoriteOrderId;
    }

    public String getName() {
        return name;
    }

    public Store getStore() {
        return store;
    }

    public long getVendorId() {
        return vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also lets subclasses with the same id compare equal.
        if (obj == null || !(obj instanceof FavoriteOrder)) {
            return false;
        }
        FavoriteOrder other = (FavoriteOrder) obj;
        return other.favoriteOrderId == favoriteOrderId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half into its low half. For example,
        // an id of 5 gives 5, and an id of 4294967296 (2 to the 32nd) gives 4294967297, which
        // truncates to 1.
        return (int) (favoriteOrderId ^ (favoriteOrderId >>> 32));
    }
}
