/*
 * Parses a balance reply into its balance, message and success flag. All three keys are required,
 * and a missing one makes the constructor throw JSONException.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingBalance {
    public double balance;
    public String message;
    public boolean success;

    public OloBillingBalance(JSONObject jsonObject) throws JSONException
    {
        balance = jsonObject.getDouble("balance");
        message = jsonObject.getString("message");
        success = jsonObject.getBoolean("success");
    }
}
