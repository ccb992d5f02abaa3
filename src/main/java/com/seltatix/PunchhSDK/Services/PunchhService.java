/*
 * Sends signed, synchronous HTTP requests to the loyalty API for the other services through one
 * shared instance. `initialize` stores the app and client settings and, if no HTTP client is set
 * yet, builds a default cached one. Each `sendX` wrapper calls `sendRequest` with its verb.
 * `sendRequest` fills the endpoint path with the arguments and adds the client id. It signs the
 * "/api2/mobile/" path and body with the API secret, adds headers and runs the call on the calling
 * thread. It then broadcasts the timing and passes the response to `handleResponse`, which returns
 * the body or throws `PunchhException`. `initialize` must run before any request, because requests
 * read `appContext`, `deviceId` and `httpClient`.
 */
package com.seltatix.PunchhSDK.Services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.PunchhSDK.Utils.PunchhConstants;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.PunchhSDK.Utils.Signature;

import java.io.File;
import java.io.IOException;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

/**
 * Punchh Service class is responsible for creating requests and calling services.
 */

public class PunchhService {
    /**
     * Set by `configure`. Used for display density, the cache folder and every local broadcast.
     */
    public Context appContext;
    /**
     * Created lazily by `sharedInstance` and reused by all static entry points.
     */
    private static PunchhService instance;
    private String baseUrl;
    private String clientId;
    private String apiSecret;
    private String appName;
    private String appVersion;
    private int appBuild;
    private OkHttpClient httpClient;
    private Interceptor interceptor;
    private boolean loggingEnabled;
    /**
     * Static, set through `configure`, and sent on every request as the device id header.
     */
    private static String deviceId;
    /**
     * Content type of the JSON body built for every non-GET request.
     */
    private static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    /* Private Methods */
    private String buildUrl(String path) {
        // Plain concatenation with no separator added, so the slash must already be in `baseUrl`
        // or in the endpoint path.
        return this.baseUrl + path;
    }

    /**
     * Returns the first bucket whose lower bound the density reaches. For example, 2.625 fails 4.0
     * and 3.0 but passes 2.0, giving "xhdpi". Anything below 1.0 gives "ldpi".
     */
    private String getDensityBucket() {
        double density = appContext.getResources().getDisplayMetrics().density;

        if (density >= 4.0) {
            return "xxxhdpi";

        }

        if (density >= 3.0) {
            return "xxhdpi";

        }

        if (density >= 2.0) {
            return "xhdpi";
        }

        if (density >= 1.5) {
            return "hdpi";
        }

        if (density >= 1.0) {
            return "mdpi";

        }
        return "ldpi";
    }

    private String getUserAgent() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String densityBucket = getDensityBucket();

