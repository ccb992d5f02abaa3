/*
 * Checks the stores tab's list for a user who is signed in, has placed an order and stands near
 * the seeded stores. The list must show a Favorite section, then the Nearby stores, then a Recent
 * section holding the store last ordered from. rows reads each visible row as either a section
 * title or a store name.
 */
package com.seltatix.apps.stock.Views.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LocationTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeFragmentTest extends LocationTestCase {

    @Test
    public void storesTabListsTheFavouriteTheNearestFirstAndTheStoreLastOrderedFrom() throws Exception {
        signIn();
        placeOrder();
        standAt(41.9400, -87.6530);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showStoreFragment();
        // Idles the main looper so the tab's fragment transaction commits before the fragment is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        StoreHomeFragment stores = (StoreHomeFragment) dashboard.getSupportFragmentManager()
                .findFragmentByTag("" + DashboardActivity.NavigationBarItem.Store.val);
        waitUntil("the three sections", () -> !stores.nearbyStores.isEmpty() && !stores.recentStores.isEmpty());

        assertEquals("[Favorite, Harbor Street, Nearby, Lakeview, Harbor Street, Airport Kiosk, Recent, Harbor Street]",
                rows(dashboard.findViewById(R.id.recyclerView)).toString());
    }

    /** The section titles and store names the list shows, top to bottom. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Store rows are StoreView instances and are read through storeName; any other row is
            // read as a section header.
            TextView text = row.findViewById(row instanceof StoreView ? R.id.storeName : R.id.sectionHeaderText);
            rows.add(text.getText().toString());
        }
        return rows;
    }
}
