/*
 * Holds four contact preference strings and reads and writes them as JSON under the same four
 * lowercase keys. The JSON constructor requires every key, while the other constructor takes the
 * values directly.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloContactOptions {
    public String optin;
    public String upsell;
    public String emailReceipts;
    public String followUps;

    public OloContactOptions(JSONObject jsonObject) throws JSONException{
        optin = jsonObject.getString("optin");
        upsell = jsonObject.getString("upsell");
        emailReceipts = jsonObject.getString("emailreceipts");
        followUps = jsonObject.getString("followups");
    }

    /**
     * A null field is left out of the output, because org.json put drops keys whose value is null.
     */
    public JSONObject toJSON() throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("optin", optin);
        jsonObject.put("upsell", upsell);
        jsonObject.put("emailreceipts", emailReceipts);
        jsonObject.put("followups", followUps);
        return jsonObject;
    }

    public OloContactOptions(String newOptin, String newUpsell, String newEmailReceipt, String newFollowups){
        optin = newOptin;
        upsell = newUpsell;
        emailReceipts = newEmailReceipt;
        followUps = newFollowups;
    }
}
