package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One named field of a billing account sent with a payment, e.g. a gift card's "number" or "pin".
 */
public class OloBillingFieldData {
    public String name;
    public String value;

    public OloBillingFieldData(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("value", value);
        return jsonObject;
    }
}
