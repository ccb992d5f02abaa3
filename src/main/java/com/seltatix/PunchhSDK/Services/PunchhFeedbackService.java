/*
 * Posts a user's rating and message about a check-in or redemption to the Punchh feedbacks
 * endpoint.
 */
package com.seltatix.PunchhSDK.Services;

import com.seltatix.PunchhSDK.Models.PunchhFeedback;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import org.json.JSONObject;

public class PunchhFeedbackService {

    public static boolean sendFeedback(String token, PunchhFeedback feedback) throws Exception {
        JSONObject jsonObject = new JSONObject();
        String response;
        // The token travels in the JSON body as access_token, and the token argument of sendPost
        // below is null.
        jsonObject.put("access_token", token);
        jsonObject.put("rating", feedback.getRating());
        jsonObject.put("message", feedback.getFeedbackMsg());
        jsonObject.put("checkin_id", feedback.getCheckInId());
        jsonObject.put("redemption_id", feedback.getRedemptionId());
        jsonObject.put("fb_id", feedback.getFbId());
        jsonObject.put("republishable", feedback.isRepublishable());

        response = PunchhService.sharedInstance().sendPost(
                PunchhConstants.PunchhEndpoint.feedbacks, jsonObject, null
        );
        // Success is reported only when the response body is empty; any returned text yields
        // false.
        return response.isEmpty();
    }
}
