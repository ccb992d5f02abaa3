/*
 * Parses a discount amount and description, both required, and passes them unchanged to the core
 * Discount model.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Discount;

import org.json.JSONException;
import org.json.JSONObject;

public class OloDiscount {
    public double amount;
    public String description;

    public OloDiscount(JSONObject jsonObject) throws JSONException{
        amount = jsonObject.getDouble("amount");
        description = jsonObject.getString("description");
    }

    public Discount toDiscount() {
        return new Discount(amount, description);
    }
}
