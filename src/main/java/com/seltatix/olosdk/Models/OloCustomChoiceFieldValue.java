/*
 * Pairs a custom field id with its chosen value, built either directly or from JSON. It converts
 * to the core CustomChoiceField or back to JSON.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.CustomChoiceField;

import org.json.JSONException;
import org.json.JSONObject;

public class OloCustomChoiceFieldValue {
    public long fieldId;
    public String value;

    public OloCustomChoiceFieldValue(long newFieldId, String newValue)
    {
        fieldId = newFieldId;
        value = newValue;
    }

    /**
     * This constructor reads, and toJSON writes, the same fieldid and value keys, so a parsed
     * value serializes back to the same shape. Both keys are required here.
     */
    public OloCustomChoiceFieldValue(JSONObject jsonObject) throws JSONException{
        fieldId = jsonObject.getLong("fieldid");
        value = jsonObject.getString("value");
    }

    public CustomChoiceField toCustomChoiceField() {
        return new CustomChoiceField(fieldId, value);
    }

    public JSONObject toJSON() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fieldid", fieldId);
        jsonObject.put("value", value);
        return jsonObject;
    }
}
