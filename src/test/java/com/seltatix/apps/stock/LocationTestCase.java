package com.seltatix.apps.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.backend.PlatformGeocoder;
import com.seltatix.backend.PlayServicesLocation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * AppTestCase on a phone with Play services and a geocoder (the stand-ins in stubs/backend), for
 * the screens that find stores and addresses; the screen is tall enough to show a list's every row.
 */
@Config(shadows = {PlayServicesLocation.Availability.class, PlayServicesLocation.FusedLocation.class, PlatformGeocoder.class}, qualifiers = "h1600dp")
public abstract class LocationTestCase extends AppTestCase {

    /** Location permission granted, and the phone's location services at this point. */
    protected void standAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** An order of this many fries placed at the store, paid by card; delivered to the address when one is given. */
    protected static RecentOrder placeOrder(String storeNumber, int fries, DeliveryAddress deliverTo) throws Exception {
        Store store = StoreService.sharedInstance().getStoreByNumber(storeNumber, DataOrigin.CachedData);
        CheckoutService checkout = CheckoutService.sharedInstance();
        checkout.newOrder(store);
        if (deliverTo != null) {
            checkout.setDispatchAddress(deliverTo);
        }
        for (Product product : ProductMenuService.sharedInstance().allProducts(store)) {
            if ("Fries".equals(product.getFullName())) {
                checkout.addBasketItem(product, fries, new ArrayList<ProductModifierSelected>(), null);
            }
        }
        CreditCard card = new CreditCard();
        card.setCardnumber("4111111111111111");
        card.setExpirymonth(12);
        card.setExpiryyear(2040);
        card.setCvv("123");
        card.setZip("60601");
        return checkout.submitBasket(card, null);
    }

    /**
     * Runs the main looper, where the screens' background loads report, until the condition holds;
     * its clock goes on 50 ms a turn, for what the screens post with a delay.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(30);
        }
        fail("Timed out waiting");
    }

    /** A tap on the view; the main looper then runs what it posted (ButterKnife takes one tap per turn of the looper). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on the row (the nearest clickable view) that shows this text under root. */
    protected static void tapRow(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** The screen the activity started last, created and resumed as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The texts of the visible views with this id under root, top to bottom (a list's store names). */
    protected static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root.getId() == id && root instanceof TextView) {
                texts.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
                }
            }
        }
        return texts;
    }

    /** The toolbar's button of the options menu item with this title. */
    protected static View menuItem(View root, String title) {
        if (root instanceof ActionMenuItemView && title.contentEquals(((ActionMenuItemView) root).getItemData().getTitle())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = menuItem(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible view under root whose text is this text (a list row, a button), or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
