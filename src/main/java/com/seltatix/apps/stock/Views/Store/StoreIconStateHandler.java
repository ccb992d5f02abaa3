/*
 * Tracks which store marker on a Google map is selected and swaps marker icons between a
 * highlighted icon and the store's normal icon. Stores are found from a marker through a string
 * key built from its position. Each constructor installs this object as the map's click and
 * marker-click listener. It then passes map clicks and the tapped store on to optional listeners.
 */
package com.seltatix.apps.stock.Views.Store;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

import java.util.HashMap;

public class StoreIconStateHandler implements GoogleMap.OnMapClickListener, GoogleMap.OnMarkerClickListener
{
	private HashMap<String, Store> storesByPosition = new HashMap<>();

	private Marker selectedMarker;
	private GoogleMap.OnMapClickListener mapClickListener;
	private MarkerClickListener markerClickListener;

	public interface MarkerClickListener {
		void onMarkerSelected(Store store);
	}

	public static int getNormalIconId(Store store) {
		return store.isFavorite() ? R.drawable.map_fav_nom : R.drawable.map_nearby_nom;
	}


	//region Internal display handling
	private String positionKey(Marker marker) {
		// The key is built from the exact double values, for example 40.5 and -3.25 give
		// "40.5_-3.25", so a marker must sit at exactly the coordinates used to fill the map.
		LatLng latLng = marker.getPosition();
		return latLng.latitude + "_" + latLng.longitude;
	}

	private Store storeAt(Marker marker) {
		return storesByPosition.get(positionKey(marker));
	}

	private void resetMarkerIcon(Marker marker) {
		marker.setIcon(NomNomUtils.getMarkerIconFromDrawable(getNormalIconId(storeAt(marker))));
	}

	private void highlightMarker(Marker marker) {
		marker.setIcon(NomNomUtils.getMarkerIconFromDrawable(R.drawable.map_selected_nom));
	}

	private void registerMapListeners(GoogleMap googleMap) {
		googleMap.setOnMapClickListener(this);
		googleMap.setOnMarkerClickListener(this);
	}
	//endregion

	//region Map and marker listeners
	@Override
	public void onMapClick(LatLng latLng) {
		// A tap on empty map clears the selection, restoring the previous marker's normal icon
		// before forwarding the click.
		if (selectedMarker != null)
			 resetMarkerIcon(selectedMarker);

		selectedMarker = null;

		if (mapClickListener != null)
			mapClickListener.onMapClick(latLng);
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The previous marker's icon is reset before the new one is highlighted, so only one
		// marker looks selected at a time.
		if (selectedMarker != null)
			resetMarkerIcon(selectedMarker);
		selectedMarker = marker;

		highlightMarker(selectedMarker);
		if (markerClickListener != null) {
			String key = positionKey(marker);
			Store store = storesByPosition.get(key);
			if (store != null)
				markerClickListener.onMarkerSelected(store);
		}
		// Returning false lets the map still run its default marker behavior, such as moving the
		// camera and showing the info window.
		return false;
	}

	public void setMapClickListener(GoogleMap.OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setMarkerClickListener(MarkerClickListener listener) {
		markerClickListener = listener;
	}

	/**
	 * Reapplies the icon that matches the marker's state, for example after its store's favorite
	 * flag changes.
	 */
	public void updateStoreIcon(Marker marker) {
		if (selectedMarker != null && selectedMarker == marker)
			highlightMarker(marker);
		else
			resetMarkerIcon(marker);
	}
	//endregion


	public StoreIconStateHandler(HashMap<String, Store> storesByPosition, GoogleMap googleMap) {
		// Uses the caller's map object itself, so stores the caller adds later are found by
		// position too.
		this.storesByPosition = storesByPosition;
		registerMapListeners(googleMap);
	}

	public StoreIconStateHandler(Store store, Marker marker, GoogleMap googleMap) {
		// Starts from this object's own empty map and adds a single store under the marker's
		// position key.
		storesByPosition.put(positionKey(marker), store);
		registerMapListeners(googleMap);
	}
}
