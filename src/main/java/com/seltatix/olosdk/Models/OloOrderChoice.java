/*
 * Reads a placed order's choice name and quantity from JSON, both required, and converts them into
 * a core OrderChoice with the same two values.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.OrderChoice;

import org.json.JSONException;
import org.json.JSONObject;

public class OloOrderChoice {

    public String name;
    public int quantity;

    public OloOrderChoice(JSONObject json) throws JSONException {
        name = json.getString("name");
        quantity = json.getInt("quantity");
    }

    public OrderChoice toOrderChoice() {
        return new OrderChoice(name, quantity);
    }

}
