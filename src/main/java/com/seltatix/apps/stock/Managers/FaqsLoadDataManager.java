/*
 * Downloads the FAQ content as a raw string from the app's API, through an OkHttp client backed by
 * a shared on-disk response cache. fetchData builds the client and request, and parseResponse
 * turns non-200 replies into exceptions carrying the server's message.
 */
package com.seltatix.apps.stock.Managers;

import android.app.Activity;

import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

public class FaqsLoadDataManager {

    private static Cache sCache;

    /**
     * Creates the cache once and reuses it; synchronized so concurrent first calls cannot create
     * two. Later calls ignore their dir and size and get the first cache.
     */
    private static synchronized Cache getCache(File dir, long size) {
        if (sCache == null) {
            sCache = new Cache(dir, size);
        }
        return sCache;
    }

    /**
     * Reads and logs the whole body. A non-200 reply with a body is parsed as JSON, and its
     * "message" becomes the exception text; a non-200 reply with an empty body gives a generic
     * error. A 200 reply returns the body, or null when the body is empty.
     */
    private static String parseResponse(Response response) throws Exception {

        int code = response.code();
        String body = response.body().string();

        String tag = "Response";
        Timber.tag(tag).i(body + "");

        if (code != 200) {
            if (body.length() > 0) {
                JSONObject json = new JSONObject(body);
                String message = json.getString("message");
                tag = "FaqServiceError";
                Timber.tag(tag).i(message);
                throw new Exception(message);
            }
            throw new Exception("UnExpected HTTP Error");
        }

        if (body.length() > 0) {
            return body;
        }
        return null;
    }

    /**
     * Blocking network call, so call it off the main thread; Android rejects network access there.
     * A new client is built on every call; the disk cache object is shared across calls.
     */
    public static String fetchData(Activity context) throws Exception {
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        File httpCacheDir = new File(context.getCacheDir(), "okhttpCache");
        Cache cache = getCache(httpCacheDir, cacheSize);

        // Seconds, applied separately to connecting, writing and reading.
        final long TIMEOUT = 20;

        OkHttpClient client = new OkHttpClient.Builder()
                .cache(cache)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();


        // API base URL followed by the FAQ path, both taken from string resources.
        String url = NomNomApplication.getAppContext().getString(R.string.nomnomApiUrl) + context.getString(R.string.urlFaq);
        Request request = new Request.Builder().url(url).build();

        Response response = client.newCall(request).execute();

        return parseResponse(response);
    }
}
