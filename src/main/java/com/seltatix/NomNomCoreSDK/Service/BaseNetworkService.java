/*
 * Turns each HTTP verb into a call on the BaseAPIClient given to the constructor and returns the
 * response as a JSONObject. Each public send method fixes the verb string and forwards the
 * endpoint, the optional JSON body and the varargs to request. All traffic therefore goes through
 * apiClient.sendRequest, and its IOException, JSONException and NomNomException propagate
 * unchanged.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Service.httpservice.BaseAPIClient;
import com.seltatix.NomNomCoreSDK.Service.httpservice.INomNomEndpoint;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseNetworkService {
    private BaseAPIClient apiClient;

    public BaseNetworkService(BaseAPIClient apiClient) {
        this.apiClient = apiClient;
    }

    private JSONObject request(String verb, INomNomEndpoint endpoint, String json, Object... args) throws IOException, JSONException, NomNomException {
        return apiClient.sendRequest(verb, endpoint, json, args);
    }

    public JSONObject sendDelete(INomNomEndpoint endpoint, String json, Object... args) throws IOException, JSONException, NomNomException {
        return request("DELETE", endpoint, json, args);
    }

    public JSONObject sendGet(INomNomEndpoint endpoint, Object... args) throws IOException, JSONException, NomNomException {
        // GET carries no body, so null is passed as the JSON argument. DELETE, POST and PUT pass
        // the caller's string through.
        return request("GET", endpoint, null, args);
    }

    public JSONObject sendPost(INomNomEndpoint endpoint, String json, Object... args) throws IOException, JSONException, NomNomException {
        return request("POST", endpoint, json, args);
    }

    public JSONObject sendPut(INomNomEndpoint endpoint, String json, Object... args) throws IOException, JSONException, NomNomException {
        return request("PUT", endpoint, json, args);
    }
}
