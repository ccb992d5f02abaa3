/*
 * Holds a survey's id and URL as Gson maps them from JSON.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhSurvey {
    @SerializedName("id")
    public String id;

    @SerializedName("survey_url")
    public String surveyUrl;
}
