/*
 * Converts a FavoriteOrder to a Realm row keyed by favoriteOrderId and back. The model's fields
 * are read and written directly rather than through accessors, and its Store is reduced to a
 * stored id.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFavoriteOrder extends RealmObject {

    @PrimaryKey
    private long favoriteOrderId;
    private String name;
    private long vendorId;
    private String vendorName;
    /**
     * Holds only the store's id; it stays 0 when the source order had no store.
     */
    private long storeId;
    private boolean disabled;
    private boolean online;

    /**
     * Rebuilds a FavoriteOrder from the id, name, vendor and the two flags; storeId is not written
     * to the result, and its store field is not set here.
     */
    public FavoriteOrder favoriteOrder(){
        FavoriteOrder order = new FavoriteOrder();
        order.favoriteOrderId = getFavoriteOrderId();
        order.name = getName();
        order.vendorId = getVendorId();
        order.vendorName = getVendorName();
        order.disabled = isDisabled();
        order.online = isOnline();
        return order;
    }

    public long getFavoriteOrderId() {
        return favoriteOrderId;
    }

    public String getName() {
        return name;
    }

    public long getStoreId() {
        return storeId;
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

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setFavoriteOrderId(long favoriteOrderId) {
        this.favoriteOrderId = favoriteOrderId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setVendorId(long vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    /**
     * Required by Realm.
     */
    public RealmFavoriteOrder() {

    }

    /**
     * Copies the public fields straight across; a null favoriteOrder throws NullPointerException
     * on the first read.
     */
    public RealmFavoriteOrder(FavoriteOrder favoriteOrder) {
        setFavoriteOrderId(favoriteOrder.favoriteOrderId);
        setName(favoriteOrder.name);
        setVendorId(favoriteOrder.vendorId);
        setVendorName(favoriteOrder.vendorName);
        setDisabled(favoriteOrder.disabled);
        setOnline(favoriteOrder.online);
        Store store = favoriteOrder.store;
        // Guards against orders without a store, which would otherwise throw on getStoreId().
        if (store != null) {
            setStoreId(store.getStoreId());
        }
    }
}
