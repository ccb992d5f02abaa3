/*
 * Parses one product line of a basket together with its chosen options. It converts the line into
 * the core BasketProduct, and each OloBasketChoice converts itself in turn. OloBasket calls
 * toBasketProduct for every entry in its products array.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BasketChoice;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class OloBasketProduct {

	public long basketProductId;
	public long productId;
	public String name;
	public int quantity;
	public double baseCost;
	public double totalCost;
	public String specialInstructions;
	public String recipient;
	public OloBasketChoice[] choices;

	/**
	 * Every key except "recipient" and "choices" is required. When those two are missing or JSON
	 * null, recipient and choices stay null.
	 */
	public OloBasketProduct(JSONObject js) throws JSONException {

		basketProductId = js.getLong("id");
		productId = js.getLong("productId");
		name = js.getString("name");
		quantity = js.getInt("quantity");
		baseCost = js.getDouble("basecost");
		totalCost = js.getDouble("totalcost");
		specialInstructions = js.getString("specialinstructions");


		if (!js.isNull("recipient")) {
			recipient = js.getString("recipient");
		}

		if (!js.isNull("choices")) {
			JSONArray jsChoices = js.getJSONArray("choices");
			choices = new OloBasketChoice[jsChoices.length()];
			for (int i=0; i<jsChoices.length(); i++)
			{
				choices[i] = new OloBasketChoice(jsChoices.getJSONObject(i));
			}
		}
	}

	public BasketProduct toBasketProduct() {

		// Final so the anonymous Action1 can append converted choices to it.
		final BasketProduct basketProduct = new BasketProduct();
		basketProduct.setName(this.name);
		basketProduct.basketProductId = this.basketProductId;
		basketProduct.productId = this.productId;
		basketProduct.quantity = this.quantity;
		// The Olo recipient is stored as recipientName on the core model, and it may be null.
		basketProduct.recipientName = this.recipient;
		basketProduct.baseCost = this.baseCost;
		basketProduct.totalCost = this.totalCost;
		basketProduct.specialInstructions = this.specialInstructions;

		OloBasketChoice[] choices = this.choices;
		// Initialised empty so a product without choices yields an empty list, never null.
		basketProduct.choices = new ArrayList<>();

		if (choices != null ){
			// The synchronous Observable converts each choice in array order and appends it before
			// the method returns.
			Observable.from(choices)
					.map(new Func1<OloBasketChoice, BasketChoice>() {
						@Override
						public BasketChoice call(OloBasketChoice basketChoice) {
							return basketChoice.toBasketChoice();
						}
					})
					.subscribe(new Action1<BasketChoice>() {
						@Override
						public void call(BasketChoice basketChoice) {
							basketProduct.choices.add(basketChoice);
						}
					});
		}
		return basketProduct;
	}

}
