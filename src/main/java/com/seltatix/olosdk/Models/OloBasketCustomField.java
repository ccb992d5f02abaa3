/*
 * Holds a basket-level custom field and moves it between JSON, this class and the core
 * BasketCustomField.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketCustomField {

	public long id;
	public boolean isRequired;
	public String label;
	public String scope;
	public String validationRegex;
	public String value;

	public OloBasketCustomField (long id, boolean isRequired, String label, String scope,
								   String validationRegex, String value)
	{
		this.id = id;
		this.isRequired = isRequired;
		this.label = label;
		this.scope = scope;
		this.validationRegex = validationRegex;
		this.value = value;
	}

	public BasketCustomField toBasketCustomField(){

		return new BasketCustomField(id, isRequired, label, scope, validationRegex, value);
	}

	/**
	 * Writes the same lower-case keys that the JSON constructor reads, so the output of toJSON
	 * parses back into an equal field.
	 */
	public JSONObject toJSON () throws JSONException
	{
		JSONObject js = new JSONObject();
		js.put("id", id);
		js.put("isrequired", isRequired);
		js.put("label", label);
		js.put("scope", scope);
		js.put("validationregex", validationRegex);
		js.put("value", value);
		return js;
	}

	/**
	 * All six keys are required, and any missing one throws JSONException.
	 */
	public OloBasketCustomField (JSONObject js) throws JSONException {

		id = js.getLong("id");
		isRequired = js.getBoolean("isrequired");
		label = js.getString("label");
		scope = js.getString("scope");
		validationRegex = js.getString("validationregex");
		value = js.getString("value");
	}
}
