/*
 * The order-type screen's ViewPager holds a pickup page at index 0 and a delivery page at index 1.
 * Each test switches pages and finds that page's view by scanning the fragment manager. It then
 * fills in or confirms the page's form and taps save. Finally it waits for the screen to finish
 * with RESULT_OK and checks the basket's mode, address or store.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutTypeActivityTest extends CheckoutTestCase {

    @Test
    public void choosingDeliveryToANewAddressMakesTheOrderADelivery() throws Exception {
        signIn();
        orderFries("1002", 7);
        CheckoutTypeActivity type = Robolectric.buildActivity(CheckoutTypeActivity.class).setup().get();
        ((ViewPager) type.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The loop keeps the view of the last delivery fragment found. If none is found, page
        // stays null and the findViewById below throws NullPointerException.
        View page = null;
        for (Fragment fragment : type.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof CheckoutDeliveryFragment ? fragment.getView() : page;
        }
        RadioButton newAddress = page.findViewById(R.id.radioNewAddress);
        // a new user has no saved address, so the form for a new one opens
        waitUntil("the new address form", newAddress::isChecked);
        ((TextView) page.findViewById(R.id.addr1)).setText("2800 N Broadway");
        ((TextView) page.findViewById(R.id.city)).setText("Chicago");
        ((TextView) page.findViewById(R.id.zipCode)).setText("60657");
        ((TextView) page.findViewById(R.id.phoneNumber)).setText("3125550111");
        page.findViewById(R.id.saveButton).performClick();
        // Save closes the screen; the basket is read only once isFinishing is true.
        waitUntil("the screen to close", type::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        Basket basket = CheckoutService.sharedInstance().getBasket();
        // A delivery is recorded in the basket as DeliveryMode.Dispatch.
        assertEquals(DeliveryMode.Dispatch, basket.getDeliveryMode());
        assertTrue(basket.getDeliveryAddress().getCompleteAddress().startsWith("2800 N Broadway"));
    }

    @Test
    public void pickupTabTurnsADeliveryIntoAPickupAtTheStore() throws Exception {
        signIn();
        orderFries("1002", 7);
        CheckoutService.sharedInstance().setDispatchAddress(new DeliveryAddress(0, "", "2800 N Broadway", "Chicago", "60657", "3125550111", ""));
        CheckoutTypeActivity type = track(Robolectric.buildActivity(CheckoutTypeActivity.class)).setup().get();
        ViewPager pager = type.findViewById(R.id.viewpager);
        // The earlier setDispatchAddress is what makes the screen open on index 1.
        assertEquals(1, pager.getCurrentItem()); // a delivery opens on the delivery tab
        pager.setCurrentItem(0);
        View page = null;
        for (Fragment fragment : type.getSupportFragmentManager().getFragments()) {
            page = fragment instanceof CheckoutPickupFragment ? fragment.getView() : page;
        }
        // The pickup tab names the basket's store, Lakeview.
        assertEquals("Lakeview", ((TextView) page.findViewById(R.id.storeName)).getText().toString());
        // its store opens the store picker on the screen, and back returns to the tab
        page.findViewById(R.id.storeDetail).performClick();
        waitUntil("the store picker", () -> type.getSupportFragmentManager().findFragmentById(R.id.container) instanceof StoreHomeFragment);
        // Pops the picker at once, so the save tap below lands on the pickup tab again.
        type.getSupportFragmentManager().popBackStackImmediate();
        page.findViewById(R.id.saveButton).performClick();
        waitUntil("the screen to close", type::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(type).getResultCode());
        Basket basket = CheckoutService.sharedInstance().getBasket();
        assertEquals(DeliveryMode.Pickup, basket.getDeliveryMode());
        // The store stays Lakeview because the picker was dismissed without a choice.
        assertEquals("Lakeview", basket.store.getName());
    }
}
