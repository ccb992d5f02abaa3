/*
 * Retries an OkHttp request inside one interceptor call until a response reports success or the
 * attempt count reaches the limit set at construction. Each attempt calls chain.proceed again with
 * the same request after closing the previous unsuccessful response, and the last attempt alone
 * decides whether a response is returned or an exception thrown.
 */
package com.seltatix.NomNomCoreSDK.Utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class HttpRetryInterceptor implements Interceptor {
    /**
     * Counts attempts, not extra retries: a value of 1 means a single call with no retry.
     */
    private int maxRetries;

    public HttpRetryInterceptor(int localMaxRetries) {
        maxRetries = localMaxRetries;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        boolean responseOK = false;
        int tryCount = 0;

        IOException exp = null;

        // try the request
        Response response = null;
        // With a limit of 3 and three 500 responses, three attempts run and the third response is
        // returned; a limit of zero or less runs none and returns null.
        while (!responseOK && tryCount < maxRetries) {
            try {
                if (response != null) {
                    response.close();
                    response = null;
                }
                response = chain.proceed(request);
                responseOK = (response != null && response.isSuccessful());
                tryCount++;
                exp = null;
            } catch (Exception e) {
                Timber.d("Request is not successful - " + tryCount);
                if (e instanceof IOException)
                    exp = (IOException) e;
                else
                    exp = new IOException(e);
                tryCount++;
            }
        }
        // exp is cleared whenever proceed returns, so only a failure on the final attempt is
        // rethrown; an earlier exception followed by a response is dropped.
        if (exp != null)
            throw exp;
        return response;
    }
}
