/*
 * Sends JSON HTTP requests with OkHttp and turns the replies into JSONObject results. initialize
 * stores the context, base URL and debug flag and, if no client exists yet, builds a default
 * cached client; setUpOkHttpClient with a null client reads appContext, so initialize must come
 * first. Each sendX helper leads into sendRequest, which formats the endpoint path, appends it to
 * the base URL, builds the request, lets subclasses add headers, adds the retry interceptor only
 * for listed endpoints, executes synchronously and passes the response to handleResponse. Error
 * replies become NomNomException, and two server error codes also send a local AuthFailure
 * broadcast.
 */
package com.seltatix.NomNomCoreSDK.Service.httpservice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Interfaces.AbstractNetworkErrorMessageConverter;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public abstract class NomNomAPIClient {
    /**
     * Compared against the "num" field of a JSON error body, not against the HTTP status code;
     * either value triggers the AuthFailure broadcast in handleResponse.
     */
    protected final static int HTTP_STATUS_AUTH_FAILURE = 100;
    protected final static int HTTP_STATUS_INVALID_TOKEN = 101;
    /**
     * Content type of every request body sent, including the empty bodies used for POST, PUT and
     * PATCH when no body is given.
     */
    protected static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    protected String baseUrl;

    protected boolean debuggable;

    /**
     * Default client for sendRequest; sendRequestWithTimeout derives a copy from it, so it must be
     * set before that call.
     */
    protected OkHttpClient client;

    protected Context appContext;

    /**
     * Added only to per-call copies of the client for endpoints in getRetryEndpointsList; null
     * turns retry routing off.
     */
    private Interceptor interceptor;

    private AbstractNetworkErrorMessageConverter networkErrorMessageConverter;

    /**
     * Returned by getTimeout but not applied in setUpOkHttpClient, which sets its own 20-second
     * timeouts.
     */
    private int timeout = 60;

    /**
     * Hook for adding or updating request headers.
     * <br/>Override this method to add or update any request headers; the HTTP method is passed along.
     * <br/>
     * <br/> Note: NomNomAPIClient Major HTTP Methods and their use:
     * <br/>GET    : For  retrieving  fetching, or reading the resource.
     * <br/>PUT    : updating   data,          idempotent: calling multiple times no effect.
     * <br/>POST   : pushing new data,         not-idempotent: calling multiple times can create same resource  more than one times
     * <br/>DELETE : For removing or deleting the resource
     * <br/>PATCH  : Sending a piece of new data to update or modify a resource.
     *
     * @param httpMethod  GET,PUT,POST,DELETE,PATCH,etc.
     * @param requestBuilder RequestBuilder object ,so to mutate(add,modify,delete) request Headers.
     */
    protected void addHeaders(String httpMethod, Request.Builder requestBuilder) {

    }

    /**
     * <br/>The list of endpoints that should use the retry okhttp interceptor instead of
     * <br/>the default client. May return null, the default client is used when the endpoint is
     * <br/>not contained in the returned list.
     * @return Returns the endpoints whose requests go through the retry interceptor.
     */
    protected abstract List<? extends INomNomEndpoint> getRetryEndpointsList();

    /**
     * Set OkHttp Client (Library) to make execute API's Requested.
     *
     */
    private void setClient(OkHttpClient client) {
        this.client = client;
    }

    private void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * <br/>Build Full Url.Please note that {@code baseUrl} and {@code url} both must have value.
     */
    protected String buildUrl(INomNomEndpoint endpoint, String url) {
        // The endpoint argument is unused here, though overrides receive it. Concatenation adds no
        // separator: base "h/api" and path "/menu/5" give "h/api/menu/5".
        return getBaseUrl() + url;
    }

    protected String getBaseUrl() {
        return baseUrl;
    }

    protected String getErrorMessage(@Nullable String message) {
        // An app-supplied converter may rewrite server error text; without one the message passes
        // through unchanged, including null.
        if (networkErrorMessageConverter != null) {
            return networkErrorMessageConverter.getErrorMessage(message);
        }
        return message;
    }

    protected int getTimeout() {
        return timeout;
    }

    protected JSONObject handleResponse(Response response) throws IOException, JSONException, NomNomException {
        int responseCode = response.code();
        // A response body can be read only once, so it is read into a string here before both
        // logging and parsing.
        String json = response.body().string();
        if (debuggable) {
            // Timber.tag applies only to the next log call, so it is set right before each call.
            Timber.tag("Response");
            Timber.i("" + json);
        }
        switch (responseCode) {
            case HttpURLConnection.HTTP_OK:
            case HttpURLConnection.HTTP_CREATED:
                // 200 and 201 parse the body; an empty body or the literal text "null" yields
                // null, so callers must accept a null result on success.
                return !TextUtils.isEmpty(json) && !json.equals("null") ? new JSONObject(json) : null;
            // Every other status lands here, including other 2xx codes: a 204 with an empty body
            // throws "Unexpected Http Error".
            default:
                if (json.length() > 0) {
                    // A non-empty error body must be JSON with "message" and "num"; if either is
                    // missing, getString or getInt throws JSONException instead of
                    // NomNomException.
                    JSONObject jsonError = new JSONObject(json);
                    String message = jsonError.getString("message");
                    Timber.tag(this.getClass().getSimpleName() + " Error");
                    Timber.i(message);
                    int numValue = jsonError.getInt("num");
                    if (numValue == HTTP_STATUS_AUTH_FAILURE || numValue == HTTP_STATUS_INVALID_TOKEN) {
                        // Needs the appContext stored by initialize. Receivers registered for the
                        // "AuthFailure" action through LocalBroadcastManager are notified before
                        // the exception propagates.
                        LocalBroadcastManager
                                .getInstance(appContext)
                                .sendBroadcast(new Intent("AuthFailure"));
                        // The server message is dropped here; callers see this fixed text instead.
                        throw new NomNomException("Invalid Auth Token");
                    } else if (numValue >= 200 && numValue < 300) {
                        throw new NomNomException(getErrorMessage(message));
                    } else {
                        throw new NomNomException(getErrorMessage(message));
                    }
                } else {
                    throw new NomNomException("Unexpected Http Error");
                }
        }
    }

    /**
     * A client is built only when none exists, so a repeat call keeps the client and interceptor
     * set earlier by setUpOkHttpClient while overwriting the context, base URL and debug flag.
     */
    public void initialize(Context applicationContext, String baseUrl, boolean isDebuggable) {
        this.appContext = applicationContext;
        this.baseUrl = baseUrl;
        this.debuggable = isDebuggable;
        if (client == null) {
            setUpOkHttpClient(null, null);
        }
    }

    /**
     * Each helper below passes its method name to sendRequest; formatArgs fill the endpoint's
     * placeholders, for example value "/baskets/%s" with "42" gives "/baskets/42".
     */
    public JSONObject sendDelete(INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        return sendRequest("DELETE", endpoint, body, formatArgs);
    }

    /**
     * GET never carries a body.
     */
    public JSONObject sendGet(INomNomEndpoint endpoint, Object... formatArgs) throws IOException, JSONException, NomNomException {
        return sendRequest("GET", endpoint, null, formatArgs);
    }

    public JSONObject sendPatch(INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        return sendRequest("PATCH", endpoint, body, formatArgs);
    }

    public JSONObject sendPost(INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        return sendRequest("POST", endpoint, body, formatArgs);
    }

    public JSONObject sendPut(INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        return sendRequest("PUT", endpoint, body, formatArgs);
    }

    public JSONObject sendRequest(String method, INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        // Uses the shared client as it is, with its own timeouts.
        return sendRequest(client, method, endpoint, body, formatArgs);
    }

    public JSONObject sendRequestWithTimeout(int timeout, String method, INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        // The copy shares the base client's cache and pools but replaces only the read timeout,
        // taken in seconds; connect and write timeouts stay as they were.
        OkHttpClient client = this.client.newBuilder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .build();
        return sendRequest(client, method, endpoint, body, formatArgs);
    }

    public void setNetworkErrorMessageConverter(@NonNull AbstractNetworkErrorMessageConverter converter) {
        networkErrorMessageConverter = converter;
    }

    /**
     * Initializes the OkHttpClient.
     * Must be called after initialize().
     */
    public void setUpOkHttpClient(OkHttpClient okHttpClient, Interceptor interceptor) {
        // Null means build the default client: a 10 MiB disk cache under the app cache directory
        // and 20-second connect, write and read timeouts; a given client is used unchanged.
        if (okHttpClient == null) {
            // appContext must already be set, which is why initialize has to run first.
            File cacheDirectory = new File(appContext.getCacheDir(), "okhttpCache");
            int cacheSize = 10 * 1024 * 1024; // 10 MiB
            Cache okCache = new Cache(cacheDirectory, cacheSize);

            okHttpClient = new OkHttpClient.Builder()
                    .cache(okCache)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
            setClient(okHttpClient);
        } else {
            setClient(okHttpClient);
        }
        // Overwritten on every call, so passing null here switches off retry routing even if an
        // interceptor was set before.
        setInterceptor(interceptor);
    }

    /**
     * Overload whose leading int is a read timeout in seconds, routed through
     * sendRequestWithTimeout.
     */
    public JSONObject sendPost(int timeout, INomNomEndpoint endpoint, String json, Object... formatArgs) throws IOException, JSONException, NomNomException {
        return sendRequestWithTimeout(timeout, "POST", endpoint, json, formatArgs);
    }

    /**
     * Makes the request against the API and parses the JSON response.
     */
    public JSONObject sendRequest(OkHttpClient client, String method, INomNomEndpoint endpoint, String body, Object... formatArgs) throws IOException, JSONException, NomNomException {
        try {
            // Too few formatArgs for the placeholders makes String.format throw an unchecked
            // format exception, which propagates to the caller.
            String path = String.format(endpoint.getValue(), formatArgs);

            String url = buildUrl(endpoint, path);
            Request request;
            Request.Builder builder = null;
            // Only GET, POST, PUT, DELETE and PATCH build a request, and the method string must
            // match one of them exactly, in uppercase.
            if ("GET".equals(method)) {
                builder = new Request.Builder()
                        .url(url);
            } else if ("POST".equals(method)) {
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(MEDIA_TYPE_JSON, body));
                } else {
                    // A null body is still sent as an empty JSON-typed body, because OkHttp
                    // requires a body for POST; PUT and PATCH below do the same.
                    builder = new Request.Builder()
                            .url(url)
                            .post(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            } else if ("PUT".equals(method)) {
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .put(RequestBody.create(MEDIA_TYPE_JSON, body));
                } else {
                    builder = new Request.Builder()
                            .url(url)
                            .put(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            } else if ("DELETE".equals(method)) {
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .delete(RequestBody.create(MEDIA_TYPE_JSON, body));
                } else {
                    // DELETE is the only method that is sent with no body at all when body is
                    // null.
                    builder = new Request.Builder()
                            .url(url)
                            .delete();
                }
            } else if ("PATCH".equals(method)) {
                if (body != null) {
                    builder = new Request.Builder()
                            .url(url)
                            .patch(RequestBody.create(MEDIA_TYPE_JSON, body));
                } else {
                    builder = new Request.Builder()
                            .url(url)
                            .patch(RequestBody.create(MEDIA_TYPE_JSON, ""));
                }
            }
            // Headers are added after the method and body are set, so overrides see the final
            // method and can still change headers before build.
            addHeaders(method, builder);
            OkHttpClient requestClient;
            // Retry routing needs all three conditions: an interceptor, a non-null list, and the
            // endpoint in that list, matched by equals. An interceptor with an empty list still
            // uses the plain client.
            if (interceptor == null || (getRetryEndpointsList() == null || !getRetryEndpointsList().contains(endpoint))) {
                requestClient = client;
            } else {
                // The interceptor goes on a per-call copy, so the shared client never carries it.
                requestClient = client.newBuilder()
                        .addInterceptor(interceptor)
                        .build();
            }
            request = builder.build();
            Call call = requestClient.newCall(request);
            // execute blocks the calling thread until the reply arrives, so this path must not run
            // on the Android main thread.
            Response response = call.execute();
            return handleResponse(response);
        } catch (IOException e) {
            throw e;
        }
    }
}
