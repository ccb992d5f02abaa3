package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.LocationTestCase;
import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.DeliverSelectStoreActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.OrderDeliveryActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The order's store and delivery address changed from the basket, through the screens it opens. */
public class BasketOrderChangesTest extends LocationTestCase {

    @Test
    public void storeChangedFromTheBasketMovesItThere() throws Exception {
        signIn();
        standAt(41.9400, -87.6530); // Lakeview is the nearest store
        startOrder("1001", 2, null);
        BasketActivity basket = openBasket();

        tap(basket.orderStoreChange);
        // the button shows once the stores are listed, with the nearest chosen
        waitUntil("the stores", () -> findText(basket.getWindow().getDecorView(), "Update") != null);
        tapText(basket, "Update");
        OrderTimingActivity timing = next(basket, OrderTimingActivity.class);
        startAtADayAhead(timing);
        answerAlert(DialogInterface.BUTTON_POSITIVE); // move the basket
        waitUntil("the basket moved", timing::isFinishing);

        Basket moved = CheckoutService.sharedInstance().getBasket();
        assertEquals("Lakeview 2", moved.store.getName() + " " + moved.products.get(0).quantity);
        assertEquals("Lakeview", basket.orderStoreText.getText().toString());
    }

    @Test
    public void deliveryAddressChangedFromTheBasketIsSetOnIt() throws Exception {
        signIn();
        // a saved address (the one the phone's geocoder finds), and a basket sent elsewhere
        placeOrder("1002", 7, new DeliveryAddress(0L, "", "3500 N Clark St", "Chicago", "60657", "3125550147", ""));
        startOrder("1002", 7, new DeliveryAddress(0L, "", "2800 N Broadway", "Chicago", "60657", "3125550147", ""));
        BasketActivity basket = openBasket();

        tap(basket.deliveryChange);
        OrderDeliveryActivity delivery = next(basket, OrderDeliveryActivity.class);
        waitUntil("the saved address", () -> findText(delivery.findViewById(R.id.recyclerView), "3500 N Clark St, Chicago, 60657") != null);
        tapText(delivery, "3500 N Clark St, Chicago, 60657");
        tap(delivery.findViewById(R.id.continueButton));
        DeliverSelectStoreActivity stores = next(delivery, DeliverSelectStoreActivity.class);
        storesListed(stores);
        tapText(stores, "Lakeview");
        OrderTimingActivity timing = next(stores, OrderTimingActivity.class);
        startAtADayAhead(timing);
        answerAlert(DialogInterface.BUTTON_POSITIVE); // keep the items
        waitUntil("the address set", timing::isFinishing);

        Basket changed = CheckoutService.sharedInstance().getBasket();
        assertEquals("dispatch 3500 N Clark St 7", changed.deliveryMode + " " + changed.getDeliveryAddress().getStreetAddress() + " " + changed.products.get(0).quantity);
    }

    /** The basket as the menu's basket button opens it. */
    private static BasketActivity openBasket() throws Exception {
        Activity menu = track(Robolectric.buildActivity(Activity.class)).setup().get();
        BasketActivity.show(menu, CheckoutService.sharedInstance().getBasket());
        return next(menu, BasketActivity.class);
    }

    /** A time a day ahead (whatever the hour now) chosen, and the order started. */
    private static void startAtADayAhead(OrderTimingActivity timing) throws Exception {
        chooseTimeADayAhead(timing);
        tap(timing.findViewById(R.id.startOrderButton));
    }

}
