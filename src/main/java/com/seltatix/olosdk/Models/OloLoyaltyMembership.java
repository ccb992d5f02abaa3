/*
 * Parses a loyalty membership's id, description and membership number. All three keys are
 * required, and a missing one throws JSONException.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloLoyaltyMembership {
    public long loyaltyMembershipId;
    public String description;
    public String membershipNumber;

    public OloLoyaltyMembership(JSONObject jsonObject) throws JSONException{
        loyaltyMembershipId = jsonObject.getLong("id");
        description = jsonObject.getString("description");
        membershipNumber = jsonObject.getString("membershipnumber");
    }
}
