/*
 * Carries a card number, expiry month and year, CVV and zip supplied by the caller, and serializes
 * them into a JSON object under lowercase keys.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloCreditCardPost {
    public String cardNumber;
    public int expiryMonth;
    public int expiryYear;
    public String cvv;
    public String zip;

    public OloCreditCardPost(String newNumber, int newMonth, int newYear, String newCvv, String newZip){
        cardNumber = newNumber;
        expiryMonth = newMonth;
        expiryYear = newYear;
        cvv = newCvv;
        zip = newZip;
    }

    /**
     * Month and year are always written as ints, which are 0 when unset. A null card number, CVV
     * or zip is omitted by org.json.
     */
    public JSONObject toJSON() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardnumber", cardNumber);
        jsonObject.put("expirymonth", expiryMonth);
        jsonObject.put("expiryyear", expiryYear);
        jsonObject.put("cvv", cvv);
        jsonObject.put("zip", zip);
        return jsonObject;
    }
}
