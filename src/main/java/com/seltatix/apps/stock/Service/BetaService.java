/*
 * Exchanges a beta pass code for a beta key and hands out the FraudService singleton.
 */
package com.seltatix.apps.stock.Service;

import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import org.json.JSONObject;

public class BetaService {
    public static final String BetaHeaderKey = "portillos-beta-key";
    private static FraudService fraudServiceInstance;

    /**
     * Posts {"password": passCode} to the beta endpoint and returns the reply's "key" field; a
     * reply that is not JSON or has no "key" throws JSONException.
     */
    public static String postBetaPassCode(String passCode) throws Exception {
        JSONObject body = new JSONObject();
        body.put("password", passCode);

        String jsonResponse = NomNomService.sharedInstance().sendRequestWithStringResponse(
                "POST",
                NomNomAPI.NomNomEndpoint.beta,
                body.toString());
        JSONObject response = new JSONObject(jsonResponse);
        String betaKey = response.getString("key");
        return betaKey;
    }

    /**
     * Caches FraudService's singleton in a static field on the first call, but each call returns
     * FraudService.sharedInstance() directly, so callers get that one shared instance.
     */
    public static FraudService sharedInstance() {
        if (fraudServiceInstance == null) {
            fraudServiceInstance = FraudService.sharedInstance();
        }
        return FraudService.sharedInstance();
    }
}
