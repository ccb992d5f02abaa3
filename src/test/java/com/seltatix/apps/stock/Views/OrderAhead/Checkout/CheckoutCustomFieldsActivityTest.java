/*
 * Runs a curbside order at 1002 through the custom fields screen. It checks that the vehicle text
 * typed there becomes the basket's first custom field, with its label and value.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutCustomFieldsActivityTest extends CheckoutTestCase {

    @Test
    public void curbsideOrderAsksForTheVehicleBeforeCheckout() throws Exception {
        signIn();
        orderFries("1002", 2);
        // Curbside is set before the options screen opens, so its checkout button goes to the
        // custom fields screen instead of checkout.
        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.Curbside);
        CheckoutConfirmOrderOptions options = Robolectric.buildActivity(CheckoutConfirmOrderOptions.class).setup().get();
        options.findViewById(R.id.checkoutButton).performClick();

        CheckoutCustomFieldsActivity fields = opened(options, CheckoutCustomFieldsActivity.class);
        ((TextView) fields.findViewById(R.id.fieldText)).setText("Red hatchback");
        fields.findViewById(R.id.continueButton).performClick();

        // Waiting for checkout to open ensures the field was submitted before the basket is read.
        opened(fields, CheckoutActivity.class);
        BasketCustomField vehicle = CheckoutService.sharedInstance().getBasket().customFields.get(0);
        assertEquals("Vehicle color and make", vehicle.getLabel());
        assertEquals("Red hatchback", vehicle.getValue());
    }
}
