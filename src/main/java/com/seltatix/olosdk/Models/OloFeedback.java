/*
 * Collects a feedback submission and serializes it to JSON: the author's details, optional routing
 * ids, and a list of extra key-value parameters. Callers build it from the four base strings, set
 * any optional public fields, and add or remove parameters before calling toJSON. The JSON
 * constructor rebuilds an instance from the same keys. The parameters array is the only mutable
 * structure, and it is written out under the key data.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloFeedback {
    public String authToken;
    public String fullName;
    public String email;
    public String feedback;
    public String target;
    public String category;
    public String vendorId;
    public String basketId;
    public String orderId;
    /**
     * Each entry is an object with key and value strings, and addParameter keeps at most one entry
     * per key. The array stays null until the first parameter is added or one is parsed.
     */
    public JSONArray parameters;


    public OloFeedback(String newAuthToken, String newFullName, String newEmail, String newFeedback){
        authToken = newAuthToken;
        fullName = newFullName;
        email = newEmail;
        feedback = newFeedback;
    }

    /**
     * Updates the value of the first entry whose key matches, or appends a new entry if none does.
     * For example, adding a=1, then b=2, then a=3 leaves [{key a, value 3}, {key b, value 2}],
     * with a still in its first position. Once the array is non-empty, a null key throws
     * NullPointerException at key.equals, and an entry without a key string makes getString throw
     * JSONException.
     */
    public void addParameter(String key, String value) throws JSONException
    {
        if(parameters == null)
            parameters = new JSONArray();

        if(parameters.length() > 0){
            boolean found = false;
            for(int i = 0; i < parameters.length() && !found; ++i){
                JSONObject jsonObject = parameters.getJSONObject(i);
                String jsonkey = jsonObject.getString("key");
                if(key.equals(jsonkey)){
                    jsonObject.put("value", value);
                    parameters.put(i, jsonObject);
                    found = true;
                }
            }

            if(!found){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put( "key", key );
                jsonObject.put( "value", value );
                parameters.put( jsonObject );
            }
        }else{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put( "key", key );
            jsonObject.put( "value", value );
            parameters.put( jsonObject );
        }
    }

    /**
     * Empties the existing array in place by removing index 0 until none remain, so the same
     * JSONArray instance is kept rather than replaced. A null array is left null.
     */
    public void removeAllParameters() throws JSONException{
        if(parameters != null && parameters.length() > 0)
        {
            while(parameters.length() > 0){
                parameters.remove(0);
            }
        }
    }

    /**
     * Removes only the first entry with a matching key; the found flag ends the loop right after
     * the removal, so the shifted indices are not walked. An unknown key changes nothing.
     */
    public void removeParameter(String key) throws JSONException{
        if(parameters != null && parameters.length() > 0)
        {
            boolean found = false;

            for(int i =0; i < parameters.length() && !found; ++i){
                JSONObject object = parameters.getJSONObject(i);
                String str_key = object.getString("key");
                if(key.equals(str_key)){
                    found = true;
                    parameters.remove(i);
                }
            }
        }
    }

    /**
     * The four base strings are always put, though org.json drops any that are null. Each optional
     * id is written only when set, and data only when it holds at least one entry.
     */
    public JSONObject toJSON() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("authtoken", authToken);
        jsonObject.put("fullname", fullName);
        jsonObject.put("email", email);
        jsonObject.put("feedback", feedback);

        if(target != null){
            jsonObject.put("target", target);
        }

        if(category != null){
            jsonObject.put("category", category);
        }

        if(vendorId != null){
            jsonObject.put("vendorid", vendorId);
        }

        if(basketId != null){
            jsonObject.put("basketid", basketId);
        }

        if(orderId != null){
            jsonObject.put("orderid", orderId);
        }

        if(parameters != null && parameters.length() > 0){
            jsonObject.put("data", parameters);
        }

        return jsonObject;
    }

    /**
     * All nine string keys must be present or JSONException is thrown. Only data may be missing or
     * null, and when present the parsed array becomes the parameters list.
     */
    public OloFeedback(JSONObject jsonObject) throws JSONException{
        authToken = jsonObject.getString("authtoken");
        fullName = jsonObject.getString("fullname");
        email = jsonObject.getString("email");
        feedback = jsonObject.getString("feedback");
        target = jsonObject.getString("target");
        category = jsonObject.getString("category");
        vendorId = jsonObject.getString("vendorid");
        basketId = jsonObject.getString("basketid");
        orderId = jsonObject.getString("orderid");

        if(!jsonObject.isNull("data")){
            parameters = jsonObject.getJSONArray("data");
        }
    }

}
