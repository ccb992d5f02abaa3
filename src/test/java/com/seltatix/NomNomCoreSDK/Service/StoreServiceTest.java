/*
 * Checks StoreService's nearby search against the stores the metadata provides, passing 3 as the
 * last argument and comparing the names that come back. With the radius growing ten miles per try
 * up to 50, Joliet's stores at 33 to 36 miles first appear on the 40-mile try, and Rockford's
 * nearest store, at 64 miles, never does.
 */
package com.seltatix.NomNomCoreSDK.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.Views.LocationTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StoreServiceTest extends LocationTestCase {

    @Test
    public void theNearbySearchWidensTenMilesAtATimeThreeTimesAtMost() throws Exception {
        // Fetches fresh metadata first, because near searches with CachedData and so reads only
        // what this fetch stored.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        standAt(0, 0);

        // Joliet: the stores are 33 to 36 miles away, none within 30, all within 40
        assertEquals("[Airport Kiosk, Harbor Street, Lakeview]", names(near(41.5250, -88.0817)).toString());
        // Rockford: the nearest store is 64 miles away, beyond 50
        assertTrue(near(42.2711, -89.0940).isEmpty());
    }

    /**
     * Builds a Location from the given coordinates and returns only the stores list of the search
     * result.
     */
    private static List<Store> near(double latitude, double longitude) throws Exception {
        Location location = new Location("test");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return StoreService.sharedInstance().storesNearUserLocation(location, DataOrigin.CachedData, 3).stores;
    }

    /**
     * Keeps the order in which the search returned the stores, so the expected list checks that
     * order as well as which stores came back.
     */
    private static List<String> names(List<Store> stores) {
        List<String> names = new ArrayList<>();
        for (Store store : stores) {
            names.add(store.getName());
        }
        return names;
    }
}
