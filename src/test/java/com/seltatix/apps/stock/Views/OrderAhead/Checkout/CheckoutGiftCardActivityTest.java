/*
 * Adds a gift card from checkout's Add Gift Card row at store 1001. With the right PIN, the
 * balance check passes, the card pays the order, and the stored balance drops. With a wrong PIN,
 * an error alert shows and the form returns no result. openGiftCardForm types the number and PIN
 * and taps Save. The check runs in the background, so the tests poll the form's result intent or
 * the alert.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CheckoutGiftCardActivityTest extends CheckoutTestCase {

    /**
     * Returns right after Save, without waiting, so each caller can wait on whichever outcome it
     * expects.
     */
    private CheckoutGiftCardActivity openGiftCardForm(CheckoutActivity checkout, String number, String pin) throws Exception {
        rowWithText(checkout.findViewById(R.id.cardRecycler), checkout.getString(R.string.checkoutAddGiftCard)).performClick();
        CheckoutGiftCardActivity form = opened(checkout, CheckoutGiftCardActivity.class);
        ((TextView) form.findViewById(R.id.cardNumber)).setText(number);
        ((TextView) form.findViewById(R.id.cardPin)).setText(pin);
        form.findViewById(R.id.saveButton).performClick();
        return form;
    }

    @Test
    public void giftCardBalanceIsCheckedAndPaysTheOrder() throws Exception {
        signIn();
        orderFries("1001", 2);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        ((TextView) checkout.findViewById(R.id.phoneNumberEditText)).setText("3125550111");
        CheckoutGiftCardActivity form = openGiftCardForm(checkout, "6006491000000000017", "1234");
        // A non-null result intent marks the balance check as done, with a card to return to
        // checkout.
        waitUntil("the checked card", () -> shadowResult(form) != null);
        returnResult(checkout, form);

        View card = rowWithText(checkout.findViewById(R.id.cardRecycler), "$25.00");
        // Worked: 2 x 2.49 = 4.98, plus 0.51 tax (10.25%) is 5.49, all taken from the $25.00 card.
        assertEquals("-$5.49", ((TextView) card.findViewById(R.id.deductionAmount)).getText().toString());
        checkout.findViewById(R.id.processOrder).performClick();
        // Once the order succeeds, the card on file should hold 25.00 - 5.49 = 19.51.
        opened(checkout, CheckoutSuccessActivity.class);
        // the card was charged and kept on file
        assertEquals(19.51, StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData).get(0).getBalance(), 0.001);
    }

    @Test
    public void wrongPinShowsTheBalanceError() throws Exception {
        signIn();
        orderFries("1001", 1);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        CheckoutGiftCardActivity form = openGiftCardForm(checkout, "6006491000000000017", "9999");
        waitUntil("the error alert", () -> alertMessage() != null);

        assertEquals("We couldn't find a gift card with that number and PIN", alertMessage());
        // No result intent means the form sent nothing back to checkout after the failed check.
        assertEquals(null, shadowResult(form));
    }

    /**
     * Reads the result intent Robolectric recorded from the form's setResult; it is null until the
     * form sets one.
     */
    private static android.content.Intent shadowResult(CheckoutGiftCardActivity form) {
        return org.robolectric.Shadows.shadowOf(form).getResultIntent();
    }
}
