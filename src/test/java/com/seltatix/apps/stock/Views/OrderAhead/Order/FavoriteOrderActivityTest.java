/*
 * Drives the favourite-orders screen for a signed-in user and for a guest. For the user, a
 * favourite is saved through the SDK services, not the UI. The screen is then reached from the
 * dashboard's rewards tab, where tapping the favourite reorders it into the basket, and the
 * favourite is deleted from the basket screen's delete sheet. The CheckoutService and OrderService
 * singletons hold the basket and favourites that the assertions read. A guest instead sees a
 * sign-in link that opens the log-in screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.LogIn.LogInActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

public class FavoriteOrderActivityTest extends ScreenTestCase {

    @Test
    public void savedFavouriteIsListedOrderedAgainAndDeleted() throws Exception {
        signIn();
        // Saved before the screen opens, so the favourite is already there when the list first
        // loads.
        saveFavourite("Fries", 3, "Friday fries");
        FavoriteOrderActivity screen = openFromRewardsTab();

        waitUntil("the favourite listed", () -> findText(screen.getWindow().getDecorView(), "Friday fries") != null);
        tapText(screen, "Friday fries");
        // Tapping a favourite returns to the dashboard with the basket rebuilt from it: one line
        // of three Fries, linked back to the favourite by name.
        next(screen, DashboardActivity.class);
        Basket basket = CheckoutService.sharedInstance().getBasket();
        assertEquals("Fries", basket.products.get(0).getName());
        assertEquals(3, basket.products.get(0).quantity);
        assertEquals("Friday fries", basket.favoriteOrder.getName());

        // The delete menu belongs to the basket screen, so that screen is opened for the basket
        // the reorder just made.
        BasketActivity.show(screen, basket);
        BasketActivity basketScreen = next(screen, BasketActivity.class);
        shadowOf(basketScreen).clickMenuItem(R.id.delete);
        // Idling the main looper lets the menu click put up its bottom sheet, so the fragment can
        // then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) basketScreen.getSupportFragmentManager().findFragmentByTag("DeleteBasketOrFavOrder");
        // Deleting the favourite from the sheet removes it from OrderService and also leaves no
        // basket, as the last two assertions check.
        sheet.getDialog().findViewById(R.id.delFavOrder).performClick();
        waitUntil("the list emptied", () -> findText(screen.getWindow().getDecorView(), screen.getString(R.string.orderNoFavorites)) != null);
        assertTrue(OrderService.sharedInstance().favoriteOrders(DataOrigin.OriginalData).isEmpty());
        assertNull(CheckoutService.sharedInstance().getBasket());
    }

    @Test
    public void guestIsOfferedSignInInPlaceOfFavourites() throws Exception {
        FavoriteOrderActivity screen = track(Robolectric.buildActivity(FavoriteOrderActivity.class)).setup().get();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GuestFavoriteOrdersFragment);
        TextView signIn = screen.findViewById(R.id.signInLabel);
        ((Spanned) signIn.getText()).getSpans(0, signIn.length(), ClickableSpan.class)[0].onClick(signIn);
        next(screen, LogInActivity.class);
    }

    /** A basket saved as a favourite from the basket screen, then given up. */
    private void saveFavourite(String product, int quantity, String name) throws Exception {
        // Store 1001 is read from cached data, so no backend round trip is needed to pick it.
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        CheckoutService.sharedInstance().newOrder(store);
        CheckoutService.sharedInstance().addBasketItem(product(store, product), quantity, new ArrayList<ProductModifierSelected>(), null);
        // The favourite is built from the current basket, so the item must be added first.
        OrderService.sharedInstance().addToFavoriteOrders(CheckoutService.sharedInstance().getBasket(), name);
        // With the basket deleted, any basket the test sees later can only come from reordering
        // the favourite.
        CheckoutService.sharedInstance().deleteBasket();
    }

    /**
     * Builds the dashboard and waits until its container holds the rewards home fragment. Then it
     * clicks the favourite-orders entry and returns the screen that click started.
     */
    private FavoriteOrderActivity openFromRewardsTab() throws Exception {
        DashboardActivity dashboard = track(Robolectric.buildActivity(DashboardActivity.class)).setup().get();
        waitUntil("the rewards tab", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RewardsHomeFragment);
        dashboard.findViewById(R.id.orderFavorite).performClick();
        return next(dashboard, FavoriteOrderActivity.class);
    }
}
