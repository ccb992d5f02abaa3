// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here
// in a form with AutocompleteSupportFragment): a place the stand-in's autocomplete found. Only the
// fields that were asked for are set; the others are null.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLngBounds;

public final class Place {

    public enum Field {
        ID,
        LAT_LNG,
        ADDRESS,
        NAME,
        VIEWPORT,
        ADDRESS_COMPONENTS
    }

    private final String name;
    private final String address;
    private final LatLngBounds viewport;

    public Place(String name, String address, LatLngBounds viewport) {
        this.name = name;
        this.address = address;
        this.viewport = viewport;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLngBounds getViewport() {
        return viewport;
    }
}
