/*
 * Checks that adding a Classic Burger from its product screen opens a cross-sell screen offering
 * Fries. Adding Fries there puts a second line in the basket, for a subtotal of 9.98.
 */
package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;

import org.junit.Test;

public class CrossSellActivityTest extends OrderAheadTestCase {

    @Test
    public void afterABurgerTheCarouselOffersFriesAndAddsThem() throws Exception {
        openMenu();
        // as a menu row opens a product
        ProductActivity.show(dashboard, product(CheckoutService.sharedInstance().getStore(), "Classic Burger"), null);
        ProductActivity burger = next(dashboard, ProductActivity.class);
        // Waits for the burger's options, such as Onion Rings, so the add button acts on a fully
        // loaded product.
        waitFor(() -> findText(burger.getWindow().getDecorView(), "Onion Rings") != null);
        burger.findViewById(R.id.addOrUpdateProductButton).performClick();
        waitFor(burger::isFinishing);

        CrossSellActivity offers = next(burger, CrossSellActivity.class);
        View fries = findText(offers.getWindow().getDecorView(), "Fries");
        ((View) fries.getParent()).findViewById(R.id.addProductButton).performClick();
        waitFor(() -> CheckoutService.sharedInstance().getBasket().products.size() == 2);

        Basket basket = CheckoutService.sharedInstance().getBasket();
        assertEquals("Fries", basket.products.get(1).getName());
        // The subtotal covers both the burger and the fries.
        assertEquals(9.98, basket.subtotal, 0.001);
    }
}
