// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here
// in a form with AutocompleteSupportFragment): its initialisation. The stand-in's autocomplete
// looks places up with android.location.Geocoder, so the key is only kept.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Places.apiKey = apiKey;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
