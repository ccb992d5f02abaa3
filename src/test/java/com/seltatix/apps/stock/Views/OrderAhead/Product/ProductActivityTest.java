package com.seltatix.apps.stock.Views.OrderAhead.Product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ProductListActivity;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ProductActivityTest extends OrderAheadTestCase {

    @Test
    public void aShakeWantsItsFlavourAndLandsInTheBasketWithItsMixIn() throws Exception {
        RecyclerView menu = openMenu();
        scrollTo(menu, menu.getAdapter().getItemCount() - 1);
        tap(viewWithText(dashboard, "Drinks"));
        ProductListActivity drinks = open(dashboard, ProductListActivity.class);
        tap(viewWithText(drinks, "Milkshake"));
        ProductActivity shake = open(drinks, ProductActivity.class);
        waitUntil(() -> viewWithText(shake, "Vanilla") != null);
        Button add = shake.findViewById(R.id.addOrUpdateProductButton);

        add.performClick(); // no flavour yet
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Please choose all required options."));
        dialog().dismiss();

        tap(viewWithText(shake, "Vanilla")); // opens its mix-ins
        ShadowActivity.IntentForResult mixInsStarted = shadowOf(shake).peekNextStartedActivityForResult();
        Activity mixIns = open(shake, ProductNestedModifierActivity.class);
        waitUntil(() -> viewWithText(mixIns, "Cookie") != null);
        tap(viewWithText(mixIns, "Cookie"));
        mixIns.findViewById(R.id.addOrUpdateProductButton).performClick();
        shadowOf(shake).receiveResult(mixInsStarted.intent, shadowOf(mixIns).getResultCode(), shadowOf(mixIns).getResultIntent());
        shake.findViewById(R.id.productQuantityRow).findViewById(R.id.increaseQuantity).performClick();
        assertEquals("Add to Order $9.98", add.getText().toString());
        add.performClick();
        waitUntil(() -> !CheckoutService.sharedInstance().getBasket().products.isEmpty());

        Basket basket = CheckoutService.sharedInstance().getBasket();
        BasketProduct line = basket.products.get(0);
        assertEquals("Milkshake (x2)", line.getProductNameWithQuantity());
        assertEquals("Cookie, Vanilla", line.commaSeparatedChoices());
        assertEquals(9.98, basket.subtotal, 0.001);
    }
}
