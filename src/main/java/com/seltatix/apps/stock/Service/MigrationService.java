/*
 * Calls the two migration endpoints: one sends an email address, and the other exchanges a token
 * for a MigrationUser.
 */
package com.seltatix.apps.stock.Service;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.NomNomCoreSDK.Models.MigrationUser;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import java.net.URLEncoder;

import org.json.JSONObject;

public class MigrationService {

    public static JSONObject sendMigrationEmail(String email) throws Exception {
        // The address is URL-encoded as UTF-8 because it travels as an argument of a GET request.
        String enCodedEmail = URLEncoder.encode(email, "UTF-8");
        JSONObject response = NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.migration_email, enCodedEmail);
        return response;
    }

    public static MigrationUser sendMigrationToken(String token) throws Exception {
        JSONObject bodyJSON = new JSONObject();
        bodyJSON.put("token", token);

        String postData = bodyJSON.toString();
        JSONObject response = NomNomService.sharedInstance().sendPost(NomNomAPI.NomNomEndpoint.migration, postData);
        // A null response and a body whose "code" is 404 both end in the same NomNomException, so
        // callers cannot tell the two cases apart by the message.
        if (response == null) {
            throw new NomNomException("Migration user not found");
        }
        if ((response.has("code") && response.getInt("code") == 404)) {
            throw new NomNomException("Migration user not found");
        }
        MigrationUser migrationUser = new MigrationUser(response);
        return migrationUser;
    }

}
