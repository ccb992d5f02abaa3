/*
 * Parses a custom field definition: its id, label, maximum length and required flag. All four keys
 * are mandatory, and the id is read from the key id, not fieldid.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloCustomField {
    public long fieldId;
    public String label;
    public int maxLength;
    public boolean isRequired;


    public OloCustomField(JSONObject jsonObject) throws JSONException{
        fieldId = jsonObject.getLong("id");
        isRequired = jsonObject.getBoolean("isrequired");
        label = jsonObject.getString("label");
        maxLength = jsonObject.getInt("maxlength");
    }


}
