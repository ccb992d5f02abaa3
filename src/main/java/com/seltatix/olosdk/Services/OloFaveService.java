/*
 * Lists, creates and deletes saved favourites through the shared OloService. The parser reads
 * "faves" with optJSONArray, so a missing or non-array value gives an empty array instead of an
 * error. Creating a favourite posts the basket id and description, and the reply is read as the
 * full favourites list rather than a single item. Deletion discards the reply.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Models.OloFave;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFaveService {
    private static OloService service = OloService.sharedInstance();

    /**
     * A missing "faves" key returns new OloFave[0]. Otherwise each element becomes one OloFave, in
     * reply order.
     */
    private static OloFave[] parseFaves(JSONObject response) throws JSONException {
        JSONArray jsonFaves = response.optJSONArray("faves");
        if (jsonFaves == null) {
            return new OloFave[0];
        } else {
            OloFave[] faves = new OloFave[jsonFaves.length()];
            for (int i = 0; i < jsonFaves.length(); i++) {
                JSONObject jsonFave = jsonFaves.getJSONObject(i);
                faves[i] = new OloFave(jsonFave);
            }
            return faves;
        }
    }

    public static OloFave[] getFavesForUser(String access_token) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.user_favs, access_token);
        OloFave[] faves = parseFaves(response);
        return faves;
    }

    public static OloFave[] createFave(String basketID, String description, String access_token) throws IOException, JSONException, NomNomException {
        // Body is {"basketid": id, "description": text}. The returned array is whatever list the
        // reply carries, parsed the same way getFavesForUser parses its reply.
        JSONObject payload = new JSONObject();
        payload.put("basketid", basketID);
        payload.put("description", description);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.user_create_fav, payload.toString(), access_token);
        OloFave[] faves = parseFaves(response);
        return faves;
    }

    public static void deleteFave(long faveId, String access_token) throws IOException, JSONException, NomNomException {
        // The id follows the token as a trailing argument. Nothing is returned.
        service.sendDelete(OloUtils.OloEndpoint.user_delete_fav, null, access_token, faveId);
    }


}
