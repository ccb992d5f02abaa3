/*
 * Exercises the store detail inside the dashboard's stores tab. It covers the hours, call and
 * directions taps, the map the detail opens, that map surviving tab switches, leaving before the
 * map loads, starting an order and marking a favourite. Every test reaches the detail through
 * openStore; the signed-in ones then check the backend and the cached favourites.
 */
package com.seltatix.apps.stock.Views.Store.StoreDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LocationTestCase;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class StoreDetailFragmentTest extends LocationTestCase {

    @Test
    public void detailShowsTheWeeksHoursCallsTheStoreAndShowsTheWay() throws Exception {
        // Registers handlers for dial and geo intents before the taps below start such intents.
        installApp("com.android.dialer", Intent.ACTION_DIAL, "tel");
        installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, "geo");
        DashboardActivity dashboard = openStore("Lakeview");

        tap(dashboard.findViewById(R.id.storeScheduleContainer));
        // Opening the schedule must show its four schedule types in exactly this order.
        assertEquals("[Store Hours, Curbside Hours, Delivery Hours, Drive-Thru Hours]", texts(dashboard.findViewById(R.id.hoursContainer), R.id.scheduleType).toString());
        // Sunday to Saturday
        assertEquals("[11:00 AM - 08:00 PM, 10:30 AM - 10:00 PM, 10:30 AM - 10:00 PM, 10:30 AM - 10:00 PM, 10:30 AM - 10:00 PM, 10:30 AM - 11:00 PM, 10:30 AM - 11:00 PM]",
                texts(dashboard.findViewById(R.id.hoursContainer), R.id.storeTime).subList(0, 7).toString());

        tap(dashboard.findViewById(R.id.callContainer));
        Intent call = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:3125550102", call.getAction() + " " + call.getDataString());
        tap(dashboard.findViewById(R.id.storeDetailContainer));
        // The store's coordinates appear both as the geo point and as the query, with the name in
        // parentheses and zoom 16; only the query's comma is percent-encoded.
        assertEquals("geo:41.9326,-87.6444?q=41.9326%2C-87.6444(Lakeview)&z=16", shadowOf(dashboard).getNextStartedActivity().getDataString());

        // a tap on the map, as Google's map hands it over, opens the store's own map over the detail
        StoreDetailFragment detail = (StoreDetailFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentById(R.id.container);
        // The click handler is called directly with null for the tapped point, so opening the map
        // must not depend on that argument.
        detail.onMapClick(null);
        // The map replaces the content of the detail's own child fragment manager, not the
        // dashboard's.
        waitUntil("the store's map", () -> detail.getChildFragmentManager().findFragmentById(R.id.container) instanceof StoreMapFragment);
    }

    @Test
    public void theStoresMapOutlivesLeavingTheStoresTabTwice() throws Exception {
        DashboardActivity dashboard = openStore("Lakeview");
        StoreDetailFragment detail = (StoreDetailFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentById(R.id.container);
        detail.onMapClick(null);
        waitUntil("the store's map", () -> detail.getChildFragmentManager().findFragmentById(R.id.container) instanceof StoreMapFragment);
        // Keeps this one map instance, so each visit checks that the same fragment gets its view
        // back.
        Fragment map = detail.getChildFragmentManager().findFragmentById(R.id.container);

        // Two rounds, because the second hide and show must work on a map whose view has already
        // been destroyed and rebuilt once.
        for (int visit = 1; visit <= 2; visit++) {
            dashboard.showHomeFragment();
            waitUntil("the map's view destroyed", () -> map.getView() == null);
            dashboard.showStoreFragment();
            waitUntil("the map shown again", () -> map.getView() != null && dashboard.findViewById(R.id.directionButton) != null);
        }
    }

    @Test
    public void detailLeftBeforeItsMapLoadsLeavesTheStoreList() throws Exception {
        DashboardActivity dashboard = openStore("Lakeview");
        // Back is pressed as soon as the detail appears, before the map's delayed load runs.
        dashboard.onBackPressed();
        waitUntil("the store list", () -> dashboard.findViewById(R.id.storeScheduleContainer) == null);

        // the map is loaded 100 ms after the detail opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(findText(dashboard.findViewById(R.id.recyclerView), "Lakeview"));
    }

    @Test
    public void orderHereStartsABasketAtTheStoreAndAsksForTheTime() throws Exception {
        signIn();
        DashboardActivity dashboard = openStore("Lakeview");

        tap(dashboard.findViewById(R.id.startNewOrder));
        // Waits for both the basket and the started activity, since one can exist before the
        // other.
        waitUntil("the basket", () -> CheckoutService.sharedInstance().getBasket() != null && shadowOf(dashboard).peekNextStartedActivity() != null);

        assertEquals("Lakeview", CheckoutService.sharedInstance().getBasket().store.getName());
        Intent timing = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OrderTimingActivity.class.getName(), timing.getComponent().getClassName());
        // The store travels as a Parceler-wrapped extra, so it is unwrapped before its name is
        // read.
        assertEquals("Lakeview", ((Store) Parcels.unwrap(timing.getParcelableExtra("store"))).getName());
    }

    @Test
    public void theHeartMakesTheStoreTheUsersOnlyFavourite() throws Exception {
        signIn();
        DashboardActivity dashboard = openStore("Lakeview");

        tap(menuItem(dashboard.findViewById(R.id.toolbar), "Favorite"));
        waitUntil("the filled heart", () -> "This store is your favorite".contentEquals(menuItem(dashboard.findViewById(R.id.toolbar), "Favorite").getContentDescription()));

        User onServer = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        // The server's record, fetched as original data, must hold the single value "302"; the
        // cached favourites must list only Lakeview.
        assertEquals("302", onServer.getFavouriteLocations());
        assertEquals("[Lakeview]", names(StoreService.sharedInstance().favoriteStores(DataOrigin.CachedData)).toString());
    }

    /** The stores tab, near the store, with its detail open. */
    private DashboardActivity openStore(String name) throws Exception {
        // Metadata and location are both set before the dashboard is built, so the store list
        // loads with them in place.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        standAt(41.9400, -87.6530);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showStoreFragment();
        waitUntil(name + " listed", () -> findText(dashboard.findViewById(R.id.recyclerView), name) != null);
        tapText(dashboard, name);
        waitUntil("the store's detail", () -> dashboard.findViewById(R.id.storeScheduleContainer) != null);
        return dashboard;
    }

    /**
     * Store names in list order, so a list of stores can be compared as one string.
     */
    private static List<String> names(List<Store> stores) {
        List<String> names = new ArrayList<>();
        for (Store store : stores) {
            names.add(store.getName());
        }
        return names;
    }
}
