/*
 * Declares one check judging a response message for a request id.
 */
package com.seltatix.NomNomCoreSDK.Interfaces;

import org.json.JSONException;

public abstract class AbstractNomNomLogic{
    public abstract boolean isValidResponse(int requestId, String message) throws JSONException;
}
