/*
 * Holds the five account fields given to the constructor and writes each one into a new JSONObject
 * in toJSON, under an all-lowercase key such as "emailaddress".
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account details sent to create an Olo user.
 */
public class OloNewUser {
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String password;
    public String contactNumber;

    public OloNewUser(String firstName, String lastName, String emailAddress, String password, String contactNumber) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.emailAddress = emailAddress;
        this.password = password;
        this.contactNumber = contactNumber;
    }

    /**
     * Builds a fresh object on each call; org.json's put removes the key when the value is null,
     * so a null field is left out of the JSON rather than sent as null.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("firstname", firstName);
        jsonObject.put("lastname", lastName);
        jsonObject.put("emailaddress", emailAddress);
        jsonObject.put("password", password);
        jsonObject.put("contactnumber", contactNumber);
        return jsonObject;
    }
}
