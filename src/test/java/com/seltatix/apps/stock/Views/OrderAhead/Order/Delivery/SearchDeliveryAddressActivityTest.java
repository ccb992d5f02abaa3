/*
 * Checks that the delivery address search refuses a four-digit zip and a ten-digit phone number
 * starting with 1. Tapping find marks both fields with an error and starts no next screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.seltatix.apps.stock.Views.LocationTestCase;
import com.seltatix.apps.stock.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchDeliveryAddressActivityTest extends LocationTestCase {

    @Test
    public void anAddressWithAShortZipAndAPhoneStartingWithOneIsNotLookedUp() throws Exception {
        SearchDeliveryAddressActivity address = Robolectric.buildActivity(SearchDeliveryAddressActivity.class).setup().get();
        ((EditText) address.findViewById(R.id.address)).setText("3500 N Clark St");
        ((EditText) address.findViewById(R.id.city)).setText("Chicago");
        ((EditText) address.findViewById(R.id.zipCode)).setText("6065");
        ((EditText) address.findViewById(R.id.phoneNumber)).setText("1125550147");

        tap(address.findViewById(R.id.findButton));

        assertEquals("Please enter the zip code", ((EditText) address.findViewById(R.id.zipCode)).getError().toString());
        assertEquals("Please enter a valid phone number", ((EditText) address.findViewById(R.id.phoneNumber)).getError().toString());
        // No started activity means validation stopped the search before any result screen opened.
        assertNull(shadowOf(address).getNextStartedActivity());
    }
}
