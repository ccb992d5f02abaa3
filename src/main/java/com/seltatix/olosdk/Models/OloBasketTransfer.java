/*
 * Parses the result of moving a basket to another store: the new basket plus the names of items
 * that could not be moved.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketTransfer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketTransfer {

	public OloBasket basket;
	public String [] itemsNotTransfered;

	public OloBasketTransfer (JSONObject js) throws JSONException
	{
		// "basket" is required, and a missing key throws JSONException.
		basket = new OloBasket(js.getJSONObject("basket"));

		// When the key is missing or JSON null, itemsNotTransfered stays null rather than becoming
		// an empty array.
		if (!js.isNull("itemsnottransferred")) {
			JSONArray jsItemsNotTransfered = js.getJSONArray("itemsnottransferred");
			itemsNotTransfered = new String[jsItemsNotTransfered.length()];
			for (int i=0; i<jsItemsNotTransfered.length(); i++)
			{
				itemsNotTransfered[i] = jsItemsNotTransfered.getString(i);
			}
		}


	}

	/**
	 * Converts the basket through the one-argument toBasket, so previousBasket supplies the store
	 * and ASAP context and must be non-null. The item-name array is passed on as the same array
	 * reference.
	 */
	public BasketTransfer toBasketTransfer(Basket previousBasket){

		BasketTransfer basketTransfer = new BasketTransfer();
		basketTransfer.basket = basket.toBasket(previousBasket);
		basketTransfer.itemsNotTransferred = itemsNotTransfered;

		return basketTransfer;
	}

}
