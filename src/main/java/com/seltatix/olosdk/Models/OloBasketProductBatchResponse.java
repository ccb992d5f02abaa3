/*
 * Holds the basket returned by a product batch request.
 */
package com.seltatix.olosdk.Models;

public class OloBasketProductBatchResponse {
	public OloBasket basket;
}
