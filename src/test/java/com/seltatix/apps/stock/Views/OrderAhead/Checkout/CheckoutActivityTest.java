/*
 * Drives the checkout screen under Robolectric from a seeded basket of fries. Store 1001 exercises
 * coupon, tax and tip arithmetic, an empty custom tip, and a card payment that reaches the success
 * screen. Store 1002 exercises a card payment the fraud check declines. Each test signs in and
 * builds the basket, then reaches CheckoutActivity through the confirm-options screen. State sits
 * in the SDK's shared CheckoutService and OrderService singletons, which the assertions read
 * alongside the screen's text.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class CheckoutActivityTest extends CheckoutTestCase {

    /**
     * Opens checkout the way the app does, from the confirm-options screen's checkout button. It
     * goes through opened, so checkout's own start-up loads have landed before the caller taps
     * anything. It then fills the phone number that payment needs.
     */
    private CheckoutActivity openCheckout() throws Exception {
        CheckoutConfirmOrderOptions options = Robolectric.buildActivity(CheckoutConfirmOrderOptions.class).setup().get();
        options.findViewById(R.id.checkoutButton).performClick();
        CheckoutActivity checkout = opened(options, CheckoutActivity.class);
        ((TextView) checkout.findViewById(R.id.phoneNumberEditText)).setText("3125550111");
        return checkout;
    }

    /**
     * Reads a TextView's current text by id; the cast throws ClassCastException if the id names
     * some other kind of view.
     */
    private static String text(CheckoutActivity checkout, int id) {
        return ((TextView) checkout.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInUserPaysByNewCardAndGetsTheOrder() throws Exception {
        signIn();
        orderFries("1001", 6);
        // The coupon is applied before checkout opens, so the first total the screen shows already
        // includes the discount.
        CheckoutService.sharedInstance().applyCoupon("SAVE10");
        // Worked: 6 x 2.49 = 14.94; 10% off takes 1.49, leaving 13.45; 10.25% tax adds 1.38,
        // giving 14.83.
        CheckoutActivity checkout = openCheckout();
        // 6 x 2.49 less 10%, plus 10.25% tax
        assertEquals("$14.83", text(checkout, R.id.totalAmount));
        // and a 20% tip on the 14.94 subtotal
        checkout.findViewById(R.id.fourth).performClick();
        // 20% of 14.94 rounds to 2.99, so 14.83 + 2.99 = 17.82. The test polls because the new
        // total does not appear within the click itself.
        waitUntil("the tip", () -> "$17.82".equals(text(checkout, R.id.totalAmount)));

        addCreditCard(checkout, "4111111111111111");
        checkout.findViewById(R.id.processOrder).performClick();
        CheckoutSuccessActivity success = opened(checkout, CheckoutSuccessActivity.class);

        assertEquals("Harbor Street", ((TextView) success.findViewById(R.id.store_name_text)).getText().toString());
        // Exactly one recent order is expected because this test placed the only one, and its
        // total carries the tip.
        List<RecentOrder> orders = OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData);
        assertEquals(1, orders.size());
        assertEquals(17.82, orders.get(0).total, 0.001);
    }

    @Test
    public void aTipIsAddedToTheTotal() throws Exception {
        signIn();
        orderFries("1001", 4);
        CheckoutConfirmOrderOptions options = Robolectric.buildActivity(CheckoutConfirmOrderOptions.class).setup().get();
        options.findViewById(R.id.checkoutButton).performClick();
        // Uses next rather than opened, so the tip tap below can land before checkout's start-up
        // work has finished.
        CheckoutActivity checkout = next(options, CheckoutActivity.class);

        // 20% of the 9.96 subtotal, tapped while the screen's own validation of the basket may
        // still be under way: the tip stays in the total ($10.98 without it)
        checkout.findViewById(R.id.fourth).performClick();
        // Lets the pending validation and the tip work both finish before the total is read.
        waitForBackgroundWork();

        // Worked: 4 x 2.49 = 9.96; tax of 1.02 gives 10.98; the tip of 1.99 (20% of 9.96, rounded)
        // gives 12.97.
        assertEquals("$12.97", text(checkout, R.id.totalAmount));
        assertEquals(1.99, CheckoutService.sharedInstance().getBasket().tip, 0.001);
    }

    @Test
    public void applyingAnEmptyCustomTipAsksForAnAmount() throws Exception {
        signIn();
        orderFries("1001", 4);
        CheckoutActivity checkout = openCheckout();
        TextView customTip = checkout.findViewById(R.id.customTip);
        // an amount typed and erased again leaves the apply button live
        customTip.setText("5");
        customTip.setText("");

        // Apply is tapped with the field empty; the field's error must equal the app's own string
        // for a missing amount.
        checkout.findViewById(R.id.applyTipButton).performClick();
        assertEquals(checkout.getString(R.string.customTipErrorNoAmount), customTip.getError().toString());
    }

    @Test
    public void aDeclinedCardShowsTheErrorAndKeepsTheBasket() throws Exception {
        signIn();
        // Lakeview is fraud-protected: the risk check declines orders above $60
        orderFries("1002", 30);
        CheckoutActivity checkout = openCheckout();
        // The fraud-protection note is matched only as a substring.
        assertTrue(text(checkout, R.id.fraudProtectionTextView).contains("billing address"));

        addCreditCard(checkout, "4111111111111111");
        checkout.findViewById(R.id.processOrder).performClick();
        // The decline comes back as an alert rather than as the success screen, so the test polls
        // for its message.
        waitUntil("the error alert", () -> alertMessage() != null);

        assertEquals(checkout.getString(R.string.kountPaymentDeclinedErrorCopy), alertMessage());
        // A basket that is still present shows the declined payment did not clear it.
        assertNotNull(CheckoutService.sharedInstance().getBasket());
    }
}
