/*
 * Walks a guest, with no sign-in, from the options screen through the guest details form to
 * checkout and a card payment. It then checks the success screen and the cleared basket. Last, it
 * checks the confirmation the mail Backend records for the guest's e-mail address, which must
 * quote the total that checkout showed.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutGuestActivityTest extends CheckoutTestCase {

    @Test
    public void guestGivesTheirDetailsAndPaysByCard() throws Exception {
        orderFries("1001", 2);
        CheckoutConfirmOrderOptions options = Robolectric.buildActivity(CheckoutConfirmOrderOptions.class).setup().get();
        options.findViewById(R.id.checkoutButton).performClick();
        // Without signIn, the checkout button opens the guest form instead of checkout.
        CheckoutGuestActivity guest = opened(options, CheckoutGuestActivity.class);
        ((TextView) guest.findViewById(R.id.firstName)).setText("Alex");
        ((TextView) guest.findViewById(R.id.lastName)).setText("Kim");
        ((TextView) guest.findViewById(R.id.emailAddress)).setText("alex.kim@example.com");
        ((TextView) guest.findViewById(R.id.phoneNumberEditText)).setText("3125550123");
        guest.findViewById(R.id.continueButton).performClick();

        CheckoutActivity checkout = opened(guest, CheckoutActivity.class);
        // Checkout hides its phone row for this guest and prefills the e-mail from the guest form.
        assertEquals(View.GONE, checkout.findViewById(R.id.phoneLayout).getVisibility());
        assertEquals("alex.kim@example.com", ((TextView) checkout.findViewById(R.id.emailAddressEditText)).getText().toString());
        // The total is captured before paying, so the confirmation mail can be matched against it.
        String total = ((TextView) checkout.findViewById(R.id.totalAmount)).getText().toString();
        addCreditCard(checkout, "5555555555554444");
        checkout.findViewById(R.id.processOrder).performClick();

        // the stand-in refuses a guest order that lacks the guest's name and e-mail
        CheckoutSuccessActivity success = opened(checkout, CheckoutSuccessActivity.class);
        assertEquals("Harbor Street", ((TextView) success.findViewById(R.id.store_name_text)).getText().toString());
        // A null basket shows the successful order cleared it.
        assertNull(CheckoutService.sharedInstance().getBasket());
        // the backend took the order at the total shown, and mailed the guest its confirmation
        assertTrue(Backend.mailTo("alex.kim@example.com").contains("Harbor Street: " + total + ","));
    }
}
