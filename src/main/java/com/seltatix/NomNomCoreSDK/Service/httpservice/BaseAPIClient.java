/*
 * Concrete API client whose retry endpoint list is supplied from outside. The constructor runs the
 * base initialize, which builds the default cached OkHttp client before any request is sent.
 */
package com.seltatix.NomNomCoreSDK.Service.httpservice;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class BaseAPIClient extends NomNomAPIClient {
    /**
     * Starts empty, so until setRetryEndpoints is called no endpoint takes the retry interceptor
     * path in sendRequest.
     */
    private ArrayList<? extends INomNomEndpoint> retryEndpoints = new ArrayList<>();

    public BaseAPIClient(Context applicationContext, String baseUrl, boolean isDebuggable) {
        super.initialize(applicationContext, baseUrl, isDebuggable);
    }

    public void setRetryEndpoints(@NonNull ArrayList<? extends INomNomEndpoint> retryEndpoints) {
        this.retryEndpoints = retryEndpoints;
    }

    @Override
    protected ArrayList<? extends INomNomEndpoint> getRetryEndpointsList() {
        return this.retryEndpoints;
    }
}
