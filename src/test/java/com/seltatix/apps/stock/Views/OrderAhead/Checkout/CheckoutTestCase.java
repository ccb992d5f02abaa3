package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.FraudService;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.stripe.android.view.CardInputWidget;

/**
 * What the checkout tests share: a basket of fries at a seeded store (1001 Harbor Street takes
 * cards, gift cards and tips; 1002 Lakeview is fraud-protected, needs the billing address and
 * delivers), the screens the app starts one after another, and the background work they wait on.
 */
public abstract class CheckoutTestCase extends ScreenTestCase {

    /**
     * Starts an order at the store, as the signed-in user or as a guest, with that many fries,
     * after the start-up downloads checkout reads (store list, fraud-protected stores).
     */
    protected void orderFries(String storeNumber, int quantity) throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        DataDownloadManager.downloadFraudProtectionStoresData();
        waitUntil("the fraud-protected stores", () -> !FraudService.sharedInstance().getAVSStoreIds().isEmpty());
        startOrder(storeNumber, quantity, null);
    }

    /**
     * The screen `from` opens once its background work is done, started as Android would, once
     * its own start-up loads have landed (checkout's validation would otherwise overwrite a tip
     * the test sets meanwhile with the basket it fetched before).
     */
    protected static <T extends Activity> T opened(Activity from, Class<T> cls) throws Exception {
        T screen = next(from, cls);
        waitForBackgroundWork();
        return screen;
    }

    /** The child of a list (or of any view group below it) that shows the text, once it does. */
    protected static View rowWithText(ViewGroup list, String text) throws Exception {
        waitUntil("a row showing " + text, () -> row(list, text) != null);
        return row(list, text);
    }

    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holdsText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean holdsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holdsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Adds a card through the checkout's "Add Credit Card" row and the card form it opens. */
    protected static void addCreditCard(CheckoutActivity checkout, String number) throws Exception {
        rowWithText(checkout.findViewById(R.id.cardRecycler), checkout.getString(R.string.checkoutAddCreditCard)).performClick();
        CheckoutCreditCardActivity form = opened(checkout, CheckoutCreditCardActivity.class);
        fillCard(form, number);
        form.findViewById(R.id.saveButton).performClick();
        returnResult(checkout, form);
    }

    protected static void fillCard(CheckoutCreditCardActivity form, String number) {
        CardInputWidget widget = form.findViewById(R.id.cardInputWidget);
        widget.setCardNumber(number);
        widget.setExpiryDate(12, 2040);
        widget.setCvcCode("123");
        ((TextView) form.findViewById(R.id.zipCode)).setText("60601");
        // stores that verify the address ask for the billing name and address too
        if (form.findViewById(R.id.additionalCCFields).getVisibility() == View.VISIBLE) {
            ((TextView) form.findViewById(R.id.firstName)).setText("Sam");
            ((TextView) form.findViewById(R.id.lastName)).setText("Rivera");
            ((TextView) form.findViewById(R.id.streetAddress1)).setText("2800 N Broadway");
            ((TextView) form.findViewById(R.id.city)).setText("Chicago");
            ((TextView) form.findViewById(R.id.state)).setText("IL");
        }
    }
}
