/*
 * Places a delivery order at 1002 to a dispatch address. It checks that the success screen shows
 * that address, joined as street, city and zip. It then checks that a refresh fills in the
 * driver's details again after the test clears them.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutSuccessActivityTest extends CheckoutTestCase {

    @Test
    public void deliveredOrderShowsTheAddressAndTheDriver() throws Exception {
        signIn();
        orderFries("1002", 7);
        // Setting a dispatch address makes the order a delivery, which is what gives the success
        // screen its address and driver fields.
        CheckoutService.sharedInstance().setDispatchAddress(new DeliveryAddress(0, "", "2800 N Broadway", "Chicago", "60657", "3125550111", ""));
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        addCreditCard(checkout, "4111111111111111");
        checkout.findViewById(R.id.processOrder).performClick();

        CheckoutSuccessActivity success = opened(checkout, CheckoutSuccessActivity.class);
        // The empty unit field does not appear; the rest join with ", " in street, city, zip
        // order.
        assertEquals("2800 N Broadway, Chicago, 60657", ((TextView) success.findViewById(R.id.deliveryAddress)).getText().toString());
        // pulling down asks the backend for the delivery again
        ((TextView) success.findViewById(R.id.deliveryPersonInfo)).setText("");
        // Calls the refresh handler directly, as a pull-down would; the text cleared just before
        // shows the refresh filled it again.
        success.onRefresh();
        // The driver's details arrive in the background, so the test polls until the field is
        // non-empty.
        waitUntil("the driver", () -> ((TextView) success.findViewById(R.id.deliveryPersonInfo)).getText().length() > 0);
        assertTrue(((TextView) success.findViewById(R.id.deliveryPersonInfo)).getText().toString().contains("Jordan"));
    }
}
