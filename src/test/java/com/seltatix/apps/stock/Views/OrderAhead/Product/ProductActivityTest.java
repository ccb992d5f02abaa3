/*
 * Checks product customisation. A milkshake needs a flavour before it can be added. Its mix-in is
 * picked on a nested modifier screen, whose result is handed back to the shake screen by hand, and
 * two shakes land in the basket with their choices. A category whose product's full name has the
 * form "Group|Name" lists a category title, a group title and the product row. A category keeps
 * its group name after being written to and read from a Parcel.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Parcel;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ProductListActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ProductListAdapter;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class ProductActivityTest extends OrderAheadTestCase {

    @Test
    public void aShakeWantsItsFlavourAndLandsInTheBasketWithItsMixIn() throws Exception {
        RecyclerView menu = openMenu();
        // Scrolling to the last row lays out the Drinks category so its text can be tapped.
        scrollTo(menu, menu.getAdapter().getItemCount() - 1);
        tapText(dashboard, "Drinks");
        ProductListActivity drinks = next(dashboard, ProductListActivity.class);
        tapText(drinks, "Milkshake");
        ProductActivity shake = next(drinks, ProductActivity.class);
        waitFor(() -> findText(shake.getWindow().getDecorView(), "Vanilla") != null);
        Button add = shake.findViewById(R.id.addOrUpdateProductButton);

        add.performClick(); // no flavour yet
        // With a required option missing, adding shows a dialog with this message instead of
        // adding to the basket.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Please choose all required options."));
        ShadowDialog.getLatestDialog().dismiss();

        tapText(shake, "Vanilla"); // opens its mix-ins
        // The mix-in screen's request is read now, because handing its result back below needs
        // this intent.
        ShadowActivity.IntentForResult mixInsStarted = shadowOf(shake).peekNextStartedActivityForResult();
        Activity mixIns = next(shake, ProductNestedModifierActivity.class);
        waitFor(() -> findText(mixIns.getWindow().getDecorView(), "Cookie") != null);
        tapText(mixIns, "Cookie");
        mixIns.findViewById(R.id.addOrUpdateProductButton).performClick();
        // The mix-in screen's result code and intent are passed to the shake screen by hand, so it
        // receives the Cookie choice.
        shadowOf(shake).receiveResult(mixInsStarted.intent, shadowOf(mixIns).getResultCode(), shadowOf(mixIns).getResultIntent());
        // The quantity goes from one to two, so the button shows two shakes at 4.99 each: $9.98.
        shake.findViewById(R.id.productQuantityRow).findViewById(R.id.increaseQuantity).performClick();
        assertEquals("Add to Order $9.98", add.getText().toString());
        add.performClick();
        waitFor(() -> !CheckoutService.sharedInstance().getBasket().products.isEmpty());

        Basket basket = CheckoutService.sharedInstance().getBasket();
        BasketProduct line = basket.products.get(0);
        assertEquals("Milkshake (x2)", line.getProductNameWithQuantity());
        // Both the mix-in and the flavour appear in the line's choices, Cookie first.
        assertEquals("Cookie, Vanilla", line.commaSeparatedChoices());
        assertEquals(9.98, basket.subtotal, 0.001);
    }

    @Test
    public void aCategoryOfGroupedProductsListsTheGroupAndItsProducts() throws Exception {
        openMenu();
        // a copy of the menu's shake, as the category reaches the product list, named into a group
        Product shake = Parcels.unwrap(Parcels.wrap(product(CheckoutService.sharedInstance().getStore(), "Milkshake")));
        // The part before the bar becomes the group name and the part after it the product's name,
        // as the last test shows for a category.
        shake.setFullName("Shakes|Vanilla Shake");
        LinkedHashMap<String, List<Product>> productsByGroup = new LinkedHashMap<>();
        productsByGroup.put(shake.getProductGroupName(), new ArrayList<>(Collections.singletonList(shake)));
        ProductListAdapter adapter = new ProductListAdapter(dashboard, "Drinks", productsByGroup, null);
        RecyclerView list = new RecyclerView(dashboard);
        list.setLayoutManager(new LinearLayoutManager(dashboard));
        list.setAdapter(adapter);

        // the category's title, the group's title and its shake
        assertEquals(3, adapter.getItemCount());
        // Position 2 is the shake's row after the two titles. It is created and bound directly
        // through the adapter rather than through layout.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(row, 2);
        assertNotNull(findText(row.itemView, "Vanilla Shake"));
    }

    @Test
    public void aGroupedCategoryKeepsItsGroupWhenSentToAnotherScreen() throws Exception {
        Parcel parcel = Parcel.obtain();
        // The full name carries both parts; the assertions below check that the split survives the
        // round trip.
        parcel.writeParcelable(Parcels.wrap(new ProductCategory(7, "Shakes|Vanilla Shake", "", new ArrayList<>())), 0);
        // The parcel is rewound to its start so the read begins where the write did.
        parcel.setDataPosition(0);
        ProductCategory category = Parcels.unwrap(parcel.readParcelable(ProductCategory.class.getClassLoader()));

        assertEquals("Vanilla Shake", category.getName());
        assertEquals("Shakes", category.getGroupName());
    }
}
