/*
 * Parses a loyalty scheme's id, label and name, and builds its nested membership from the
 * membership object. That object must be present: getJSONObject throws JSONException when it is
 * missing or not an object.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltyScheme {
    public long loyaltySchemeId;
    public String label;
    public String name;
    public OloLoyaltyMembership membership;

    public OloLoyaltyScheme(JSONObject jsonObject) throws JSONException{
        loyaltySchemeId = jsonObject.getLong("id");
        label = jsonObject.getString("label");
        name = jsonObject.getString("name");
        membership = new OloLoyaltyMembership(jsonObject.getJSONObject("membership"));
    }
}
