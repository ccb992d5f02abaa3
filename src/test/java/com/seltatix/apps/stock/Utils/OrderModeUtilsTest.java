/*
 * Checks OrderModeUtils.getDefaultHandoffMode on one Store whose hand-off options are switched off
 * one at a time, so each assertion shows which option wins once those ranked before it are gone.
 */
package com.seltatix.apps.stock.Utils;

import static org.junit.Assert.assertEquals;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;

import org.junit.Test;

public class OrderModeUtilsTest {

    @Test
    public void theDefaultOrderTypeIsTheFirstOfPickupCurbsideDriveThruAndDeliveryTheStoreOffers() {
        Store store = new Store();
        store.setSupportsDispatch(true);
        store.setSupportDriveThru(true);
        store.setSupportsCurbside(true);
        assertEquals(DeliveryMode.Pickup, OrderModeUtils.getDefaultHandoffMode(store));
        // With pickup off, curbside wins even though drive-thru and dispatch are still on; once
        // all four are off, Pickup comes back as the fallback.
        store.setCanPickup(false);
        assertEquals(DeliveryMode.Curbside, OrderModeUtils.getDefaultHandoffMode(store));
        store.setSupportsCurbside(false);
        assertEquals(DeliveryMode.DriveThru, OrderModeUtils.getDefaultHandoffMode(store));
        store.setSupportDriveThru(false);
        assertEquals(DeliveryMode.Dispatch, OrderModeUtils.getDefaultHandoffMode(store));
        store.setSupportsDispatch(false);
        assertEquals(DeliveryMode.Pickup, OrderModeUtils.getDefaultHandoffMode(store));
    }
}
