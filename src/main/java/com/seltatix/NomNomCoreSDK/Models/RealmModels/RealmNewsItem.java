/*
 * Stores a news item in Realm, keyed by its numeric id, and converts between it and the plain
 * NewsItem model. The copy constructor writes the id straight into the long field and sets every
 * other field through its setter. newsItem() reads each field back into a new NewsItem. Because
 * newsItemId is the primary key, two items with the same id map to the same Realm row.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import androidx.annotation.Nullable;

import com.seltatix.NomNomCoreSDK.Models.NewsItem;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmNewsItem extends RealmObject {

    @SuppressWarnings("unused")
    @PrimaryKey
    private long newsItemId;  // The unique id of the news item.

    @SuppressWarnings("unused")
    private String kind;  // The string type of the news item.

    @SuppressWarnings("unused")
    private String title;  // The title of the news item.

    @SuppressWarnings("unused")
    private String message;  // The message of the news item.

    @SuppressWarnings("unused")
    private Date createdAt;  // The timestamp of when the news item was created

    @SuppressWarnings("unused")
    private Date readAt;  // The timestamp of when the news item was read.

    @SuppressWarnings("unused")
    private String userSurveyId;  // The unique id of the survey associated with the news item.

    /**
     * May be null, as the Nullable annotations on its getter and setter show. The other fields
     * carry no such marking but are copied the same way.
     */
    @SuppressWarnings("WeakerAccess")
    private String imageUrl;  // An optional url to point to an image.

    public RealmNewsItem() {
        newsItemId = 0;
    }

    @SuppressWarnings("unused")
    public Date getCreatedAt() {
        return createdAt;
    }

    @SuppressWarnings("WeakerAccess")
    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    @SuppressWarnings("unused")
    public String getKind() {
        return kind;
    }

    @SuppressWarnings("unused")
    public String getMessage() {
        return message;
    }

    @SuppressWarnings("unused")
    public long getNewsItemId() {
        return newsItemId;
    }

    @SuppressWarnings("unused")
    public Date getReadAt() {
        return readAt;
    }

    @SuppressWarnings("unused")
    public String getTitle() {
        return title;
    }

    public String getUserSurveyId() {
        return userSurveyId;
    }

    /**
     * Copies every stored field, including the id and the nullable imageUrl, into a new detached
     * model. A null readAt stays null.
     */
    @SuppressWarnings("unused")
    public NewsItem newsItem() {
        NewsItem newsItem = new NewsItem();
        newsItem.setNewsItemId(getNewsItemId());
        newsItem.setKind(getKind());
        newsItem.setTitle(getTitle());
        newsItem.setMessage(getMessage());
        newsItem.setCreatedAt(getCreatedAt());
        newsItem.setReadAt(getReadAt());
        newsItem.setUserSurveyId(getUserSurveyId());
        newsItem.setImageUrl(getImageUrl());
        return newsItem;
    }

    @SuppressWarnings("unused")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @SuppressWarnings("WeakerAccess")
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @SuppressWarnings("unused")
    public void setKind(String kind) {
        this.kind = kind;
    }

    @SuppressWarnings("unused")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Takes an int, so a long id outside the int range cannot pass through this setter; the copy
     * constructor therefore assigns the field directly.
     */
    @SuppressWarnings("unused")
    public void setNewsItemId(int newsItemId) {
        this.newsItemId = newsItemId;
    }

    @SuppressWarnings("unused")
    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    @SuppressWarnings("unused")
    public void setTitle(String title) {
        this.title = title;
    }

    @SuppressWarnings("unused")
    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    @SuppressWarnings("WeakerAccess")
    public RealmNewsItem(NewsItem newsItem) {
        // The key is first reset to 0 through the int setter. The next line then assigns the
        // model's long id straight to the field, so the full long value is kept.
        setNewsItemId(0);
        this.newsItemId = newsItem.getNewsItemId();
        setKind(newsItem.getKind());
        setTitle(newsItem.getTitle());
        setMessage(newsItem.getMessage());
        setCreatedAt(newsItem.getCreatedAt());
        setReadAt(newsItem.getReadAt());
        setUserSurveyId(newsItem.getUserSurveyId());
        setImageUrl(newsItem.getImageUrl());
    }
}
