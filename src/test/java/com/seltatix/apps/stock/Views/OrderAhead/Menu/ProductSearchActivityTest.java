/*
 * Opens the menu on the shared dashboard, starts product search, and types "shake". It checks that
 * the results list shows the "Products" header followed by Milkshake alone.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.OrderAheadTestCase;

import org.junit.Test;

import java.util.Arrays;

public class ProductSearchActivityTest extends OrderAheadTestCase {

    @Test
    public void searchingTheMenuFindsTheProduct() throws Exception {
        openMenu();
        dashboard.findViewById(R.id.searchButton).performClick();
        ProductSearchActivity search = next(dashboard, ProductSearchActivity.class);

        ((EditText) search.findViewById(R.id.searchTextView)).setText("shake");
        // Results arrive asynchronously, so the test polls for the product before reading the
        // list.
        waitFor(() -> findText(search.getWindow().getDecorView(), "Milkshake") != null);

        // The list's texts must be exactly the header and this one product, in that order.
        assertEquals(Arrays.asList("Products", "Milkshake"), texts(search.findViewById(R.id.recyclerView)));
    }
}
