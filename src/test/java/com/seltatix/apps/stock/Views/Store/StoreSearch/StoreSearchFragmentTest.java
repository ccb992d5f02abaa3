/*
 * Opens store search from the stores tab at a location where the nearby list starts with Airport
 * Kiosk, and checks that three stores are listed. It then types Lakeview into the place field and
 * submits it. Only the two stores listed for that place must remain.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LocationTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StoreSearchFragmentTest extends LocationTestCase {

    @Test
    public void searchOpensOnTheStoresNearbyThenListsTheStoresOfThePlaceTyped() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        standAt(41.9786, -87.9048);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showStoreFragment();
        waitUntil("the search button", () -> menuItem(dashboard.findViewById(R.id.toolbar), "Search") != null);
        tap(menuItem(dashboard.findViewById(R.id.toolbar), "Search"));
        // Waits for exactly three names, since the list may still be filling when the search
        // screen opens.
        waitUntil("the stores nearby", () -> texts(dashboard.findViewById(R.id.searchContainer), R.id.storeName).size() == 3);
        assertEquals("[Airport Kiosk, Lakeview, Harbor Street]", texts(dashboard.findViewById(R.id.searchContainer), R.id.storeName).toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search field is set up 100 ms after the screen
        // The place field is the first child of the autocomplete container, cast to EditText so
        // its text can be set directly.
        EditText place = (EditText) ((ViewGroup) dashboard.findViewById(R.id.place_autocomplete_fragment)).getChildAt(0);
        place.setText("Lakeview");
        // Submits the typed place through the editor's search action, as the keyboard would.
        place.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the stores there", () -> texts(dashboard.findViewById(R.id.searchContainer), R.id.storeName).size() == 2);
        assertEquals("[Lakeview, Harbor Street]", texts(dashboard.findViewById(R.id.searchContainer), R.id.storeName).toString());
    }
}
