/*
 * Holds one user notification read from JSON and copies its six fields into the core NewsItem
 * through toNewsItem.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;

import java.util.Date;

public class PunchhNotification {
    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("kind")
    public String kind;

    @SerializedName("message")
    public String message;

    /**
     * The JSON key is "id". It becomes the news item id in toNewsItem.
     */
    @SerializedName("id")
    public long notificationId;

    @SerializedName("read_at")
    public Date readAt;

    @SerializedName("user_survey_id")
    public String userSurveyId;

    /**
     * Builds a new NewsItem on each call, with no null checks. Missing dates stay null and a
     * missing id stays 0.
     */
    public NewsItem toNewsItem() {
        NewsItem newsItem = new NewsItem();
        newsItem.setNewsItemId(this.notificationId);
        newsItem.setKind(this.kind);
        newsItem.setMessage(this.message);
        newsItem.setCreatedAt(this.createdAt);
        newsItem.setReadAt(this.readAt);
        newsItem.setUserSurveyId(this.userSurveyId);
        return newsItem;
    }
}
