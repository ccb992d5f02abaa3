/*
 * Parses a favorite location: its own id, read from the key id, plus the vendor id and vendor
 * name. All three keys are required.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFaveLocation {
    public long faveLocationId;
    public long vendorId;
    public String vendorName;

    public OloFaveLocation(JSONObject jsonObject) throws JSONException{
        faveLocationId = jsonObject.getLong("id");
        vendorId = jsonObject.getLong("vendorid");
        vendorName = jsonObject.getString("vendorname");
    }

}
