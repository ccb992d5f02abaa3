// Stand-in for the geocoding service behind android.location.Geocoder on a phone (Google's network
// location provider; Robolectric's own ShadowGeocoder answers no look-up by name): a Robolectric
// shadow that finds a name among the "places" of seed.json. A place matches when the text names
// its street line (or its name), or when the text is part of the place's whole address. A test
// class takes it with @Config(shadows = PlatformGeocoder.class).
package com.seltatix.backend;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlatformGeocoder {
    // Read from seed.json here: a shadow lives in the sandbox, apart from the Backend loaded outside it.
    private static final JsonArray PLACES = JsonParser.parseReader(new InputStreamReader(
            PlatformGeocoder.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("places");

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        String text = " " + words(locationName) + " ";
        List<Address> found = new ArrayList<>();
        for (JsonElement each : PLACES) {
            JsonObject place = each.getAsJsonObject();
            String line = has(place, "street") ? str(place, "number") + " " + str(place, "street") : str(place, "name");
            String whole = " " + words(line + " " + str(place, "city") + " " + str(place, "state") + " " + str(place, "zip")) + " ";
            if (found.size() < maxResults && text.trim().length() > 0 && (text.contains(" " + words(line) + " ") || whole.contains(text))) {
                found.add(address(place, line));
            }
        }
        return found;
    }

    private static Address address(JsonObject place, String line) {
        Address address = new Address(Locale.US);
        address.setFeatureName(line);
        if (has(place, "street")) {
            address.setSubThoroughfare(str(place, "number"));
            address.setThoroughfare(str(place, "street"));
        }
        address.setLocality(str(place, "city"));
        address.setAdminArea(str(place, "state"));
        address.setPostalCode(has(place, "zip") ? str(place, "zip") : null);
        address.setCountryCode("US");
        address.setAddressLine(0, line + ", " + str(place, "city") + ", " + str(place, "state")
                + (has(place, "zip") ? " " + str(place, "zip") : ""));
        address.setLatitude(num(place, "latitude", 0));
        address.setLongitude(num(place, "longitude", 0));
        return address;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    private static double num(JsonObject o, String key, double fallback) {
        return has(o, key) ? o.get(key).getAsDouble() : fallback;
    }

    /** Lower case, runs of anything but letters and digits as one space: "N. Clark St," is "n clark st". */
    private static String words(String text) {
        return text == null ? "" : text.toLowerCase(Locale.US).replaceAll("[^\\p{L}\\p{N}]+", " ").trim();
    }
}
