package com.seltatix.apps.stock.Views;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;

import com.seltatix.apps.stock.R;
import com.seltatix.backend.PlatformGeocoder;
import com.seltatix.backend.PlayServicesLocation;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * ScreenTestCase on a phone with Play services and a geocoder (the stand-ins in stubs/backend), for
 * the screens that find stores and addresses; the screen is tall enough to show a list's every row.
 */
@Config(shadows = {PlayServicesLocation.Availability.class, PlayServicesLocation.FusedLocation.class, PlatformGeocoder.class}, qualifiers = "h1600dp")
public abstract class LocationTestCase extends ScreenTestCase {

    /** Location permission granted, and the phone's location services at this point. */
    protected void standAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** A tap on the view; the main looper then runs what it posted (ButterKnife takes one tap per turn of the looper). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The toolbar's button of the options menu item with this title, or null. */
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

    /** The stores the screen lists; when none delivers at this hour it asks first, and the user schedules for later. */
    protected static List<String> storesListed(Activity stores) throws Exception {
        waitUntil("the stores or the closed alert", () -> findText(stores.findViewById(R.id.recyclerView), "Lakeview") != null || closedAlert());
        if (findText(stores.findViewById(R.id.recyclerView), "Lakeview") == null) {
            answerAlert(DialogInterface.BUTTON_POSITIVE); // Schedule for Later
        }
        return texts(stores.findViewById(R.id.recyclerView), R.id.storeName);
    }

    private static boolean closedAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), "Closed for Delivery") != null;
    }
}
