/*
 * Posts a feedback model's JSON without any access token and wraps the reply in a new OloFeedback.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Models.OloFeedback;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFeedbackService {
    private static OloService service = OloService.sharedInstance();
    public static OloFeedback submitFeedback(OloFeedback feedback) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.feedback, feedback.toJSON().toString());
        return new OloFeedback(response);
    }
}
