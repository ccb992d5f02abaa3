/*
 * Wraps one metadata pair read from JSON, with the value taken from the "value" key. It converts
 * the pair into the core ProductMetaData model and offers toString for debugging.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;

import org.json.JSONException;
import org.json.JSONObject;

public class OloMetaData {

    public String key;
    public String val;

    public OloMetaData(JSONObject json) throws JSONException {
        key = json.getString("key");
        val = json.getString("value");
    }

    public ProductMetaData toProductMetaData() {
        return new ProductMetaData(key, val);
    }

    @Override
    public String toString() {
        return "OloMetaData (" + key + ", " + val + " )";
    }
}
