/*
 * Checks that a guest who picks a curbside time for a day ahead at another store gets a fresh
 * basket there. The new basket carries that time and mode, and the burger in the old Harbor Street
 * basket is not carried over. The timing screen is opened from the dashboard and finishes once the
 * new-order alert is confirmed.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;

import org.junit.Test;

public class OrderTimingActivityTest extends OrderAheadTestCase {

    @Test
    public void aGuestsChosenTimeReachesTheNewBasketAndTheOldBasketsItemsGo() throws Exception {
        // Without a user session, the order started below is a guest order.
        UserService.sharedInstance().clearUserSession();
        // stores as the store list hands them on, with their ordering side (byref) applied
        Store harbor = StoreService.sharedInstance().applySecondaryStore(store("1001"), DataOrigin.OriginalData);
        Store lakeview = StoreService.sharedInstance().applySecondaryStore(store("1002"), DataOrigin.OriginalData);
        CheckoutService.sharedInstance().newGuestOrder(harbor);
        addToBasket("Classic Burger", 1);

        // Lakeview is not the basket's store, which is why starting the order brings up the alert
        // confirmed below.
        OrderTimingActivity.show(dashboard, lakeview, DeliveryMode.Curbside, false, false);
        OrderTimingActivity timing = next(dashboard, OrderTimingActivity.class);
        // The returned text is the time the screen offered, and it must come back unchanged as the
        // basket's timeWanted.
        String chosen = chooseTimeADayAhead(timing);
        timing.findViewById(R.id.startOrderButton).performClick();
        answerAlert(DialogInterface.BUTTON_POSITIVE); // start a new order
        waitFor(timing::isFinishing);

        Basket basket = CheckoutService.sharedInstance().getBasket();
        // The basket now belongs to Lakeview, vendor 7002, and the earlier burger line is gone.
        assertEquals(7002, basket.vendorId);
        assertTrue(basket.products.isEmpty());
        assertEquals("curbside", basket.deliveryMode);
        assertEquals(chosen, basket.timeWanted);
    }
}
