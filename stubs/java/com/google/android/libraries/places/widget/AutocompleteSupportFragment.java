// Stand-in for the Google Places SDK (com.google.android.libraries.places:places, not served here
// in a form with AutocompleteSupportFragment): a search field whose place comes from what the user
// types, looked up with android.location.Geocoder when the search is sent.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    // Geocoder gives a point, not a viewport: the viewport spans this many degrees each way.
    private static final double VIEWPORT_HALF_SPAN = 0.1;

    private List<Place.Field> placeFields = new ArrayList<>();
    private CharSequence hint;
    private PlaceSelectionListener listener;
    private EditText input;

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> placeFields) {
        this.placeFields = new ArrayList<>(placeFields);
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (input != null) {
            input.setHint(hint);
        }
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        input = new EditText(inflater.getContext());
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setHint(hint);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // the search key, or Enter (sent down and up: the down counts)
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    lookUp(view.getText().toString().trim());
                }
                return true;
            }
        });
        return input;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        input = null;
    }

    /**
     * The first Geocoder match for the text becomes the place; no match reports an error. The
     * look-up runs on the calling (main) thread and reports before it returns.
     */
    private void lookUp(String text) {
        if (listener == null || text.isEmpty()) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = Geocoder.isPresent() ? new Geocoder(requireContext()).getFromLocationName(text, 1) : null;
        } catch (IOException e) {
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage()));
            return;
        }
        if (addresses == null || addresses.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for \"" + text + "\""));
            return;
        }
        Address address = addresses.get(0);
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
        }
        String name = address.getFeatureName() != null ? address.getFeatureName() : text;
        LatLngBounds viewport = null;
        if (address.hasLatitude() && address.hasLongitude()) {
            viewport = new LatLngBounds(
                    new LatLng(address.getLatitude() - VIEWPORT_HALF_SPAN, address.getLongitude() - VIEWPORT_HALF_SPAN),
                    new LatLng(address.getLatitude() + VIEWPORT_HALF_SPAN, address.getLongitude() + VIEWPORT_HALF_SPAN));
        }
        listener.onPlaceSelected(new Place(
                placeFields.contains(Place.Field.NAME) ? name : null,
                placeFields.contains(Place.Field.ADDRESS) ? (lines.length() > 0 ? lines.toString() : text) : null,
                placeFields.contains(Place.Field.VIEWPORT) ? viewport : null));
    }
}
