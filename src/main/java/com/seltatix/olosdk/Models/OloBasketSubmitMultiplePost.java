/*
 * Holds the checkout data for submitting a basket with several billing accounts, and serialises it
 * to the request JSON.
 */
package com.seltatix.olosdk.Models;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketSubmitMultiplePost {

    public String authToken;
    public String userType;
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String contactNumber;
    public String reference;
    public boolean saveOnFile;
    public String orderRef;

    public List<OloBillingAccountData> billingAccounts;

    /**
     * userType is the only field set here, and callers assign the rest directly before calling
     * toJSON.
     */
    public OloBasketSubmitMultiplePost (String userType) {
        this.userType = userType;
    }

    /**
     * org.json's put with a null value removes the key, so any unset String field is left out of
     * the output. saveOnFile is a primitive, so it is always written.
     */
    public JSONObject toJSON () throws JSONException {

        JSONObject js = new JSONObject();
        js.put("authtoken", authToken);
        js.put("usertype", userType);
        js.put("firstname", firstName);
        js.put("lastname", lastName);
        js.put("emailaddress", emailAddress);
        js.put("contactnumber", contactNumber);
        js.put("reference", reference);
        js.put("saveonfile", saveOnFile);
        js.put("orderref", orderRef);

        // Each account is written at its own index through its own toJSON. When billingAccounts is
        // null, the "billingaccounts" key is omitted entirely.
        if(billingAccounts!=null){
            JSONArray billingAccountsJSON = new  JSONArray();
            for (int i =0; i < this.billingAccounts.size(); i ++){
                billingAccountsJSON.put(i, this.billingAccounts.get(i).toJSON());
            }
            js.put("billingaccounts", billingAccountsJSON);
        }
        return js;
    }
}
