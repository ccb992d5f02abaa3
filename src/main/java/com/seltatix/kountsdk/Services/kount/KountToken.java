/*
 * Copies four string fields from a token JSON reply into public fields.
 */
package com.seltatix.kountsdk.Services.kount;

import org.json.JSONException;
import org.json.JSONObject;

public class KountToken {

    public String clientIp;
    public String bearer;
    public String accessToken;
    public String expirationUtc;

    /**
     * Missing keys become empty strings; a null object leaves every field null.
     */
    public KountToken(JSONObject result) throws JSONException {
        if (result != null) {
            this.clientIp = result.optString("clientip");
            this.bearer = result.optString("bearer");
            this.accessToken = result.optString("access_token");
            this.expirationUtc = result.optString("expiration_utc");
        }
    }
}
