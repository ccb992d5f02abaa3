/*
 * Covers the confirm-order-options screen. One test changes the order type there and checks the
 * choice reaches the basket. The other checks that the store-change link swaps the store picker
 * fragment into the screen. Both start an order at 1002 with one Classic Burger and launch the
 * screen from the shared dashboard.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderChangeTypeActivity;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;

import org.junit.Test;

public class CheckoutConfirmOrderOptionsTest extends OrderAheadTestCase {

    @Test
    public void theOrderTypeChosenBeforeCheckoutReachesTheBasket() throws Exception {
        CheckoutService.sharedInstance().newOrder(store("1002"));
        addToBasket("Classic Burger", 1);
        // The basket's own store instance is fetched, so the schedules are attached to the object
        // checkout reads.
        Store lakeview = CheckoutService.sharedInstance().getStore();
        // the hours the timing screen attaches to the store it starts the order at
        lakeview.addStoreSchedules(StoreService.sharedInstance().storeOrderAheadSchedule(lakeview, DataOrigin.OriginalData));

        // as checkout is asked for while no order type is confirmed
        CheckoutConfirmOrderOptions.show(dashboard);
        // show is given the dashboard, and next returns the screen it started from there.
        CheckoutConfirmOrderOptions confirm = next(dashboard, CheckoutConfirmOrderOptions.class);
        confirm.findViewById(R.id.orderChangeDeliveryMode).performClick();
        OrderChangeTypeActivity types = next(confirm, OrderChangeTypeActivity.class);
        types.findViewById(R.id.radioCurbside).performClick();
        types.findViewById(R.id.orderUpdateButton).performClick();
        // The basket is read only once the type screen is finishing, because the update does not
        // complete within the click.
        waitFor(types::isFinishing);

        // The basket holds the mode as the lower-case string "curbside", while the screen shows
        // the label "Curbside".
        assertEquals("curbside", CheckoutService.sharedInstance().getBasket().deliveryMode);
        assertNotNull(findText(confirm.getWindow().getDecorView(), "Curbside"));
        confirm.findViewById(R.id.checkoutButton).performClick();
        next(confirm, CheckoutCustomFieldsActivity.class); // Lakeview asks curbside orders for the car
    }

    @Test
    public void storeChangeOfAPickupOpensTheStorePickerOnTheScreen() throws Exception {
        CheckoutService.sharedInstance().newOrder(store("1002"));
        addToBasket("Classic Burger", 1);
        CheckoutConfirmOrderOptions.show(dashboard);
        CheckoutConfirmOrderOptions confirm = next(dashboard, CheckoutConfirmOrderOptions.class);

        confirm.findViewById(R.id.orderStoreChange).performClick();
        // The picker is a fragment placed in the screen's container rather than a new activity, so
        // the test polls the fragment manager.
        waitUntil("the store picker", () -> confirm.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StoreHomeFragment);
    }
}
