package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class BasketActivityTest extends AppTestCase {

    @Test
    public void basketShowsItsLinesAndSubtotalAndRemovesALine() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 2, "Fries", 1);
        BasketActivity basket = openBasket();

        RecyclerView products = basket.findViewById(R.id.productRecyclerView);
        assertEquals("Classic Burger (x2)", ((TextView) products.getChildAt(1).findViewById(R.id.productName)).getText().toString());
        assertEquals("Fries", ((TextView) products.getChildAt(2).findViewById(R.id.productName)).getText().toString());
        assertEquals("Checkout $17.47", basket.checkoutButton.getText().toString());

        products.getChildAt(2).performLongClick();
        idle();
        products.getChildAt(2).findViewById(R.id.delete).performClick();
        waitUntil(() -> CheckoutService.sharedInstance().getBasket().products.size() == 1);
        assertEquals("Checkout $14.98", basket.checkoutButton.getText().toString());
    }

    private void startOrder(String name, int quantity, String name2, int quantity2) throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        CheckoutService.sharedInstance().newOrder(store);
        addItem(store, name, quantity);
        if (name2 != null) {
            addItem(store, name2, quantity2);
        }
    }

    /** Adds a product with its default choices, as the product screen's first offer. */
    private void addItem(Store store, String name, int quantity) throws Exception {
        for (Product product : ProductMenuService.sharedInstance().allProducts(store)) {
            if (name.equals(product.getFullName())) {
                List<ProductModifierSelected> choices = new ArrayList<>();
                for (ProductModifierCategory category : ProductMenuService.sharedInstance().modifierCategories(product)) {
                    choices.addAll(category.getDefaultModifiers());
                }
                CheckoutService.sharedInstance().addBasketItem(product, quantity, choices, "");
            }
        }
    }

    /** The basket as the menu's basket button opens it. */
    private BasketActivity openBasket() {
        Activity menu = Robolectric.buildActivity(Activity.class).setup().get();
        BasketActivity.show(menu, CheckoutService.sharedInstance().getBasket());
        BasketActivity basket = (BasketActivity) open(menu, BasketActivity.class);
        basket.findViewById(android.R.id.content).measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        basket.findViewById(android.R.id.content).layout(0, 0, 1080, 4000);
        idle();
        return basket;
    }

    /** Builds the screen the activity last started, with the intent it was started with. */
    private Activity open(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the screen's background calls finish and their results reach the main thread. */
    private void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
