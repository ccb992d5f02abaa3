/*
 * Parses one per-product error from a batch add. OloInvalidProductBatchException joins the message
 * field of each error with ", ".
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketProductBatchError {

	public long productId;
	public String message;

	public OloBasketProductBatchError (JSONObject js) throws JSONException
	{
		productId = js.getLong("productid");
		message = js.getString("message");
	}

}
