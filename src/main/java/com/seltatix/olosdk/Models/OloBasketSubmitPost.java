/*
 * Holds the checkout data for submitting a basket with one billing method, such as card fields or
 * a saved account id. toJSON turns it into the request body.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketSubmitPost {

	public String authToken;
	public String billingMethod; public long billingAccountId;
	public String userType;
	public String firstName;
	public String lastName;
	public String emailAddress;
	public String contactNumber;
	public String reference;
	public String cardNumber; public int expiryYear; public int expiryMonth; public String cvv;
	public String zip; public String saveOnFile; public String orderRef;
	public String streetaddress, streetAddress2, city, state, country;

	/**
	 * Null String fields are dropped, since org.json's put with null removes the key.
	 * billingAccountId, expiryYear and expiryMonth are primitives, so they are always written, as
	 * 0 if unset.
	 */
	public JSONObject toJSON () throws JSONException {
		JSONObject js = new JSONObject();
		js.put("authtoken", authToken);
		js.put("billingmethod", billingMethod);
		js.put("billingaccountid", billingAccountId);
		js.put("usertype", userType);
		js.put("firstname", firstName);
		js.put("lastname", lastName);
		js.put("emailaddress", emailAddress);
		js.put("contactnumber", contactNumber);
		js.put("reference", reference);
		js.put("cardnumber", cardNumber);
		js.put("expiryyear", expiryYear);
		js.put("expirymonth", expiryMonth);
		js.put("cvv", cvv);
		js.put("zip", zip);
		js.put("saveonfile", saveOnFile);
		js.put("orderref", orderRef);
		js.put("streetaddress", streetaddress);
		js.put("streetAddress2", streetAddress2);
		js.put("city", city);
		js.put("state", state);
		// country is sent only when it is non-null and non-empty. An empty string omits the key,
		// just as null does.
		if(country != null && !country.isEmpty()){
			js.put("country", country);
		}
		return js;
	}
}
