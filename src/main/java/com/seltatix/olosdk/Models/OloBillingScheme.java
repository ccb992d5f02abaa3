/*
 * Parses one billing scheme from JSON, including its accounts, and converts it into the core SDK's
 * BillingScheme. The constructor reads id, name and type as required keys and the rest as
 * optional. toBillingScheme then copies the scalar fields and converts each parsed account through
 * its own toBillingAccount.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.BillingAccount;
import com.seltatix.NomNomCoreSDK.Models.BillingScheme;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBillingScheme {
    public long billingSchemeId;
    public String name;
    public String type;
    public OloBillingAccount[] accounts;
    public boolean supportsfulladdressverification;

    public OloBillingScheme(JSONObject jsonObject) throws JSONException{
        billingSchemeId = jsonObject.getLong("id");
        name = jsonObject.getString("name");
        type = jsonObject.getString("type");

        // The JSON key is supportsfulladdresscollection, but it fills
        // supportsfulladdressverification. When the key is absent the flag stays false.
        if(jsonObject.has("supportsfulladdresscollection")){
            supportsfulladdressverification = jsonObject.getBoolean("supportsfulladdresscollection");
        }

        // isNull is true for a missing key as well as an explicit null, so accounts stays null in
        // both cases.
        if(!jsonObject.isNull("accounts")) {
            JSONArray jsonArray = jsonObject.getJSONArray("accounts");
            accounts = new OloBillingAccount[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); ++i) {
                accounts[i] = new OloBillingAccount(jsonArray.getJSONObject(i));
            }
        }
    }

    public BillingScheme toBillingScheme(){
        BillingScheme scheme = new BillingScheme();

        scheme.billingSchemeId = billingSchemeId;
        scheme.name = name;
        scheme.type = type;
        scheme.supportsfulladdressverification = supportsfulladdressverification;

        // A null or empty accounts array leaves scheme.accounts at whatever BillingScheme starts
        // with, instead of assigning a zero-length array.
        if (accounts != null && accounts.length > 0) {
            scheme.accounts = new BillingAccount[accounts.length];
            for (int i = 0; i < accounts.length; ++i) {
                scheme.accounts[i] = accounts[i].toBillingAccount();
            }
        }

        return scheme;
    }
}
