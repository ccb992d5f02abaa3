/*
 * Fetches the signed-in user's check-ins from the Punchh checkins endpoint and deserializes the
 * JSON response into a list of PunchhCheckIn with Gson.
 */
package com.seltatix.PunchhSDK.Services;

import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;
import com.seltatix.PunchhSDK.Models.PunchhCheckIn;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import java.util.List;

import org.json.JSONObject;

public class PunchhCheckInService {

    //Get Checkins Service
    public static List<PunchhCheckIn> getCheckIns(String token) throws Exception {
        JSONObject params = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.checkins,
                params,
                token
        );

        // The anonymous TypeToken subclass keeps the generic List element type, so Gson builds
        // PunchhCheckIn objects rather than plain maps.
        java.lang.reflect.Type type = new TypeToken<List<PunchhCheckIn>>() {

        }.getType();

        return GsonHandler.sharedInstance().fromJson(response, type);
    }



}
