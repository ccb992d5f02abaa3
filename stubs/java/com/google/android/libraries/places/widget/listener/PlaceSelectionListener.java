// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here
// in a form with AutocompleteSupportFragment): the listener AutocompleteSupportFragment reports to.
package com.google.android.libraries.places.widget.listener;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;

public interface PlaceSelectionListener {
    void onPlaceSelected(Place place);

    void onError(Status status);
}
