/*
 * Shared HTTP gateway for the NomNom API. Each typed send method funnels into
 * sendRequestWithStringResponse, which fills the endpoint pattern with the arguments, prefixes the
 * base URL, adds every stored header and runs the call synchronously on OkHttp. parseResponse then
 * returns the body of a 200 reply or turns any other reply into an exception, broadcasting
 * AuthFailure for two error numbers. State lives in statics and the one shared instance, so
 * initialize must run before the first request, and headers added through addHeader apply to every
 * later call.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Interfaces.AbstractNomNomLogic;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class NomNomService {

    /************
     Properties
     ************/

    public static final MediaType MEDIA_TYPE_JSON
            = MediaType.parse("application/json; charset=utf-8");

    private static NomNomService instance;
    /**
     * Base client; replaced wholesale by setUpOkHttpClient and kept when initialize runs again.
     */
    private OkHttpClient httpClient;
    /**
     * Optional; added only for endpoints listed in NomNomAPI.RetryEndpoints.
     */
    private Interceptor interceptor;
    /**
     * Sent with every request; putting a name again overwrites its earlier value, and nothing here
     * removes an entry.
     */
    private HashMap<String, String> headers = new HashMap<>();

    private static boolean debugLogging = false;

    /**
     * Optional hook that can reject an error reply before the error-number checks in
     * parseResponse.
     */
    private static AbstractNomNomLogic logic;

    /************
     Environment Variables
     ************/

    private static String baseUrl = ("http://api.example");
    /**
     * Used for the HTTP cache directory and the AuthFailure broadcast, so initialize must set it
     * first.
     */
    private static Context context;

    /************
     Instance
     ************/

    protected NomNomService() {
    }

    // Shared instance
    public static NomNomService sharedInstance() {
        if (instance == null) {
            instance = new NomNomService();
        }
        return instance;
    }

    /*************
     Configuration
     ************/

    public static void setNomNomLogic(AbstractNomNomLogic logic2) {
        logic = logic2;
    }
    
    /**
     * Calling again updates context, URL and logging but keeps an existing client, including one
     * passed in earlier through setUpOkHttpClient.
     */
    public static void initialize(Context context2, String baseUrl2, boolean debugLogging2) {
        context = context2;
        baseUrl = baseUrl2;
        debugLogging = debugLogging2;
        // Only set up a default client if none exists yet
        if (sharedInstance().httpClient == null) {
            setUpOkHttpClient(null, null);
        }
    }

    /**
     * With a null client, builds a default one with a 10 MiB disk cache under the app cache dir
     * and 20-second connect, write and read timeouts. That path reads context, so initialize must
     * have set it. The interceptor is replaced on every call, so passing null removes an earlier
     * one.
     */
    public static void setUpOkHttpClient(OkHttpClient httpClient2, Interceptor interceptor2) {
        NomNomService sdk = NomNomService.sharedInstance();
        if (httpClient2 == null){
            File cacheDirectory = new File(context.getCacheDir(), "okhttpCache");
            int cacheSize = 10 * 1024 * 1024; // 10 MiB
            Cache cache = new Cache(cacheDirectory, cacheSize);
            sdk.httpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS).build();
        }else{
            sdk.httpClient = httpClient2;
        }
        sdk.interceptor = interceptor2;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    /**********
     Requests
     ************/

    public JSONObject sendDelete(NomNomAPI.NomNomEndpoint endpoint, String body, Object ... args) throws IOException, JSONException, NomNomException {
        JSONObject json = sendRequest("DELETE", endpoint, body, args);
        return json;
    }

    public JSONObject sendGet(NomNomAPI.NomNomEndpoint endpoint, Object ... args) throws IOException, JSONException, NomNomException {
        return sendRequest("GET", endpoint, null, args);
    }

    public String sendGetStringResponse(NomNomAPI.NomNomEndpoint endpoint, Object ... args) throws IOException, JSONException, NomNomException {
        return sendRequestWithStringResponse("GET", endpoint, null, args);
    }

    public JSONObject sendPost(NomNomAPI.NomNomEndpoint endpoint, String body, Object ... args) throws IOException, JSONException, NomNomException {
        return sendRequest("POST", endpoint, body, args);
    }

    public JSONObject sendPut(NomNomAPI.NomNomEndpoint endpoint, String body, Object ... args) throws IOException, JSONException, NomNomException {
        return sendRequest("PUT", endpoint, body, args);
    }

    public JSONObject sendRequest(String method, NomNomAPI.NomNomEndpoint endpoint, String body, Object ... args) throws IOException, JSONException, NomNomException {
        JSONObject jsonResponse = new JSONObject(sendRequestWithStringResponse(method, endpoint, body, args));
        return jsonResponse;
    }

    public String sendRequestWithStringResponse(String method, NomNomAPI.NomNomEndpoint endpoint, String body, Object ... args) throws IOException, JSONException, NomNomException {

        try {
            // endpoint.getValue() is a format pattern whose placeholders args fill in order; too
            // few args make String.format throw.
            String url = buildUrl(String.format(endpoint.getValue(), args));

            Request.Builder builder = null;
            if ("GET".equals(method)) {
                builder = new Request.Builder()
                        .url(url);
            }
            else if ("POST".equals(method)) {
                // A POST without a body still sends an empty JSON body, because OkHttp requires a
                // body for POST.
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(MEDIA_TYPE_JSON, body));
                }
                else {
                    builder = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            }
            else if ("PUT".equals(method)) {
                // Same rule as POST: PUT always carries a body, empty if none was given.
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .put(RequestBody.create(MEDIA_TYPE_JSON, body));
                }
                else {
                    builder = new Request.Builder()
                            .url(url)
                            .put(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            }
            else if ("DELETE".equals(method)) {
                // DELETE is the only method here that may be sent without a body.
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .delete(RequestBody.create(MEDIA_TYPE_JSON, body));
                }
                else {
                    builder = new Request.Builder()
                            .url(url)
                            .delete();
                }
            }
            // method must be GET, POST, PUT or DELETE; for any other value builder is still null
            // here and a NullPointerException is thrown.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            Request request = builder.build();

            OkHttpClient client = httpClient;
            // Derives a client that shares the base client's pool and cache but adds the
            // interceptor, only for retry-listed endpoints; all others use the base client as is.
            if (interceptor != null && NomNomAPI.RetryEndpoints.contains(endpoint)){
                client = httpClient.newBuilder().addInterceptor(interceptor).build();
            }

            // Blocks the calling thread until the reply arrives, so this must not run on Android's
            // main thread.
            Response response = client.newCall(request).execute();
            return parseResponse(response);
        } catch (IOException e) {
            throw e;
        }
    }

    /************
     URL
     ************/

    private String buildUrl(String urlSuffix) {
        String url = baseUrl + urlSuffix;
        return url;
    }

    /************
     Response
     ************/

    private String parseResponse(Response response) throws IOException, JSONException, NomNomException {
        String responseString = null;
        int code = response.code();
        // string() reads and closes the body, so the reply can't be read again afterwards.
        String responseBody = response.body().string();
        if (debugLogging) {
            Timber.tag("Response");
            Timber.i("" +  responseBody);
        }
        // A 200 with an empty body returns null rather than an empty string.
        if (code == 200) {
            if (responseBody.length() > 0) {
                responseString = responseBody;
            }
        }
        else {
            if (responseBody.length() > 0) {
                JSONObject jsonResponse = new JSONObject(responseBody);
                // An error body must be a JSON object with a message string; otherwise a
                // JSONException escapes instead of a NomNomException.
                String message = jsonResponse.getString("message");
                Timber.tag("NomNomServiceError");
                Timber.i(message);

                // When the hook rejects the reply, its message is thrown before num is read.
                if (logic != null && logic.isValidResponse(code, message) == false) {
                    throw new NomNomException(message);
                }

                // An error body without a num field throws JSONException here.
                int num = jsonResponse.getInt("num");

                // Error numbers 100 and 101 also broadcast AuthFailure locally before throwing;
                // e.g. a 401 with num 101 does both. Every other number throws with the server's
                // message.
                if (num == 100 || num == 101) {
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("AuthFailure"));
                    throw new NomNomException("Invalid Auth Token");
                }
                if (num >= 200 && num < 300) {
                    throw new NomNomException(message);
                }
                throw new NomNomException(message);
            }
            else {
                throw new NomNomException("Unexpected Http Error");
            }
        }
        return responseString;
    }

}
