package com.seltatix.PunchhSDK.Services;

import com.google.gson.Gson;
import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;
import com.seltatix.PunchhSDK.Models.PunchhMigrationUser;
import com.seltatix.PunchhSDK.Models.PunchhSurvey;
import com.seltatix.PunchhSDK.Models.PunchhUser;
import com.seltatix.PunchhSDK.Models.PunchhUserRelation;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Covers the services for User Sign In and User profile.
 */

public class PunchhUserService {

    /* Private Methods */
    private static PunchhUser parseUser(String responseStr) throws Exception {
        Gson gson = GsonHandler.sharedInstance();
        JSONObject jsonObject = new JSONObject(responseStr);
        // The body must hold a "user" object and "access_token" with a "token" string, otherwise
        // JSONException is thrown.
        PunchhUser user = gson.fromJson(jsonObject.getJSONObject("user").toString(), PunchhUser.class);
        // The token comes outside the user object, so it is copied onto the parsed user for later
        // authenticated calls.
        user.setAccessToken(jsonObject.getJSONObject("access_token").getString("token"));
        return user;
    }

    private static JSONObject userToJson(PunchhUser user) throws JSONException {
        Gson gson = GsonHandler.sharedInstance();
        JSONObject params = new JSONObject(gson.toJson(user));
        // The token is stripped from the body. Authenticated calls carry it in the Authorization
        // header instead.
        if (params.has("access_token"))
            params.remove("access_token");
        return params;
    }

    private static JSONObject relationToJson(PunchhUserRelation userRelation) throws JSONException {
        Gson gson = GsonHandler.sharedInstance();
        JSONObject params = new JSONObject(gson.toJson(userRelation));
        if (params.has("access_token"))
            params.remove("access_token");
        return params;
    }

    // User Services

    /**
     * User Login API. The details of the logged in user are returned on success.
     *
     * @param email    The user's email address
     * @param password The password
     * @return Punchh User Object
     */
    public static PunchhUser loginUser(String email, String password) throws Exception {
        // This is the same as the three-argument version with no gcm_token sent.
        return loginUser(email, password, null);
    }

