/*
 * Provides store-location helpers: distance to a store, lookup of the nearest store through
 * StoreService, and travel time from a device location to a store via the Google Distance Matrix
 * web service. getTimeToStore builds the request URL from formatted coordinates, runs a blocking
 * OkHttp call, and hands the body to parseTravelTime. parseTravelTime maps the JSON onto the
 * private Gson model classes and reads only the first row's first element.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import android.location.Location;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.StoreService;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LocationUtils {

    // Inner defs for API properties
    private class DistanceMatrixResponse {
        @SerializedName("rows")
        @Expose
        private List<Row> rows = null;

        public List<Row> getRows() {
            return rows;
        }
    }
    private class Row {
        @SerializedName("elements")
        @Expose
        private List<Element> elements = null;

        public List<Element> getElements() {
            return elements;
        }
    }
    private class Element {
        @SerializedName("duration")
        @Expose
        private Duration duration;
        @SerializedName("status")
        @Expose
        private String status;

        public Duration getDuration() {
            return duration;
        }

        public String getStatus() {
            return status;
        }
    }
    private class Duration {
        public String getText() {
            throw null;
        }
    }

    // private helper functions
    private static String buildDistanceMatrixUrl(
            @NonNull String units,
            @NonNull String language,
            @NonNull String origins,
            @NonNull String destinations
    ) {
        // Uri.Builder percent-encodes each query value, so the comma in an origin such as
        // 40.5,-73.25 is sent as %2C.
        Uri distanceMatrixApiUri = new Uri.Builder()
                .scheme("https")
                .authority("maps.googleapis.com")
                .appendPath("maps")
                .appendPath("api")
                .appendPath("distancematrix")
                .appendPath("json")
                .appendQueryParameter("units", units)
                .appendQueryParameter("language", language)
                .appendQueryParameter("origins", origins)
                .appendQueryParameter("destinations", destinations)
                .build();

        return distanceMatrixApiUri.toString();
    }
    private static String formatLatLng(double latitude, double longitude) {
        // Double.toString keeps full precision and uses a dot whatever the locale, e.g. latitude
        // 40.5 and longitude -73.25 give 40.5,-73.25.
        return Double.toString(latitude) + "," +Double.toString(longitude);
    }
    private static String parseTravelTime(@NonNull String JSONResponse) {
        String resultString = "";
        Gson gson = new GsonBuilder().create();
        DistanceMatrixResponse result = gson.fromJson(JSONResponse, DistanceMatrixResponse.class);

        // A missing or empty rows or elements list throws here, and getTimeToStore turns that into
        // its return value; any status other than OK leaves the result empty.
        if(result.getRows().get(0).getElements().get(0).getStatus().equals("OK")) {
            resultString = result.getRows().get(0).getElements().get(0).getDuration().getText();
        }

        return resultString;
    }

    // Public helper functions
    public static double getDistanceToStore(@NonNull Store store, @NonNull Location location) {
        double miles = 0.0;
        // A store without an address yields 0.0 rather than a computed distance.
        if(store.getAddress() != null)
            miles = store.milesToLocation(location);

        return miles;
    }
    public static Store getNearestStore(@NonNull Location location, @NonNull DataOrigin origin) throws Exception {
        double latitude = 0.0;
        double longitude = 0.0;

        // A null location falls back to coordinates 0,0; the lookup always gets a fresh Location
        // carrying only latitude and longitude, with provider name Location.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        Location newLocation = new Location("Location");
        newLocation.setLongitude(longitude);
        newLocation.setLatitude(latitude);

        return StoreService.sharedInstance().storeNearestLocation(newLocation, origin);
    }
    public static String getTimeToStore(@NonNull Store store, @NonNull Location location) {
        String travelTime = "";
        // Get user's locale
        Locale locale = Locale.getDefault();

        double startLatitude = location.getLatitude();
        double startLongitude = location.getLongitude();
        double endLatitude = store.getLatitude();
        double endLongitude = store.getLongitude();

        // Units are fixed to imperial and the language comes from the device's default locale,
        // e.g. en.
        String urlString = buildDistanceMatrixUrl("imperial", locale.getLanguage(),
                formatLatLng(startLatitude, startLongitude),formatLatLng(endLatitude, endLongitude) );
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(urlString)
                .build();

        try {
            // execute blocks the calling thread until the service answers, so this method must not
            // run on Android's main thread.
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response);
            }

            travelTime = parseTravelTime(response.body().string());
        } catch (Exception ex) {
            // Any failure, including a non-success HTTP code, returns the exception's message,
            // possibly null, in place of a travel time.
            travelTime = ex.getMessage();
        }

        return travelTime;
    }
}
