// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here
// in a form with AutocompleteSupportFragment): its initialisation. The stand-in's autocomplete
// looks places up with android.location.Geocoder, so the key is not used.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
