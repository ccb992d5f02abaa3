/*
 * Holds a signed-in user read from JSON or built directly. toJSON writes the user back to JSON,
 * and toUser produces the core User with the auth token attached.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserToken;

import org.json.JSONException;
import org.json.JSONObject;

public class OloUser {
  public String authToken;
  public String firstName;
  public String lastName;
  public String cardSuffix;
  public String emailAddress;
  public String basketId;

  public OloUser(JSONObject object) throws JSONException {
    authToken = object.getString("authtoken");
    firstName = object.getString("firstname");
    lastName = object.getString("lastname");
    cardSuffix = object.getString("cardsuffix");
    emailAddress = object.getString("emailaddress");
    // basketid is optional and otherwise stays null; toJSON writes it only when it is set.
    if (object.has("basketid")) {
      basketId = object.getString("basketid");
    }
  }

  /**
   * The output omits authtoken, so it cannot be fed back into the JSON constructor, which requires
   * that key.
   */
  public JSONObject toJSON() throws JSONException {
    JSONObject root = new JSONObject();
    root.put("firstname", firstName);
    root.put("lastname", lastName);
    root.put("cardsuffix", cardSuffix);
    root.put("emailaddress", emailAddress);

    if (basketId != null) {
      root.put("basketid", basketId);
    }
    return root;
  }

  public User toUser() {
    User userModel = new User();
    userModel.setEmailAddress(emailAddress);
    userModel.setFirstName(firstName);
    userModel.setLastName(lastName);
    // The auth token is stored under the provider name "olo"; cardSuffix is not carried over, and
    // basketId is copied even when null.
    userModel.addUserToken(new UserToken("olo", authToken));
    userModel.setBasketId(basketId);
    return userModel;
  }

  /**
   * Sets no basketId, so it stays null and toJSON leaves it out.
   */
  public OloUser(String authToken, String firstName, String lastName, String cardSuffix, String emailAddress) {
    this.authToken = authToken;
    this.firstName = firstName;
    this.lastName = lastName;
    this.cardSuffix = cardSuffix;
    this.emailAddress = emailAddress;
  }
}
