/*
 * Checks that opening the Order tab starts a basket at the user's favourite store, Harbor Street
 * with vendor 7001. It also checks that the menu shows a product, the category names and the
 * calorie advice line somewhere in its rows.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class OrderHomeFragmentTest extends OrderAheadTestCase {

    @Test
    public void theOrderTabStartsAnOrderAtTheFavouriteStoreAndShowsItsMenu() throws Exception {
        RecyclerView menu = openMenu();

        // A RecyclerView only lays out rows near the visible area, so each position is scrolled to
        // in turn and its shown texts are gathered. The set drops texts seen on more than one
        // pass.
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            scrollTo(menu, i);
            shown.addAll(texts(menu));
        }
        assertTrue(shown.containsAll(Arrays.asList("Classic Burger", "Burgers", "Sides", "Drinks",
                "2,000 calories a day is used for general nutrition advice, but calorie needs vary.")));
        assertEquals("Harbor Street", ((TextView) dashboard.findViewById(R.id.title)).getText().toString());
        assertEquals(7001, CheckoutService.sharedInstance().getBasket().vendorId);
    }
}
