/*
 * Checks the card form at store 1002, which verifies addresses. The form shows the extra billing
 * fields and keeps Save disabled while the city is empty. The saved card comes back to checkout
 * with its city and covers the whole total.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutCreditCardActivityTest extends CheckoutTestCase {

    @Test
    public void storeThatVerifiesAddressesGetsTheBillingAddressWithTheCard() throws Exception {
        signIn();
        orderFries("1002", 2);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        rowWithText(checkout.findViewById(R.id.cardRecycler), checkout.getString(R.string.checkoutAddCreditCard)).performClick();
        CheckoutCreditCardActivity form = opened(checkout, CheckoutCreditCardActivity.class);
        // This visibility is also what makes fillCard fill in the billing name and address.
        assertEquals(View.VISIBLE, form.findViewById(R.id.additionalCCFields).getVisibility());

        fillCard(form, "4111111111111111");
        ((TextView) form.findViewById(R.id.city)).setText("");
        // With only the city cleared, Save is disabled, so the city is required before the card
        // can be saved.
        assertFalse(form.findViewById(R.id.saveButton).isEnabled());
        ((TextView) form.findViewById(R.id.city)).setText("Chicago");
        assertTrue(form.findViewById(R.id.saveButton).isEnabled());
        form.findViewById(R.id.saveButton).performClick();
        // Hands the form's result back to checkout, after which the card ending 1111 appears in
        // the list.
        returnResult(checkout, form);

        // the card is chosen and pays the whole total
        View card = rowWithText(checkout.findViewById(R.id.cardRecycler), "1111");
        String total = ((TextView) checkout.findViewById(R.id.totalAmount)).getText().toString();
        // The deduction is the total with a leading minus, meaning this one card pays the whole
        // amount.
        assertEquals("-" + total, ((TextView) card.findViewById(R.id.deductionAmount)).getText().toString());
        // The city typed on the form is kept on the first card in checkout's creditCards list.
        assertEquals("Chicago", checkout.creditCards.get(0).getCity());
    }
}
