package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a button of a rich inbox message, copied into RichMessageCta by PunchhMessage.
 */
public class PunchhCta {
    @SerializedName("type")
    public String type;

    @SerializedName("link")
    public String link;

    @SerializedName("label")
    public String label;

    @SerializedName("cta_type")
    public String ctaType;

    @SerializedName("user_survey_id")
    public String userSurveyId;
}
