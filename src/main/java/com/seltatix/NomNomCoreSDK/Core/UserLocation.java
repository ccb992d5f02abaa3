/*
 * Gets the device's position and turns addresses into coordinates. fetchCurrentLocation checks
 * Play services, both location permissions and the system location setting, then blocks on a
 * single high-accuracy fix; it throws UserLocationUnknown when any check fails. Address lookup
 * goes either to the Google Geocoding web API, keyed by NomNomCore.geocoderAPIKey and returning a
 * center plus a viewport, or to the platform Geocoder for a DeliveryAddress. toBounds builds a
 * bounding box around a point from a radius.
 */
package com.seltatix.NomNomCoreSDK.Core;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;
import com.seltatix.NomNomCoreSDK.Errors.LocationNotFound;
import com.seltatix.NomNomCoreSDK.Errors.UserLocationUnknown;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.LocationBounds;
import com.seltatix.NomNomCoreSDK.reactivelocation.LocationUpdatesObservable;

import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

public class UserLocation {

    /**
     * Limit in seconds shared by the location request's expiration and the blocking wait.
     */
    public static int LocationTimeoutSeconds = 10;

    @SuppressLint("MissingPermission")
    public static Location fetchCurrentLocation(Context context) throws Exception {

        int playStoreServiceState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

        // Fails fast with UserLocationUnknown when Play services are missing, either location
        // permission is denied or location is switched off.
        if (!(isLocationServiceEnabled(context) && playStoreServiceState == ConnectionResult.SUCCESS)) {
            throw new UserLocationUnknown();
        }
        // Blocks the calling thread until the first update. If the stream ends without one, the
        // caller gets an empty Location whose provider is "NomNom"; a timeout surfaces as an
        // exception.
        return LocationUpdatesObservable.createObservable(context,
                LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setExpirationDuration(TimeUnit.SECONDS.toMillis(LocationTimeoutSeconds)))
                .timeout(LocationTimeoutSeconds, TimeUnit.SECONDS).toBlocking().firstOrDefault(new Location("NomNom"));
    }

    public static LocationBounds geocodeLocation(String location) throws Exception {
        // Encodes the free-text address as UTF-8 for the query string; the key comes from
        // NomNomCore, so initialize must have run.
        String url = "https://maps.googleapis.com/maps/api/geocode/json?address=" + URLEncoder.encode(location, "UTF-8") + "&sensor=true&key=" + NomNomCore.geocoderAPIKey;
        Request request = new Request.Builder().url(url).get().build();
        OkHttpClient okClient = new OkHttpClient.Builder().build();
        // execute() is synchronous, so this method blocks, and Android forbids calling it on the
        // main thread.
        Response geoCodeResponse = okClient.newCall(request).execute();
        if (geoCodeResponse.isSuccessful()) {
            try {
                JSONObject responseJSON = new JSONObject(geoCodeResponse.body().string());
                JSONArray results = (JSONArray) responseJSON.get("results");
                if (results != null && results.length() > 0) {
                    JSONObject firstResult = results.getJSONObject(0);
                    JSONObject geometry = firstResult.getJSONObject("geometry");
                    // Prefers the viewport box and falls back to bounds; if both are missing,
                    // getJSONObject throws and the exception is rethrown.
                    JSONObject viewPort = geometry.has("viewport") ? geometry.getJSONObject("viewport") : geometry.getJSONObject("bounds");
                    JSONObject northEast = viewPort.getJSONObject("northeast");
                    JSONObject southWest = viewPort.getJSONObject("southwest");
                    JSONObject centerLocationJSON = geometry.getJSONObject("location");

                    Location centerLocation = new Location(location);
                    centerLocation.setLatitude(centerLocationJSON.getDouble("lat"));
                    centerLocation.setLongitude(centerLocationJSON.getDouble("lng"));

                    LatLng northEastLatLng = new LatLng(northEast.getDouble("lat"), northEast.getDouble("lng"));
                    LatLng southWestLatLng = new LatLng(southWest.getDouble("lat"), southWest.getDouble("lng"));
                    // LatLngBounds takes the south-west corner first, then the north-east corner.
                    LatLngBounds viewPortBounds = new LatLngBounds(southWestLatLng, northEastLatLng);

                    return new LocationBounds(centerLocation, viewPortBounds);
                }
            } catch (Exception je) {
                // Parse errors propagate to the caller; the finally block still closes the
                // response.
                throw je;
            } finally {
                geoCodeResponse.close();
            }
        }
        geoCodeResponse.close();
        // Reached on an HTTP error or an empty results array.
        throw new LocationNotFound();
    }

    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        // From KitKat on, the LOCATION_MODE setting is read; if it is missing, the mode stays 0,
        // which equals LOCATION_MODE_OFF, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                Timber.e(e);
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Older releases count location as enabled when any provider is listed as allowed.
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * True only when both coarse and fine location are granted.
     */
    public static boolean isLocationPermissionGranted(Context context) {
        boolean coarsePermissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
        boolean finePermissionCheck = ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
        return coarsePermissionCheck && finePermissionCheck;
    }

    public static boolean isLocationServiceEnabled(Context context) {
        return UserLocation.isPlayStoreServicesAvailable(context) && isLocationPermissionGranted(context) && isLocationEnabled(context);
    }

    public static boolean isPlayStoreServicesAvailable(Context context) {

        int playStoreServiceState = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return playStoreServiceState == ConnectionResult.SUCCESS;

    }

    /**
     * Takes the points radiusInMeters away to the north, east, south and west and returns the
     * smallest box holding them, e.g. a 1000 m radius gives a box about 2 km tall and 2 km wide
     * around center.
     */
    public static LatLngBounds toBounds(LatLng center, double radiusInMeters) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(SphericalUtil.computeOffset(center, radiusInMeters, 0));
        builder.include(SphericalUtil.computeOffset(center, radiusInMeters, 90));
        builder.include(SphericalUtil.computeOffset(center, radiusInMeters, 180));
        builder.include(SphericalUtil.computeOffset(center, radiusInMeters, 270));
        return builder.build();
    }

    @Nullable
    public static Location geocodeLocation(@NonNull Context context, @Nullable DeliveryAddress address) throws Exception {
        if (address == null) {
            throw new LocationNotFound(); //we cannot geocode a null address
        }
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context, Locale.getDefault());
        // Asks the platform geocoder for at most one match in the device locale; no match returns
        // null instead of throwing.
        addresses = geocoder.getFromLocationName(address.getCompleteAddress(), 1);
        if (addresses == null || addresses.isEmpty()) {
            return null;
        }
        // The complete address string becomes the Location's provider name.
        Location location = new Location(address.getCompleteAddress());
        location.setLongitude(addresses.get(0).getLongitude());
        location.setLatitude(addresses.get(0).getLatitude());
        return location;
    }
}
