/*
 * Parses the totals and ready time returned by a basket validation and copies them into the core
 * BasketValidation.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BasketValidation;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketValidation {
	public String basketId;
	public double tax;
	public double subtotal;
	public double total;
	public String readyTime;

	/**
	 * All five keys are required, and any missing one throws JSONException.
	 */
	public OloBasketValidation(JSONObject js) throws JSONException {

		basketId = js.getString("basketid");
		tax = js.getDouble("tax");
		subtotal = js.getDouble("subtotal");
		total = js.getDouble ("total");
		readyTime = js.getString("readytime");
	}

	public BasketValidation toBasketValidation(){

		BasketValidation  basketValidation = new BasketValidation();
		basketValidation.setBasketId(basketId);
		basketValidation.setTax(tax);
		basketValidation.setSubtotal(subtotal);
		basketValidation.setTotal(total);
		basketValidation.setReadyTime(readyTime);

		return  basketValidation;
	}
}
