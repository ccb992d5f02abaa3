// Stand-in for the geocoding service behind android.location.Geocoder on a phone (Google's network
// location provider; Robolectric's own ShadowGeocoder answers no look-up by name): a Robolectric
// shadow that finds a name among the "places" of seed.json. A place matches when the text names
// its street line (or its name), or when the text is part of the place's whole address. A test
// class takes it with @Config(shadows = PlatformGeocoder.class), after Backend.start().
package com.seltatix.backend;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlatformGeocoder {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        String text = " " + words(locationName) + " ";
        List<Address> found = new ArrayList<>();
        for (JsonObject place : Backend.objects(Backend.list(Backend.seed, "places"))) {
            String line = Backend.has(place, "street") ? Backend.str(place, "number") + " " + Backend.str(place, "street") : Backend.str(place, "name");
            String whole = " " + words(line + " " + Backend.str(place, "city") + " " + Backend.str(place, "state") + " " + Backend.str(place, "zip")) + " ";
            if (found.size() < maxResults && text.trim().length() > 0 && (text.contains(" " + words(line) + " ") || whole.contains(text))) {
                found.add(address(place, line));
            }
        }
        return found;
    }

    private static Address address(JsonObject place, String line) {
        Address address = new Address(Locale.US);
        address.setFeatureName(line);
        if (Backend.has(place, "street")) {
            address.setSubThoroughfare(Backend.str(place, "number"));
            address.setThoroughfare(Backend.str(place, "street"));
        }
        address.setLocality(Backend.str(place, "city"));
        address.setAdminArea(Backend.str(place, "state"));
        address.setPostalCode(Backend.has(place, "zip") ? Backend.str(place, "zip") : null);
        address.setCountryCode("US");
        address.setAddressLine(0, line + ", " + Backend.str(place, "city") + ", " + Backend.str(place, "state")
                + (Backend.has(place, "zip") ? " " + Backend.str(place, "zip") : ""));
        address.setLatitude(Backend.num(place, "latitude", 0));
        address.setLongitude(Backend.num(place, "longitude", 0));
        return address;
    }

    /** Lower case, runs of anything but letters and digits as one space: "N. Clark St," is "n clark st". */
    private static String words(String text) {
        return text == null ? "" : text.toLowerCase(Locale.US).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }
}
