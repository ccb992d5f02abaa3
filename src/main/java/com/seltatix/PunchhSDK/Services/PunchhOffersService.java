package com.seltatix.PunchhSDK.Services;

import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;
import com.seltatix.PunchhSDK.Models.PunchhMessage;
import com.seltatix.PunchhSDK.Models.PunchhNotification;
import com.seltatix.PunchhSDK.Models.PunchhOffers;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Covers all services related to offers, messages and notifications.
 */

public class PunchhOffersService {
    /**
     * This API is used to get all the offers added for the user.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @return PunchhOffers object is returned.
     */
    public static PunchhOffers getUserOffers(String accessToken) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.offers;
        JSONObject params = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(requestUrl, params, accessToken);
        return GsonHandler.sharedInstance().fromJson(response, PunchhOffers.class);

    }

    /**
     * Join string.
     *
     * @param stringArray the string array
     * @return the string
     */
    private static String joinStrings(String[] stringArray) {
        // Joins with commas and no spaces, for example {"4","9"} becomes "4,9". A null or empty
        // array gives "".
        String string = "";
        if (stringArray != null)
            for (int i = 0; i < stringArray.length; i++) {
                string += stringArray[i];
                if (i != stringArray.length - 1) {
                    string += ",";
                }
            }
        return string;
    }

    /**
     * This API is used to delete particular notification by passing the user notification id
     *
     * @param accessToken  Access token of user to make an authenticated call.
     * @param notificationId notification id needs to be deleted.
     * @return boolean if notification is deleted.
     */
    public static boolean deleteNotification(String accessToken, long notificationId) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.notifications_id;
        JSONObject params = new JSONObject();
        String response = PunchhService.sharedInstance().sendDelete(requestUrl, params, accessToken, notificationId);
        // The server answers success with an empty body, so any 2xx body with content yields
        // false. Non-2xx replies throw from PunchhService instead of returning false.
        return response.isEmpty();
    }

    /**
     * This API is used to delete particular message by passing the message id
     *
     * @param accessToken    Access token of user to make an authenticated call.
     * @param messageId message id which needs to be deleted.
     * @return boolean
     */
    public static boolean deleteMessage(String accessToken, String messageId) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.delete_message;
        JSONObject params = new JSONObject();
        // The message id is formatted into the endpoint path. The result is true only for an empty
        // 2xx body.
        String response = PunchhService.sharedInstance().sendDelete(requestUrl, params, accessToken, messageId);
        return response.isEmpty();
    }

    /**
     * This API is used to get all notifications received.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @return notifications all notifications are returned.
     */
    public static List<PunchhNotification> getAllNotifications(String accessToken) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.notifications;
        JSONObject params = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(requestUrl, params, accessToken);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // PunchhNotification items rather than untyped maps.
        Type type = new TypeToken<ArrayList<PunchhNotification>>() {
        }.getType();
        return GsonHandler.sharedInstance().fromJson(response, type);
    }

    /**
     * This API is used to get all the active rich messages send to user.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @return messages all messages will be returned.
     */
    public static List<PunchhMessage> getRichMessages(String accessToken) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.messages;
        // Params may be null here because sendRequest reads params only for non-GET methods.
        String response = PunchhService.sharedInstance().sendGet(requestUrl, null, accessToken);
        // The body must be an object holding a "messages" array. The array is re-serialized so
        // Gson can parse it as a plain list. A missing key throws JSONException.
        JSONObject mainObject = new JSONObject(response);
        String jsonMessages = mainObject.getJSONArray("messages").toString();
        Type type = new TypeToken<ArrayList<PunchhMessage>>() {
        }.getType();
        return GsonHandler.sharedInstance().fromJson(jsonMessages, type);
    }

    /**
     * This API is used to mark the rich messages as read, when user opens them
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @param messageIDs  message ids to be marked read.
     * @return boolean
     */
    public static boolean readMessage(String accessToken, String[] messageIDs) throws JSONException, IOException, PunchhException {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.message_readerships;
        JSONObject params = new JSONObject();
        // All ids travel as one comma-joined string, for example {"12","15"} becomes "12,15". A
        // null array sends "".
        params.put("user_rich_notifications", joinStrings(messageIDs));
        String response = PunchhService.sharedInstance().sendPost(requestUrl, params, accessToken);
        return response.isEmpty();
    }

    /**
     * Same joining as joinStrings but for long ids, for example {3, 7} becomes "3,7". A null or
     * empty array gives "".
     */
    private static String joinIds(long[] ids) {
        String idString = "";
        if (ids != null)
            for (int i = 0; i < ids.length; i++) {
                idString += ids[i];
                if (i != ids.length - 1) {
                    idString += ",";
                }
            }
        return idString;
    }

    /**
     * This API is used to mark the notification and offers as read when user opens the app or interacts with it.
     *
     * @param accessToken   Access token of user to make an authenticated call.
     * @param notifications user notification ids.
     * @param rewards       rewards ids.
     * @param eventType     event name.
     * @return boolean
     */
    public static boolean markAsRead(String accessToken, long[] notifications, long[] rewards, PunchhConstants.PunchhEventType eventType) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.offers_mark;
        JSONObject params = new JSONObject();
        // Null id arrays are sent as empty strings rather than left out. The result is true only
        // for an empty 2xx body.
        params.put("event_type", eventType.val);
        params.put("user_notifications", joinIds(notifications));
        params.put("rewards", joinIds(rewards));
        String response = PunchhService.sharedInstance().sendPut(requestUrl, params, accessToken);
        return response.isEmpty();
    }


}
