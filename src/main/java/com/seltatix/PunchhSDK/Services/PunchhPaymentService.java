package com.seltatix.PunchhSDK.Services;

import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import org.json.JSONObject;

/**
 * Covers all services to apply payments.
 */

public class PunchhPaymentService {

    /**
     * This API will return a client token for the given payment service.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @param serviceType name of the payment service.
     * @return returns client token for the payment service.
     */
    public static String fetchClientToken(String accessToken, String serviceType) throws Exception {
        PunchhConstants.PunchhEndpoint requestPath = PunchhConstants.PunchhEndpoint.secure_tokens_service;
        JSONObject params = new JSONObject();
        // For GET, sendRequest ignores params. The service name reaches the server only as the
        // path argument passed after the token.
        params.put("service", serviceType);
        String response = PunchhService.sharedInstance().sendGet(requestPath, params, accessToken, serviceType);
        JSONObject payloadDict = new JSONObject(response);
        // The response must contain a string "token", otherwise JSONException is thrown.
        return payloadDict.getString("token");
    }
}
