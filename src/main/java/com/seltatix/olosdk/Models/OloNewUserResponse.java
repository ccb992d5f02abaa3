/*
 * Reads the account fields returned after a user is created, all as required strings, and turns
 * them into a core User with the auth token attached.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import org.json.JSONException;
import org.json.JSONObject;

public class OloNewUserResponse {

    public String authToken;
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String contactNumber;
    public String reference;
    public String basketId;

    public OloNewUserResponse(JSONObject jsonObject) throws JSONException {
        firstName = jsonObject.getString("firstname");
        lastName = jsonObject.getString("lastname");
        emailAddress = jsonObject.getString("emailaddress");
        authToken = jsonObject.getString("authtoken");
        contactNumber = jsonObject.getString("contactnumber");
        reference = jsonObject.getString("reference");
        basketId = jsonObject.getString("basketid");
    }

    /**
     * Copies name, email and contact number, but not reference or basketId. The auth token is
     * stored as a UserToken whose first argument is the literal key "olo".
     */
    public User toUser () {
        User user = new User();
        user.setEmailAddress(emailAddress);
        user.setFirstName(firstName);
        user.setLastName(lastName);

        UserToken userToken = new UserToken("olo",authToken);
        user.addUserToken(userToken);
        user.setContactNumber(contactNumber);

        return user;
    }
}
