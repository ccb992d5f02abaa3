/*
 * Holds one restaurant custom field definition; all five JSON keys are required, and the regex and
 * criteria are kept as uncompiled strings.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloRestaurantCustomField {
  public long fieldId;
  public String label;
  public boolean required;
  public String validationRegex;
  public String qualificationCriteria;

  public OloRestaurantCustomField(JSONObject object) throws JSONException {
    fieldId = object.getLong("id");
    label = object.getString("label");
    required = object.getBoolean("required");
    validationRegex = object.getString("validationregex");
    qualificationCriteria = object.getString("qualificationcriteria");
  }
}
