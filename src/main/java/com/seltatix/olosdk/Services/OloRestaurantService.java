/*
 * Fetches restaurant data through the shared OloService and turns each JSON response into model
 * objects. Every public method sends a GET request built from an endpoint plus positional
 * parameters. The methods that return arrays pass the response to parseRestaurants, which reads
 * its "restaurants" array. getRestaurantByRef builds on getRestaurantsByRef and keeps only the
 * first match. The class keeps no state beyond the OloService reference captured when it loads.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Exception.OloException;
import com.seltatix.olosdk.Models.OloDisclaimer;
import com.seltatix.olosdk.Models.OloRestaurant;
import com.seltatix.olosdk.Models.OloRestaurantCalendar;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurantService {

    /**
     * Captured once when the class loads; initialize sets apiClient on this same singleton, so
     * requests see a client set later, provided initialize runs before the first request.
     */
    private static OloService service = OloService.sharedInstance();

    /**
     * Copies each entry of the response's "restaurants" array, in server order, into an array of
     * the same length; an empty array gives an empty result, and a missing key makes getJSONArray
     * throw JSONException.
     */
    private static OloRestaurant[] parseRestaurants(JSONObject jsonResult) throws JSONException {
        JSONArray jsonRestaurants = jsonResult.getJSONArray("restaurants");
        OloRestaurant[] restaurants = new OloRestaurant[jsonRestaurants.length()];
        for (int i = 0; i < jsonRestaurants.length(); i++) {
            JSONObject jsonRestaurant = jsonRestaurants.getJSONObject(i);
            restaurants[i] = new OloRestaurant(jsonRestaurant);
        }
        return restaurants;
    }

    // Get all restaurants
    public static OloRestaurant[] getAllRestaurants() throws IOException, JSONException, NomNomException {

        return parseRestaurants(service.sendGet(OloUtils.OloEndpoint.restaurants));
    }

    // Get a specific restaurant
    public static OloRestaurant getRestaurantById(long id) throws IOException, JSONException, NomNomException {
        JSONObject jsonRestaurant = service.sendGet(OloUtils.OloEndpoint.restaurant_byid, id);
        return new OloRestaurant(jsonRestaurant);
    }

    // Get a restaurant by POS reference
    public static OloRestaurant getRestaurantByRef(String ref) throws Exception {
        OloRestaurant[] restaurants = getRestaurantsByRef(ref);
        // An empty result becomes null so the check below turns "no match" into an OloException
        // with code 123; when several restaurants share the reference, only the first one listed
        // by the server is returned.
        OloRestaurant restaurant = restaurants.length > 0 ? restaurants[0] : null;
        if(restaurant == null)
            throw new OloException("Restaurant not found.", 123);
        return restaurant;
    }

    // Get restaurant calendar
    public static OloRestaurantCalendar[] getRestaurantCalendarById(long id, String from, String to) throws IOException, JSONException, NomNomException {
        // id, from and to fill the endpoint's parameters in that order; the calendar array is then
        // copied entry by entry, as parseRestaurants does, but from the "calendar" key.
        JSONObject jsonResult = service.sendGet(OloUtils.OloEndpoint.restaurant_calendar, id, from, to);
        JSONArray jsonCalendar = jsonResult.getJSONArray("calendar");
        OloRestaurantCalendar[] calendar = new OloRestaurantCalendar[jsonCalendar.length()];
        for (int i = 0; i < jsonCalendar.length(); i++) {
            JSONObject jsonRes = jsonCalendar.getJSONObject(i);
            calendar[i] = new OloRestaurantCalendar(jsonRes);
        }
        return calendar;
    }

    /**
     * Get Restaurant disclaimer by restaurant id.
     */
    public static List<OloDisclaimer> getRestaurantDisclaimer(long id) throws JSONException, NomNomException, IOException {
        JSONObject jsonResult = service.sendGet(OloUtils.OloEndpoint.restaurant_disclaimer, id);
        // Unlike the other lookups this returns a List; an empty "disclaimers" array yields an
        // empty list, not null.
        List<OloDisclaimer> resultList = new ArrayList<>();
        JSONArray jsonRestaurants = jsonResult.getJSONArray("disclaimers");
        for (int i = 0; i < jsonRestaurants.length(); i++) {
            JSONObject jsonRestaurant = jsonRestaurants.getJSONObject(i);
            resultList.add(new OloDisclaimer(jsonRestaurant));
        }
        return resultList;
    }


    // Get a list of restaurants matching the POS reference
    public static OloRestaurant[] getRestaurantsByRef(String posRef) throws IOException, JSONException, NomNomException {
        return parseRestaurants(service.sendGet(OloUtils.OloEndpoint.restaurants_byref, posRef));
    }

    // Get restaurants with a matching phone number
    public static OloRestaurant[] getRestaurantsByTelephoneNumber(String phoneNumber) throws IOException, JSONException, NomNomException {
        return parseRestaurants(service.sendGet(OloUtils.OloEndpoint.restaurants_byphone, phoneNumber));
    }

    // Nearby restaurants
    public static OloRestaurant[] getRestaurantsNear(float latitude, float longitude, float radiusKm, int limit) throws IOException, JSONException, NomNomException {
        // The four values fill the endpoint's parameters in this order: latitude, longitude,
        // radius in kilometres, then the result limit.
        return parseRestaurants(service.sendGet(OloUtils.OloEndpoint.restaurants_near, latitude, longitude, radiusKm, limit));
    }
}
