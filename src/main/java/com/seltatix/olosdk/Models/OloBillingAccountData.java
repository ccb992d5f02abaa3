/*
 * Holds one payment account's share of a payment and turns it into a JSON object with lowercase
 * keys. Callers construct it with the amount to charge, fill in the public fields for the chosen
 * billing method, then call toJSON. Nothing here validates the fields; it only copies them out.
 * Nested billing field entries are serialized through their own toJSON.
 */
package com.seltatix.olosdk.Models;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingAccountData {
    public double amount;                       //Amount to apply for this account
    public String billingMethod;
    public double tipPortion;                   //Amount of tip applied to this account
    public String cardNumber;
    public String cvv;
    public int expiryYear;
    public int expiryMonth;
    public String zip;
    public String streetaddress;
    public String streetAddress2;
    public String city;
    public boolean saveOnFile;
    public String levelUpToken;
    public long billingAccountId;
    public List<OloBillingFieldData> billingFields;
    public long billingSchemeId;
    public boolean isLoyaltyAccrualExempt;      //Default = false

    public OloBillingAccountData(double amount) {
        this.amount = amount;
    }

    /**
     * Primitive fields are always written, so unset values go out as 0 or false; for example, an
     * unset billingAccountId is sent as 0. String fields left null are dropped, because org.json
     * put removes a key whose value is null.
     */
    public JSONObject toJSON() throws JSONException{
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("billingmethod", billingMethod);
        jsonObject.put("amount", amount);
        jsonObject.put("tipportion", tipPortion);
        jsonObject.put("cardnumber", cardNumber);
        jsonObject.put("expiryyear", expiryYear);
        jsonObject.put("expirymonth", expiryMonth);
        jsonObject.put("cvv", cvv);
        jsonObject.put("zip", zip);
        jsonObject.put("saveonfile", saveOnFile);
        jsonObject.put("billingaccountid", billingAccountId);
        jsonObject.put("leveluptoken", levelUpToken);
        jsonObject.put("billingschemeid", billingSchemeId);
        jsonObject.put("streetaddress", streetaddress);
        jsonObject.put("streetAddress2", streetAddress2);
        jsonObject.put("city", city);

        // The billingfields array is written only when the list has at least one entry. A null or
        // empty list leaves the key out entirely instead of sending an empty array.
        if(billingFields != null && billingFields.size() > 0) {
            JSONArray fieldsArray = new JSONArray();
            for(int i = 0; i < billingFields.size(); ++i) {
                fieldsArray.put(i, billingFields.get(i).toJSON());
            }
            jsonObject.put("billingfields", fieldsArray);
        }
        jsonObject.put("isloyaltyaccrualexempt", isLoyaltyAccrualExempt);

        return jsonObject;
    }
}
