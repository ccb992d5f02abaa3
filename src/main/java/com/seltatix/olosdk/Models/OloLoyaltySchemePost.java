/*
 * Holds the three values sent to attach a loyalty membership to an account, and toJSON writes them
 * into a flat JSON request body.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltySchemePost {

    public String authToken;
    public long schemeId;
    public String membershipNumber;

    public OloLoyaltySchemePost(String authToken, long schemeId, String membershipNumber) {
        this.authToken = authToken;
        this.schemeId = schemeId;
        this.membershipNumber = membershipNumber;
    }

    /**
     * Keys are lower case with no separators. If the token or membership number is null, org.json
     * drops that key instead of writing null.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("authtoken", authToken);
        jsonObject.put("schemeid", schemeId);
        jsonObject.put("membershipnumber", membershipNumber);
        return jsonObject;
    }

}
