/*
 * Parses a fee's amount and description, plus an optional note, and copies them into the core Fee.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Fee;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFee {
    public double amount;
    public String description;
    public String note;

    public OloFee(JSONObject jsonObject) throws JSONException{
        amount = jsonObject.getDouble("amount");
        description = jsonObject.getString("description");

        // note stays null when the key is absent.
        if(jsonObject.has("note")){
            note = jsonObject.getString("note");
        }
    }

    public Fee toFee() {
        return new Fee(amount, description, note);
    }
}
