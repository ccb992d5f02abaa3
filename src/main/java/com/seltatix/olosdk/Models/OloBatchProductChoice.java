/*
 * Describes one option choice inside a product batch request, and serialises it with optional
 * custom field values.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBatchProductChoice {

	public long choiceId;
	public int quantity;
	public OloCustomChoiceFieldValue[] customFields;

	public OloBatchProductChoice (long choiceId, int quantity, OloCustomChoiceFieldValue[] customFields)
	{
		this.choiceId = choiceId;
		this.quantity = quantity;
		this.customFields = customFields;
	}

	public JSONObject toJSON () throws JSONException
	{
		JSONObject js = new JSONObject();
		js.put("choiceid", choiceId);
		js.put("quantity", quantity);

		// "customfields" is written only when the array is non-null. Each element must be
		// non-null, because toJSON is called on every element.
		if (customFields != null){
			JSONArray customFieldJSON = new JSONArray();
			for (int i =0; i< customFields.length; i++){
				customFieldJSON.put(i, customFields[i].toJSON());
			}
			js.put("customfields", customFieldJSON);
		}
		return js;
	}
}