    /**
     * User Login API. The details of the logged in user are returned on success.
     *
     * @param email    The user's email address
     * @param password The password
     * @param gcmToken The Notification token for Android
     * @return Punchh User Object
     */
    public static PunchhUser loginUser(String email, String password, String gcmToken) throws Exception {
        JSONObject user = new JSONObject();
        user.put("email", email);
        user.put("password", password);

        // gcm_token is omitted when null, but an empty string is still sent.
        if (gcmToken != null) {
            user.put("gcm_token", gcmToken);
        }

        JSONObject params = new JSONObject();
        params.put("user", user);

        // A null access token means no Authorization header is sent for login.
        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.users_login, params, null);
        return parseUser(response);
    }

    /**
     * This API looks up the migration status of the user with the given email.
     *
     * @param email The user's email address
     * @return PunchhMigrationUser object
     */
    public static PunchhMigrationUser migration(String email) throws Exception {
        JSONObject params = new JSONObject();
        params.put("email", email);
        // The lookup is sent without a user token. The body is mapped directly onto
        // PunchhMigrationUser.
        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.migration_lookup, params, null);
        return GsonHandler.sharedInstance().fromJson(response, PunchhMigrationUser.class);
    }


    /**
     * API to Log out the logged in user
     *
     * @param accesstoken The access token of the user logged in
     * @return True on success, else false
     */
    public static boolean logOut(String accesstoken) throws Exception {
        JSONObject params = new JSONObject();

        String response = PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.users_logout, params, accesstoken);
        // The result is true only for an empty 2xx body. Error codes throw instead.
        return response.isEmpty();
    }

    /**
     * API to Register a new user
     *
     * @param user The user object to be created
     * @return Punchh User object of the created user
     */
    public static PunchhUser signUpUser(PunchhUser user) throws Exception {
        JSONObject params = userToJson(user);
        JSONObject userParams = new JSONObject();
        userParams.put("user", params);

        // The body is {"user": {...}} without access_token. The reply must carry both user and
        // token for parseUser.
        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.users_post, userParams, null);
        return parseUser(response);
    }

    /**
     * Update logged in user's profile
     *
     * @param user The user object to be updated
     * @return Punchh User object of the updated user
     */
    public static PunchhUser updateUser(PunchhUser user) throws Exception {
        JSONObject params = userToJson(user);
        JSONObject userParams = new JSONObject();
        userParams.put("user", params);

        // The user's own stored token authenticates the update, so the passed user must already
        // hold one.
        String response = PunchhService.sharedInstance().sendPut(PunchhConstants.PunchhEndpoint.users_update, userParams, user.getAccessToken());
        return parseUser(response);
    }

    /**
     * Trigger forgot password email
     *
     * @param email User ID for which the password needs to be triggered
     * @return True on success, else false
     */
    public static boolean triggerForgotPassword(String email) throws Exception {
        JSONObject user = new JSONObject();
        user.put("email", email);

        JSONObject params = new JSONObject();
        params.put("user", user);

        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.users_forgot_password, params, null);
        return response.isEmpty();
    }

    /**
     * Change password
     *
     * @param currentPassword Current password
     * @param password        New password
     * @param accessToken     User's access token
     * @return PunchhUser object of the updated user
     */
    public static PunchhUser changePassword(String currentPassword, String password, String accessToken) throws Exception {
        JSONObject user = new JSONObject();
        user.put("current_password", currentPassword);
        user.put("password", password);
        // The new password doubles as its confirmation, so the two always match.
        user.put("password_confirmation", password);

        JSONObject params = new JSONObject();
        params.put("user", user);

        String response = PunchhService.sharedInstance().sendPut(PunchhConstants.PunchhEndpoint.users_update, params, accessToken);
        // Shares the profile update endpoint. The reply must include a fresh user and token for
        // parseUser.
        return parseUser(response);
    }

    /**
     * Send email verification
     *
     * @param accessToken User's access token
     * @return True on success, else false
     */
    public static boolean sendVerificationEmail(String accessToken) throws Exception {
        JSONObject params = new JSONObject();

        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.users_send_verificaiton, params, accessToken);
        return response.isEmpty();
    }

    public static PunchhUserRelation createUserRelation(String accessToken, PunchhUserRelation relation) throws Exception {
        JSONObject params = relationToJson(relation);

        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.user_relations, params, accessToken);
        return GsonHandler.sharedInstance().fromJson(response, PunchhUserRelation.class);
    }

    /**
     * Updates User's relationship instance
     *
     * @param accessToken User's access token
     * @param relation    The relation to be updated
     * @return The relation
     */
    public static PunchhUserRelation updateUserRelation(String accessToken, PunchhUserRelation relation) throws Exception {
        JSONObject params = relationToJson(relation);

        // The relation id fills the endpoint path placeholder. The id is also part of the body
        // produced by relationToJson.
        String response = PunchhService.sharedInstance().sendPut(PunchhConstants.PunchhEndpoint.user_relations_id, params, accessToken, relation.getId());
        return GsonHandler.sharedInstance().fromJson(response, PunchhUserRelation.class);
    }

    public static boolean deleteUserRelation(String accessToken, PunchhUserRelation relation) throws Exception {
        JSONObject params = new JSONObject();

        String response = PunchhService.sharedInstance().sendDelete(PunchhConstants.PunchhEndpoint.user_relations_id, params, accessToken, relation.getId());
        return response.isEmpty();
    }

    /**
     * This API will return details of any user if we pass user ID, authentication token of
     * the loggedin user is also required in header section.
     *
     * @param id          User's Id
     * @param accessToken User's access token
     * @return PunchhUser object of the requested user
     */
    public static PunchhUser getUser(String id, String accessToken) throws Exception {
        JSONObject params = new JSONObject();

        // The id fills the path placeholder. The reply must carry both "user" and "access_token"
        // for parseUser.
        String response = PunchhService.sharedInstance().sendGet(PunchhConstants.PunchhEndpoint.users_id, params, accessToken, id);
        return parseUser(response);
    }

    /**
     * This API will return a survey details if user is logged in.
     *
     * @param accessToken User's access token
     * @param userId      User's id
     * @return PunchhSurvey object of the user survey
     */
    public static PunchhSurvey getUserSurvey(String accessToken, String userId) throws JSONException, IOException, PunchhException {
        PunchhConstants.PunchhEndpoint requestPath = PunchhConstants.PunchhEndpoint.user_survey;
        // Null params are allowed because sendRequest reads params only for non-GET methods.
        String response = PunchhService.sharedInstance().sendGet(requestPath, null, accessToken, userId);
        return GsonHandler.sharedInstance().fromJson(response, PunchhSurvey.class);
    }

    /**
     * API to connect with Facebook
     *
     * @param facbookToken The access Token
     * @param gcm          The GCM Token
     * @return The user
     */
    public static PunchhUser connectWithFacebook(String facbookToken, String gcm) throws Exception {
        JSONObject user = new JSONObject();
        user.put("facebook_access_token", facbookToken);

        // Unlike loginUser, an empty gcm token is also left out here.
        if (gcm != null && !gcm.isEmpty()) {
            user.put("gcm_token", gcm);
        }

        JSONObject params = new JSONObject();
        params.put("user", user);

        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.users_connect_fb, params, null);
        return parseUser(response);
    }

}
