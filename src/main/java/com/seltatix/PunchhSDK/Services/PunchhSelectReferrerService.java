package com.seltatix.PunchhSDK.Services;

import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import org.json.JSONObject;

/**
 * Covers the service to select friend referrer.
 */
public class PunchhSelectReferrerService {
    /**
     * This API is used to send the friend who referred the user.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @param facebookId  identifier of the referring friend.
     * @return boolean if friend's referrer is selected
     */

    public static boolean selectReferrer(String accessToken, String facebookId) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.friend_referral;
        JSONObject params = new JSONObject();
        // The referrer id is sent as "friend_who_referred". The result is true only when the 2xx
        // body is empty.
        params.put("friend_who_referred", facebookId);
        String response = PunchhService.sharedInstance().sendPost(requestUrl, params, accessToken);
        return response.isEmpty();
    }
}
