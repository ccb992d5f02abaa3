package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user a sign-in answers with (authenticate, or an account made from a guest order): the
 * response object holds the OloUser keys itself.
 */
public class OloLoginResponseUser extends OloUser {

    public OloLoginResponseUser(JSONObject object) throws JSONException {
        super(object);
    }
}
