/*
 * Builds a user record for migration from a JSON object. It reads required name, email and zip
 * code fields, and optional phone, address, dates, marketing flags, relations and favourite
 * locations. The parcel wrapper reads and writes the public fields directly.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class MigrationUser {
    public String firstName;
    public String lastName;
    public String zipCode;
    public String favouriteLocation;
    public String address;
    public String phone;
    public boolean pushNotificationSubscription;
    public List<UserRelation> userRelations;
    public boolean emailSubscription;
    public String email;
    public String anniversary;
    public String birthday;

    /**
     * The parcel reader needs this empty constructor before it assigns fields.
     */
    public MigrationUser() {
    }

    public MigrationUser(JSONObject userObject) {
        // getString throws JSONException when a key is absent. The catch below only logs the
        // error, so the fields not yet reached keep their defaults: null strings, false flags and
        // a null relation list.
        try {
            email = userObject.getString("email");
            firstName = userObject.getString("first_name");
            lastName = userObject.getString("last_name");
            zipCode = userObject.getString("zip_code");
            // isNull is true both for a missing key and for an explicit JSON null, and in either
            // case the optional field stays null.
            if (!userObject.isNull("phone")) {
                phone = userObject.getString("phone");
            }
            if (!userObject.isNull("address")) {
                address = userObject.getString("address");
            }

            if (!userObject.isNull("birthday")) {
                birthday = userObject.getString("birthday");
            }

            if (!userObject.isNull("anniversary")) {
                anniversary = userObject.getString("anniversary");
            }

            if (!userObject.isNull("marketing_pn_subscription")) {
                // A flag may arrive as a boolean or as a number. If getBoolean fails, any nonzero
                // integer counts as true, so 1 gives true and 0 false. If getInt also fails, the
                // outer catch ends parsing.
                try {
                    pushNotificationSubscription = userObject.getBoolean("marketing_pn_subscription");
                } catch (Exception e) {
                    pushNotificationSubscription = userObject.getInt("marketing_pn_subscription") != 0;
                }
            }


            if (!userObject.isNull("marketing_email_subscription")) {
                try {
                    emailSubscription = userObject.getBoolean("marketing_email_subscription");
                } catch (Exception e) {
                    emailSubscription = userObject.getInt("marketing_email_subscription") != 0;
                }
            }

            if (!userObject.isNull("user_relations")) {
                // TypeToken keeps the generic ArrayList<UserRelation> type, so Gson builds typed
                // elements. The array is turned back into text and parsed by the shared Gson
                // instance.
                Type type = new TypeToken<ArrayList<UserRelation>>() {
                }.getType();
                userRelations = GsonHandler.sharedInstance().fromJson(userObject.getJSONArray("user_relations").toString(), type);
            }

            if ((userObject.has("favourite_location_ids")) && (!userObject.isNull("favourite_location_ids"))) {
                favouriteLocation = userObject.getString("favourite_location_ids");
            }

        } catch (JSONException e) {
            Timber.e(e);
        }
    }
}
