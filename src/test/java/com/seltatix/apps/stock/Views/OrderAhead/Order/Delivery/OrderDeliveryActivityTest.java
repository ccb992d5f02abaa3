/*
 * Two paths into delivery from the dashboard's order tab, both reached through openDelivery. In
 * the first, a guest types a partial address, and the search screen completes it into street, city
 * and zip. The guest adds a unit and phone and finds the stores that deliver there. In the second,
 * a signed-in user with an earlier delivery to that address picks it from the saved list. The user
 * then picks Lakeview and a time a day ahead, which starts a dispatch basket at that store and
 * time.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LocationTestCase;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OrderDeliveryActivityTest extends LocationTestCase {

    @Test
    public void aGuestFindsTheAddressTypedCompletesItAndSeesTheStoresThatDeliverThere() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        OrderDeliveryActivity delivery = openDelivery();

        EditText place = delivery.findViewById(R.id.place_autocomplete_fragment);
        place.setText("3500 n clark");
        // The search editor action is what moves on to the address screen; typing alone does not.
        place.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchDeliveryAddressActivity address = next(delivery, SearchDeliveryAddressActivity.class);
        // The lower-case input comes back completed as "3500 N Clark St", with city Chicago and
        // zip 60657.
        assertEquals("3500 N Clark St Chicago 60657", ((EditText) address.findViewById(R.id.address)).getText() + " "
                + ((EditText) address.findViewById(R.id.city)).getText() + " " + ((EditText) address.findViewById(R.id.zipCode)).getText());
        ((EditText) address.findViewById(R.id.building)).setText("Apt 2");
        ((EditText) address.findViewById(R.id.phoneNumber)).setText("312-555-0147");
        tap(address.findViewById(R.id.findButton));
        // Find works in the background, so the test polls until the next activity has been
        // started.
        waitUntil("the stores screen", () -> shadowOf(address).peekNextStartedActivity() != null);

        DeliverSelectStoreActivity stores = next(address, DeliverSelectStoreActivity.class);
        // The complete address puts the unit first, and the phone is stored digits only:
        // 312-555-0147 becomes 3125550147.
        assertEquals("Apt 2, 3500 N Clark St, Chicago, 60657 3125550147", stores.getDeliveryAddress().getCompleteAddress() + " " + stores.getDeliveryAddress().getPhoneNumber());
        assertEquals("[Lakeview]", storesListed(stores).toString());
    }

    @Test
    public void aSavedAddressLeadsToTheStoresThatDeliverThereAndOnToTheTime() throws Exception {
        signIn();
        // The earlier order to this address is what puts it in the saved list below.
        placeOrder("1002", 7, new DeliveryAddress(0L, "", "3500 N Clark St", "Chicago", "60657", "3125550147", ""));
        OrderDeliveryActivity delivery = openDelivery();
        waitUntil("the saved address", () -> findText(delivery.findViewById(R.id.recyclerView), "3500 N Clark St, Chicago, 60657") != null);
        tapText(delivery, "3500 N Clark St, Chicago, 60657");
        tap(delivery.findViewById(R.id.continueButton));

        DeliverSelectStoreActivity stores = next(delivery, DeliverSelectStoreActivity.class);
        assertEquals("[Lakeview]", storesListed(stores).toString());
        tapText(stores, "Lakeview");
        OrderTimingActivity timing = next(stores, OrderTimingActivity.class);
        // The chosen time is compared with basket.timeWanted at the end.
        String chosen = chooseTimeADayAhead(timing);
        tap(timing.findViewById(R.id.startOrderButton));
        // The basket is read only once the timing screen is finishing.
        waitUntil("the order started", timing::isFinishing);

        Basket basket = CheckoutService.sharedInstance().getBasket();
        assertEquals("Lakeview dispatch 3500 N Clark St " + chosen,
                basket.store.getName() + " " + basket.deliveryMode + " " + basket.getDeliveryAddress().getStreetAddress() + " " + basket.timeWanted);
    }

    /** The dashboard's order tab, its Delivery button tapped. */
    private OrderDeliveryActivity openDelivery() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showOrderFragment();
        // Runs the queued main-thread work, so the order fragment is attached before Delivery is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(dashboard.findViewById(R.id.deliveryButton));
        return next(dashboard, OrderDeliveryActivity.class);
    }
}
