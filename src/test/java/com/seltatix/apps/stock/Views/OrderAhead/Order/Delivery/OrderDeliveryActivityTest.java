package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.LocationTestCase;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

public class OrderDeliveryActivityTest extends LocationTestCase {

    @Test
    public void aGuestFindsTheAddressTypedCompletesItAndSeesTheStoresThatDeliverThere() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showOrderFragment();
        shadowOf(Looper.getMainLooper()).idle();
        tap(dashboard.findViewById(R.id.deliveryButton));
        OrderDeliveryActivity delivery = next(dashboard, OrderDeliveryActivity.class);

        EditText place = delivery.findViewById(R.id.place_autocomplete_fragment);
        place.setText("3500 n clark");
        place.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> shadowOf(delivery).peekNextStartedActivity() != null);
        SearchDeliveryAddressActivity address = next(delivery, SearchDeliveryAddressActivity.class);
        assertEquals("3500 N Clark St Chicago 60657", ((EditText) address.findViewById(R.id.address)).getText() + " "
                + ((EditText) address.findViewById(R.id.city)).getText() + " " + ((EditText) address.findViewById(R.id.zipCode)).getText());
        ((EditText) address.findViewById(R.id.building)).setText("Apt 2");
        ((EditText) address.findViewById(R.id.phoneNumber)).setText("312-555-0147");
        tap(address.findViewById(R.id.findButton));
        await(() -> shadowOf(address).peekNextStartedActivity() != null);

        DeliverSelectStoreActivity stores = next(address, DeliverSelectStoreActivity.class);
        assertEquals("Apt 2, 3500 N Clark St, Chicago, 60657 3125550147", stores.getDeliveryAddress().getCompleteAddress() + " " + stores.getDeliveryAddress().getPhoneNumber());
        await(() -> withText(stores.findViewById(R.id.recyclerView), "Lakeview") != null);
        assertEquals("[Lakeview]", texts(stores.findViewById(R.id.recyclerView), R.id.storeName).toString());
    }

    @Test
    public void aSavedAddressLeadsToTheStoresThatDeliverThereAndOnToTheTime() throws Exception {
        signUp("tacos-42");
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        placeOrder("1002", 7, new DeliveryAddress(0L, "", "3500 N Clark St", "Chicago", "60657", "3125550147", ""));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showOrderFragment();
        shadowOf(Looper.getMainLooper()).idle();

        tap(dashboard.findViewById(R.id.deliveryButton));
        OrderDeliveryActivity delivery = next(dashboard, OrderDeliveryActivity.class);
        await(() -> withText(delivery.findViewById(R.id.recyclerView), "3500 N Clark St, Chicago, 60657") != null);
        tapRow(delivery.findViewById(R.id.recyclerView), "3500 N Clark St, Chicago, 60657");
        tap(delivery.findViewById(R.id.continueButton));

        DeliverSelectStoreActivity stores = next(delivery, DeliverSelectStoreActivity.class);
        await(() -> withText(stores.findViewById(R.id.recyclerView), "Lakeview") != null);
        assertEquals("[Lakeview]", texts(stores.findViewById(R.id.recyclerView), R.id.storeName).toString());
        tapRow(stores.findViewById(R.id.recyclerView), "Lakeview");
        Intent timing = shadowOf(stores).getNextStartedActivity();
        assertEquals(OrderTimingActivity.class.getName(), timing.getComponent().getClassName());
        assertEquals("Lakeview", ((Store) Parcels.unwrap(timing.getParcelableExtra("store"))).getName());
        OrderTimingActivity when = Robolectric.buildActivity(OrderTimingActivity.class, timing).setup().get();
        await(() -> ((android.widget.Spinner) when.findViewById(R.id.daySpinner)).getCount() > 0);
        tap(when.findViewById(R.id.startOrderButton));
        await(when::isFinishing);

        Basket basket = CheckoutService.sharedInstance().getBasket();
        assertEquals("Lakeview dispatch 3500 N Clark St", basket.store.getName() + " " + basket.deliveryMode + " " + basket.getDeliveryAddress().getStreetAddress());
    }
}
