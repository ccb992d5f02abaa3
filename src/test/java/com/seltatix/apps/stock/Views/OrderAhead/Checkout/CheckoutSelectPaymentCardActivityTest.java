/*
 * Puts a gift card on file by paying a first order with it straight through CheckoutService, with
 * no screen involved. A second order then picks that saved card on the selection screen and pays
 * the rest with a credit card. The card's stored balance ends at zero. The remaining balance,
 * formatted as the rows show it, is the text used to find the card's row on both screens.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.Locale;

public class CheckoutSelectPaymentCardActivityTest extends CheckoutTestCase {

    @Test
    public void savedGiftCardIsPickedAndACardPaysTheRest() throws Exception {
        signIn();
        // a first order paid by the $5.00 gift card keeps the card on file
        orderFries("1001", 1);
        StoreValueCard entered = new StoreValueCard();
        entered.setCardNumber("6006491000000000025");
        entered.setCardPin("9876");
        entered.setAmount(CheckoutService.sharedInstance().getBasket().total);
        // Submitting directly keeps the card on file with its balance reduced by the first order's
        // total.
        CheckoutService.sharedInstance().submitBasket(Collections.singletonList(entered), null, null);
        // Worked: a 2.49 order with 0.26 tax totals 2.75, leaving "$2.25". Locale.US keeps the
        // decimal point so the text matches the rows.
        String left = String.format(Locale.US, "$%.2f", 5.0 - entered.getAmount());

        orderFries("1001", 2);
        CheckoutActivity checkout = Robolectric.buildActivity(CheckoutActivity.class).setup().get();
        ((TextView) checkout.findViewById(R.id.phoneNumberEditText)).setText("3125550111");
        ViewGroup cards = checkout.findViewById(R.id.cardRecycler);
        // Waits for the saved card's row before the gift card header's edit control is tapped.
        rowWithText(cards, left);
        rowWithText(cards, checkout.getString(R.string.checkoutGiftCardHeader)).findViewById(R.id.editText).performClick();

        CheckoutSelectPaymentCardActivity select = opened(checkout, CheckoutSelectPaymentCardActivity.class);
        rowWithText(select.findViewById(R.id.cardsContainer), left).performClick();
        select.findViewById(R.id.doneButton).performClick();
        returnResult(checkout, select);

        View giftCard = rowWithText(cards, left);
        // The whole remaining balance is deducted, since the second order (5.49 in the worked
        // case) costs more than is left.
        assertEquals("-" + left, ((TextView) giftCard.findViewById(R.id.deductionAmount)).getText().toString());
        addCreditCard(checkout, "4111111111111111");
        checkout.findViewById(R.id.processOrder).performClick();
        opened(checkout, CheckoutSuccessActivity.class);
        // The gift card is spent to 0.0, so the credit card paid the difference.
        assertEquals(0.0, StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.OriginalData).get(0).getBalance(), 0.001);
    }
}
