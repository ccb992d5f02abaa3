/*
 * Holds one chosen option of a basket product, parsed from JSON. It converts that option into the
 * core BasketChoice, converting any custom field values along with it.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.CustomChoiceField;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OloBasketChoice {

	public long basketChoiceId;
	public long optionId;
	public String name;
	public int metric;
	public int indent;
	public int quantity;
	public double cost;
	public OloCustomChoiceFieldValue[] customFields;

	/**
	 * All seven scalar keys are required, and a missing one throws JSONException. "customfields"
	 * is optional, and customFields stays null if it is missing or JSON null.
	 */
	public OloBasketChoice(JSONObject js) throws JSONException {

		basketChoiceId = js.getLong("id");
		optionId = js.getLong("optionid");
		name = js.getString("name");
		metric = js.getInt("metric");
		indent = js.getInt("indent");
		quantity = js.getInt("quantity");
		cost = js.getDouble("cost");

		if (!js.isNull("customfields")) {
			JSONArray jsCustomFields = js.getJSONArray("customfields");
			customFields = new OloCustomChoiceFieldValue[jsCustomFields.length()];
			for (int i=0; i<jsCustomFields.length(); i++)
			{
				customFields[i] = new OloCustomChoiceFieldValue(jsCustomFields.getJSONObject(i));
			}
		}
	}

	public BasketChoice toBasketChoice(){

		// Declared final so the anonymous Action1 below can add to its list.
		final BasketChoice basketChoice = new BasketChoice();
		basketChoice.basketChoiceId = basketChoiceId;
		basketChoice.optionId = optionId;
		basketChoice.name = name;
		basketChoice.metric = metric;
		basketChoice.indent = indent;
		basketChoice.quantity = quantity;
		basketChoice.cost = cost;

		OloCustomChoiceFieldValue[] customFields = this.customFields;
		// Starts empty so a choice without custom fields converts to an empty list rather than
		// null.
		basketChoice.customFields = new ArrayList<>();
		if (customFields != null){
			// Observable.from with no scheduler runs synchronously, so every converted field is
			// added before the method returns.
			Observable.from(customFields)
					.map(new Func1<OloCustomChoiceFieldValue, CustomChoiceField>() {
						@Override
						public CustomChoiceField call(OloCustomChoiceFieldValue cf) {
							return cf.toCustomChoiceField();
						}
					})
					.subscribe(new Action1<CustomChoiceField>() {
						@Override
						public void call(CustomChoiceField customChoiceField) {
							basketChoice.customFields.add(customChoiceField);
						}
					});
		}
		return basketChoice;
	}
}
