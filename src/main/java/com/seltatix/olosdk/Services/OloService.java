/*
 * Holds the single gateway that the Olo service classes use to reach the API: a lazily created
 * singleton that wraps a NomNomAPIClient. initialize must run before any request, because every
 * send method goes through apiClient, which starts as null. The verb-specific helpers all funnel
 * into sendRequest, except the timed POST overload, which calls the client's timeout variant
 * directly.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Service.httpservice.NomNomAPIClient;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OloService {

    /**
     * Public and mutable, so a change applies to every later call that reads these values.
     */
    public static int submitBasketTimeout = 60;
    public static int manualFireTimeout = 60;
    private static OloService instance;
    private NomNomAPIClient apiClient = null;

    protected OloService() {

    }

    public static void initialize(NomNomAPIClient apiClient) {
        sharedInstance().apiClient = apiClient;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so
     * initialize and every service class share one apiClient.
     */
    public static OloService sharedInstance() {
        if (instance == null)
            instance = new OloService();
        return instance;
    }

    public JSONObject sendDelete(OloUtils.OloEndpoint endpoint, String json, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("DELETE", endpoint, json, params);
    }

    public JSONObject sendGet(OloUtils.OloEndpoint endpoint, Object... params) throws IOException, JSONException, NomNomException {
        // GET requests carry no body, so null is passed in place of the JSON.
        return sendRequest("GET", endpoint, null, params);
    }

    public JSONObject sendPost(OloUtils.OloEndpoint endpoint, String json, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("POST", endpoint, json, params);
    }

    public JSONObject sendPost(int timeout, OloUtils.OloEndpoint endpoint, String json, Object... params) throws IOException, JSONException, NomNomException {
        // Skips sendRequest so the caller's timeout reaches the client; the order service uses
        // this overload with manualFireTimeout for manual fire.
        return apiClient.sendRequestWithTimeout(timeout, "POST", endpoint, json, params);
    }

    public JSONObject sendPut(OloUtils.OloEndpoint endpoint, String json, Object... params) throws IOException, JSONException, NomNomException {
        return sendRequest("PUT", endpoint, json, params);
    }

    public JSONObject sendRequest(String method, OloUtils.OloEndpoint endpoint, String json, Object... params) throws IOException, JSONException, NomNomException {
        return apiClient.sendRequest(method, endpoint, json, params);
    }
}
