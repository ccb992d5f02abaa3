/*
 * Reads an order's id, time placed and vendor name from JSON; getString throws JSONException if
 * any of the three keys is missing.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloManualOrder {
    public String id;
    public String timePlaced;
    public String vendorName;

    public OloManualOrder(JSONObject json) throws JSONException {
        id = json.getString("id");
        timePlaced = json.getString("timeplaced");
        vendorName = json.getString("vendorname");
    }
}
