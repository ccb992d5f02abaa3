/*
 * Supplies one shared HTTP client that adds Olo authentication headers to requests built by the
 * inherited NomNomAPIClient. Call initialize first: it sets up the base client with the context
 * and service URI, then stores the key and device id in static fields. Until then, the key keeps
 * its initial literal and the device id is empty. When the base client calls addHeaders, the key
 * is always added, the device id only when non-empty, and a JSON content type only for POST and
 * PUT.
 */
package com.seltatix.olosdk.Services;

import android.content.Context;
import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Service.httpservice.INomNomEndpoint;
import com.seltatix.NomNomCoreSDK.Service.httpservice.NomNomAPIClient;
import com.seltatix.olosdk.OloUtils;

import java.util.ArrayList;

import okhttp3.Request;

public class OloAPIClient extends NomNomAPIClient {
    private static OloAPIClient instance;
    /**
     * Static, so every caller shares it, and each initialize call overwrites it.
     */
    private static String apiKey = "YOUR_OLO_API_KEY";
    private static String deviceId = "";

    private OloAPIClient() {
        // Singleton. Do nothing.
    }

    /**
     * @return A singleton instance
     */
    public static OloAPIClient sharedInstance() {
        if (instance == null) {
            instance = new OloAPIClient();
        }
        return instance;
    }

    @Override
    protected void addHeaders(String type, Request.Builder connection) {
        super.addHeaders(type, connection);
        connection.addHeader("Authorization", "OloKey " + apiKey);
        // TextUtils.isEmpty is true for both null and "". The four-argument initialize passes "",
        // so no X-Device-Id header is sent in that case.
        if (!TextUtils.isEmpty(deviceId)) {
            connection.addHeader("X-Device-Id", deviceId);
        }
        // The match is exact and case-sensitive, so a type of "post" would not get the JSON
        // content type.
        if ("POST".equals(type) || "PUT".equals(type)) {
            connection.addHeader("Content-Type", "application/json");
        }
    }

    @Override
    public ArrayList<? extends INomNomEndpoint> getRetryEndpointsList() {
        return OloUtils.RetryEndpoints;
    }

    public void initialize(Context context, String serviceUri, String apiKey, boolean trackEvents) {
        initialize(context, serviceUri, apiKey, "", trackEvents);
    }

    public void initialize(Context context, String serviceUri, String apiKey, String deviceId, boolean trackEvents) {
        // The base client is set up before the key and device id are replaced. The header values
        // change only after super.initialize returns normally.
        super.initialize(context, serviceUri, trackEvents);
        OloAPIClient.apiKey = apiKey;
        OloAPIClient.deviceId = deviceId;
    }
}
