/*
 * Lists, creates and deletes a user's favourite locations through the shared OloService. Each call
 * passes the access token, plus the location or favourite id where one is needed. Unlike the
 * basket parsers, the list parser uses optJSONArray, so a reply without "favelocations" gives an
 * empty array rather than an exception. A create reply is wrapped as a single model, and a delete
 * reply is discarded.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Models.OloFaveLocation;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFaveLocationService {
    private static OloService service = OloService.sharedInstance();

    /**
     * optJSONArray returns null when the key is absent or not an array. Both cases map to a
     * zero-length array.
     */
    private static OloFaveLocation[] parseFaveLocations(JSONObject response) throws JSONException {
        JSONArray jsonFaveLocations = response.optJSONArray("favelocations");
        if (jsonFaveLocations == null) {
            return new OloFaveLocation[0];
        } else {
            OloFaveLocation[] faveLocations = new OloFaveLocation[jsonFaveLocations.length()];
            for (int i = 0; i < jsonFaveLocations.length(); i++) {
                JSONObject jsonFaveLocation = jsonFaveLocations.getJSONObject(i);
                faveLocations[i] = new OloFaveLocation(jsonFaveLocation);
            }
            return faveLocations;
        }
    }

    public static OloFaveLocation[] getFaveLocationsForUser(String access_token) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.user_get_fav_location, access_token);
        OloFaveLocation[] faveLocations = parseFaveLocations(response);
        return faveLocations;
    }

    public static OloFaveLocation createFaveLocation(long locationId, String access_token) throws IOException, JSONException, NomNomException {
        // The token and location id are bundled into an Object array that fills sendPost's
        // trailing arguments, in the same order other calls pass them individually. The body is
        // null.
        Object[] fields = {access_token, locationId};
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.user_create_fav_location, null, fields);
        return new OloFaveLocation(response);
    }

    public static void deleteFaveLocation(long faveLocationId, String access_token) throws IOException, JSONException, NomNomException {
        // The reply is ignored. Failures surface only through the declared exceptions.
        service.sendDelete(OloUtils.OloEndpoint.user_delete_fav_location, null, access_token, faveLocationId);
    }

}
