/*
 * Pairs a list of stores with the map bounds, as a LatLngBounds, that go with them; both fields
 * are public and assigned as given.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.google.android.gms.maps.model.LatLngBounds;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

public class StoresAndRegion {
    public List<Store> stores;
    public LatLngBounds bounds;

    public StoresAndRegion(List<Store> stores, LatLngBounds bounds) {
        this.stores = stores;
        this.bounds = bounds;
    }
}
