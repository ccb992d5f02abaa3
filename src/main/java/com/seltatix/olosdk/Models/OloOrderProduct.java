/*
 * Parses one product line of a placed order, with its nested OloOrderChoice entries, and converts
 * it into a core OrderProduct. The keys name, quantity, totalcost and specialinstructions are
 * required; choices is optional.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.OrderProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class OloOrderProduct {

    public String name;
    public int quantity;
    public double totalCost;
    public String specialInstructions;
    public OloOrderChoice[] choices;

    public OloOrderProduct(JSONObject json) throws JSONException {
        name = json.getString("name");
        quantity = json.getInt("quantity");
        totalCost = json.getDouble("totalcost");
        specialInstructions = json.getString("specialinstructions");

        // Without a choices key, or with a null value, the array stays null and no choices are
        // copied on conversion.
        if (!json.isNull("choices")) {
            JSONArray choicesJsonArray = json.getJSONArray("choices");
            choices = new OloOrderChoice[choicesJsonArray.length()];
            for (int i = 0; i < choicesJsonArray.length(); i++) {
                choices[i] = new OloOrderChoice(choicesJsonArray.getJSONObject(i));
            }
        }
    }

    /**
     * Sets the name through setName but the other fields directly. Choices are mapped in order and
     * collected synchronously, with firstOrDefault falling back to an empty list. When choices is
     * null, orderProduct.choices keeps whatever OrderProduct gives it.
     */
    public OrderProduct toOrderProduct() {
        OrderProduct orderProduct = new OrderProduct();
        orderProduct.setName(name);
        orderProduct.quantity = quantity;
        orderProduct.totalCost = totalCost;
        orderProduct.specialInstructions = specialInstructions;
        if (choices != null) {
            orderProduct.choices = Observable.from(choices).map(new Func1<OloOrderChoice, com.seltatix.NomNomCoreSDK.Models.OrderChoice>() {
                @Override
                public com.seltatix.NomNomCoreSDK.Models.OrderChoice call(OloOrderChoice oloOrderChoice) {
                    return oloOrderChoice.toOrderChoice();
                }
            }).toList().toBlocking().firstOrDefault(new ArrayList<com.seltatix.NomNomCoreSDK.Models.OrderChoice>());
        }
        return orderProduct;
    }
}