        // Produces text shaped like "App/1.2/34(Android;maker;model;13;xhdpi)", with no space
        // before the parenthesis.
        return appName
                + "/" + appVersion
                + "/" + appBuild
                + "(Android;" + manufacturer
                + ";" + model
                + ";" + release
                + ";" + densityBucket
                + ")";

    }

    /**
     * GET with no extra parameters and no Authorization header.
     */
    public String sendGet(PunchhConstants.PunchhEndpoint url) throws IOException, JSONException, PunchhException {
        return (sendGet(url, new JSONObject(), null));
    }

    /**
     * For GET, `params` never reaches the request; the client id goes into the query string
     * instead. `args` fill the format placeholders in the endpoint path.
     */
    public String sendGet(PunchhConstants.PunchhEndpoint url, JSONObject params, String accessToken, Object... args) throws
            IOException,
            JSONException,
            PunchhException {
        return (sendRequest("GET", url, params, accessToken, args));
    }

    /**
     * Sends a POST request synchronously. On success, the server response is returned.
     * On failure, a PunchhException carrying the error message is thrown.
     *
     * @param url         The request end point (eg: products etc) to be requested from the Punchh Services
     * @param params      The required parameters
     * @param accessToken Adds Authorization key if passed, else not
     * @param args        The infix arguments if any
     * @return The server response body
     */
    public String sendPost(PunchhConstants.PunchhEndpoint url, JSONObject params, String accessToken, Object... args) throws IOException, JSONException, PunchhException {
        return sendRequest("POST", url, params, accessToken, args);
    }


    /**
     * Same as `sendPost`, but with the PATCH verb.
     */
    public String sendPatch(PunchhConstants.PunchhEndpoint url, JSONObject params, String accessToken, Object... args) throws IOException, JSONException, PunchhException {
        return sendRequest("PATCH", url, params, accessToken, args);
    }

    /**
     * DELETE still sends a JSON body containing the client id.
     */
    public String sendDelete(PunchhConstants.PunchhEndpoint url, JSONObject params, String accessToken, Object... args) throws IOException, JSONException, PunchhException {
        return sendRequest("DELETE", url, params, accessToken, args);
    }

    /**
     * PUT with a signed JSON body, like `sendPost`.
     */
    public String sendPut(PunchhConstants.PunchhEndpoint url, JSONObject params, String accessToken, Object... args) throws IOException, JSONException, PunchhException {
        return sendRequest("PUT", url, params, accessToken, args);
    }

    /**
     * Throws `PunchhException` for any non-2xx status, after `handleResponse` has read the body.
     */
    public String sendRequest(@NonNull String method, @NonNull PunchhConstants.PunchhEndpoint url, @NonNull JSONObject params, String accessToken, Object... args) throws
            IOException,
            JSONException,
            PunchhException {

        try {
            // `String.format` ignores surplus `args`, but throws `MissingFormatArgumentException`
            // when the path has more placeholders than arguments.
            String resUrl = String.format(url.getValue(), args);
            String requestUrl = buildUrl(resUrl);
            RequestBody body = null;
            String signature;
            if (method.equals("GET")) {
                // If the path already holds a query, such as "x?a=1", the result is
                // "x?a=1&client=ID". Otherwise it is "x?client=ID".
                String appendString = "?client=" + clientId;
                if (resUrl.contains("?")) {
                    appendString = "&client=" + clientId;
                }
                requestUrl = requestUrl + appendString;
                // The query is added to `resUrl` as well, because the signature covers the path
                // including the client parameter.
                resUrl = resUrl + appendString;
                // GET requests are signed with an empty body string.
                signature = Signature.getSignature(apiSecret, "/api2/mobile/".concat(resUrl), "");
            } else {
                // Mutates the caller's `params` object. It must come before `toString` so the
                // signed text and the sent body are identical.
                params.put("client", clientId);
                String bodyString = params.toString();
                signature = Signature.getSignature(apiSecret, "/api2/mobile/".concat(resUrl), bodyString);
                body = RequestBody.create(jsonMediaType, bodyString);
            }

            Request.Builder requestBuilder = new Request.Builder().url(requestUrl);


            // Any verb not matched here falls through to a plain GET.
            if (method == "POST") {
                requestBuilder = requestBuilder.post(body);
            } else if (method == "PUT") {
                requestBuilder = requestBuilder.put(body);
            } else if (method == "DELETE") {
                requestBuilder = requestBuilder.delete(body);
            } else if (method == "PATCH") {
                requestBuilder = requestBuilder.patch(body);
            } else {
                requestBuilder = requestBuilder.get();
            }

            requestBuilder.addHeader("Content-Type", "application/json");
            requestBuilder.addHeader("Accept", "application/json");
            requestBuilder.addHeader("Accept-Language", "en");
            requestBuilder.addHeader("x-pch-digest", signature);
            // Sends whatever `configure` last stored. Before `initialize` this is null.
            requestBuilder.addHeader("punchh-app-device-id", deviceId);
            requestBuilder.addHeader("User-Agent", getUserAgent());
            // Without a token, the call goes out unauthenticated.
            if (accessToken != null) {
                requestBuilder.addHeader("Authorization", "Bearer " + accessToken);
            }

            OkHttpClient client = httpClient;
            // The interceptor is attached only for endpoints listed in `RetryEndpoints`.
            // `newBuilder` derives a client that shares the base client's connection pool and
            // cache.
            if ((interceptor != null) && (PunchhConstants.RetryEndpoints.contains(url))) {
                client = httpClient.newBuilder().addInterceptor(interceptor).build();
            }

            Request request = requestBuilder.build();
            // The timing covers only `execute`, which returns once headers arrive. Reading the
            // body later in `handleResponse` is not counted.
            long requestDuration = System.currentTimeMillis();
            Response response = client.newCall(request).execute();
            requestDuration = System.currentTimeMillis() - requestDuration;

            // Send local broadcast with endpoint, SDK and duration values
            Intent intent = new Intent("API");
            Bundle bundle = new Bundle();
            bundle.putLong("time", requestDuration);
            bundle.putString("endpoint", url.getValue());
            bundle.putString("SDK", "Punchh");
            intent.putExtras(bundle);
            // Listeners receive the timing and the unformatted endpoint template, not the filled
            // path.
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

            return handleResponse(response);
        } catch (IOException e) {
            throw e;
        }
    }

    private String handleResponse(Response response) throws IOException, JSONException, PunchhException {
        int responseCode = response.code();
        // `string()` consumes and closes the body, so the body can be read only once, here.
        String responseStr = response.body().string();

        if (loggingEnabled) {
            Timber.tag("Response");
            Timber.i(responseStr + "");
        }

        if (response.isSuccessful()) {
            return responseStr;
        } else if (responseCode == 401 || responseCode == 403) {
            // Listeners get an auth-failure broadcast before the exception is thrown for a 401 or
            // 403.
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(PunchhConstants.PunchhBroadcastKey.AuthFailure.val));
            throw new PunchhException("Auth failure", responseCode);
        } else {
            // Unexpected Response
            if (responseStr.length() <= 0) {
                // An error status with an empty body has no details to report, so a generic
                // message is used.
                throw new PunchhException("Unexpected Http Error", responseCode);
            } else {
                // Non-JSON text may come back as a String value or raise `JSONException`, which
                // propagates to the caller.
                Object json = new JSONTokener(responseStr).nextValue();

                if (json instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) json;
                    String errorString = jsonObject.toString();

                    // 1 when the errors contain "device_already_shared", else 0
                    int isDeviceAlreadyShared = 0;
                    if (jsonObject.has("errors")) {
                        // By default the exception message is the whole JSON object. An "errors"
                        // or "error" field replaces it.
                        errorString = jsonObject.getString("errors");
                        JSONObject errorObj;
                        if (jsonObject.get("errors") instanceof JSONArray) {
                            JSONArray jsonArray = jsonObject.getJSONArray("errors");
                            // Uses the array as both keys and values. For example,
                            // ["device_already_shared"] becomes
                            // {"device_already_shared":"device_already_shared"}, so the flag check
                            // below finds the key.
                            errorObj = jsonArray.toJSONObject(jsonArray);
                        } else if (jsonObject.get("errors") instanceof JSONObject) {
                            errorObj = jsonObject.getJSONObject("errors");
                        } else {
                            errorObj = new JSONObject();
                        }
                        // The third exception argument is 1 only when that key is present. A plain
                        // "error" field leaves it 0.
                        isDeviceAlreadyShared = errorObj.has("device_already_shared") ? 1 : 0;
                    } else if (jsonObject.has("error")) {
                        errorString = jsonObject.getString("error");
                    }
                    throw new PunchhException(errorString, responseCode, isDeviceAlreadyShared);
                } else if (json instanceof JSONArray) {
                    JSONArray array = (JSONArray) json;
                    JSONObject respObj = new JSONObject();
                    // A top-level array is wrapped as {"error": "<array text>"} so callers get one
                    // message format.
                    respObj.put("error", array.toString());
                    throw new PunchhException(respObj.toString(), responseCode);
                } else {
                    // Reached for bare strings, numbers or booleans in the body.
                    throw new PunchhException("Some error occurred while performing your request.", responseCode);
                }
            }
        }
    }

    /**
     * The interceptor is replaced on every call, including with null, even when a client is
     * supplied.
     */
    public static void setUpOkHttpClient(OkHttpClient client, Interceptor okHttpInterceptor) {
        PunchhService shared = PunchhService.sharedInstance();

        //If no client passed, setup default OkHttpClient with cache
        if (client == null) {
            // 10 × 1024 × 1024 = 10,485,760 bytes.
            int cacheSize = 10 * 1024 * 1024; // 10 MiB

            // Reads `appContext`, so a null client works only after `configure` has stored the
            // context.
            File cacheFolder = new File(shared.appContext.getCacheDir(), "okhttpCache");
            Cache cache = new Cache(cacheFolder, cacheSize);

            OkHttpClient okClient = new OkHttpClient.Builder().cache(cache).build();
            shared.httpClient = okClient;
        } else {
            shared.httpClient = client;
        }

        shared.interceptor = okHttpInterceptor;
    }

    /**
     * Overwrites every setting on each call. `deviceId` is static, so it also changes for any
     * other holder of the class.
     */
    private void configure(Context context, String appVersion, int appBuild, String baseUrl, String clientId, String apiSecret, String appName, String deviceId, boolean loggingEnabled) throws Exception {
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        this.apiSecret = apiSecret;
        this.appName = appName;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.appContext = context;
        this.loggingEnabled = loggingEnabled;
        PunchhService.deviceId = deviceId;
    }

    public static void initialize(Context context, String appVersion, int appBuild, String baseUrl, String clientId, String apiSecret, String appName, String deviceID, boolean loggingEnabled) throws Exception {
        PunchhService shared = PunchhService.sharedInstance();
        shared.configure(context, appVersion, appBuild, baseUrl, clientId, apiSecret, appName, deviceID, loggingEnabled);
        // A client installed earlier with a non-null argument is kept. Only when none exists is
        // the default cached client built.
        if (shared.httpClient == null) {
            setUpOkHttpClient(null, null);
        }
    }

    /**
     * Created on first call and then returned unchanged.
     */
    public static PunchhService sharedInstance() {
        if (instance == null) {
            instance = new PunchhService();
        }
        return instance;
    }


}
