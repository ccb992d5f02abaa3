package com.seltatix.backend;

import static com.seltatix.backend.Backend.*;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for the geocoding service behind android.location.Geocoder (a Google server on a
 * phone; under Robolectric the platform call waits for a service that never answers). A place name
 * is looked up in the addresses the servers know, the seed's stores: a street address, city or post
 * code that holds the text gives the point those stores stand at. Tests that search places name
 * it in @Config(shadows = GeocoderShadow.class).
 */
@Implements(Geocoder.class)
public class GeocoderShadow {

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        String text = locationName.trim().toLowerCase(Locale.US);
        double lat = 0, lng = 0;
        int found = 0;
        JsonObject first = null;
        for (JsonObject s : stores()) {
            for (String key : new String[]{"address", "city", "post_code"}) {
                if (!text.isEmpty() && str(s, key) != null && str(s, key).toLowerCase(Locale.US).contains(text)) {
                    lat += num(s, "latitude", 0);
                    lng += num(s, "longitude", 0);
                    first = first == null ? s : first;
                    found++;
                    break;
                }
            }
        }
        List<Address> out = new ArrayList<>();
        if (found > 0 && maxResults > 0) {
            Address a = new Address(Locale.US);
            a.setFeatureName(locationName.trim());
            a.setLocality(str(first, "city"));
            a.setAdminArea(str(first, "state"));
            a.setCountryCode(str(first, "country"));
            a.setAddressLine(0, str(first, "city") + ", " + str(first, "state"));
            a.setLatitude(lat / found);
            a.setLongitude(lng / found);
            out.add(a);
        }
        return out;
    }
}
