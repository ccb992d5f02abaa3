/*
 * Finds the cached stores that the dispatch endpoint reports for a location.
 */
package com.seltatix.apps.stock.Service;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreLocatorService {

    /**
     * Sends the latitude and longitude to the dispatch endpoint, expects a JSON array back, and
     * looks up each entry's "extref" among cached stores only. Entries whose store is not cached
     * are dropped, so the result can be shorter than the reply, or empty.
     */
    public static List<Store> dispatchingTo(Location location) throws Exception {
        List<Store> stores = new ArrayList<>();
        String jsonResponse = NomNomService.sharedInstance().sendGetStringResponse(
                NomNomAPI.NomNomEndpoint.store_dispatch_to,
                location.getLatitude(),
                location.getLongitude());
        JSONArray jsonResponseArray = new JSONArray(jsonResponse);
        for (int i = 0; i < jsonResponseArray.length(); i++) {
            // Under org.json a JSON null entry equals null, so such entries are skipped before
            // getJSONObject, which would throw on them.
            if (!jsonResponseArray.get(i).equals(null)) {
                JSONObject jsonObject = jsonResponseArray.getJSONObject(i);
                String storeId = jsonObject.getString("extref");
                Store store = StoreService.sharedInstance().getStoreByNumber(storeId, DataOrigin.CachedData);
                if (store != null) {
                    stores.add(store);
                }
            }
        }
        return stores;
    }
}
