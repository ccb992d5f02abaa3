package com.seltatix.NomNomCoreSDK.Models;

import androidx.annotation.Nullable;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * News model that Parceler maps through the annotated accessors. Each parcelled property needs a
 * matching getter and setter.
 */
@Parcel
public class NewsItem {

    private Date createdAt;
    private String userSurveyId;
    private String kind;
    /**
     * May be null. The parcel writes and restores null unchanged.
     */
    @Nullable
    private String imageUrl;
    /**
     * A primitive id that defaults to 0 until set. Equality depends on it alone.
     */
    private long newsItemId;
    private String message;
    private Date readAt;
    private String title;

    /**
     * The parcel reader needs this no-arg constructor. It then fills each property through its
     * setter.
     */
    public NewsItem(){

    }


    /*News items with the same id are equal*/
    @Override
    public boolean equals(Object anotherObject)
    {
        // Only newsItemId is compared, and title, message, kind and dates are ignored. A null or
        // non-NewsItem argument gives false.
        return (anotherObject!=null) && (anotherObject instanceof NewsItem)
                && ((NewsItem)anotherObject).getNewsItemId()==this.newsItemId;
    }

    /*Hash depends on the id alone, matching equals*/
    @Override
    public int hashCode()
    {
        return (int) (newsItemId ^ (newsItemId >>> 32));
    }
    /**
     * Gets Created At field
     *
     * @return Date
     */
    @ParcelProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * Sets Date
     *
     * @param createdAt Date
     */
    @ParcelProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Gets user survey id.
     * @return user survey id
     */
    @ParcelProperty("userSurveyId")
    public String getUserSurveyId() {
        return userSurveyId;
    }

    /**
     * Set user survey id
     *
     * @param userSurveyId User survey Id
     */
    @ParcelProperty("userSurveyId")
    public void setUserSurveyId(String userSurveyId) {
        this.userSurveyId = userSurveyId;
    }

    /**
     * Gets kind
     *
     * @return String
     */
    @ParcelProperty("kind")
    public String getKind() {
        return kind;
    }

    /**
     * Sets kind
     *
     * @param kind String
     */
    @ParcelProperty("kind")
    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * Gets Image URL
     *
     * @return String
     */
    @ParcelProperty("imageUrl")
    public @Nullable String getImageUrl() {
        return imageUrl;
    }

    /**
     * Sets image URL
     *
     * @param imageUrl String
     */
    @ParcelProperty("imageUrl")
    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Gets news item id.
     *
     * @return news item id
     */
    @ParcelProperty("newsItemId")
    public long getNewsItemId() {
        return newsItemId;
    }

    /**
     * Set news item id
     *
     * @param newsItemId news item id
     */
    @ParcelProperty("newsItemId")
    public void setNewsItemId(long newsItemId) {
        this.newsItemId = newsItemId;
    }

    /**
     * Gets message.
     *
     * @return String
     */
    @ParcelProperty("message")
    public String getMessage() {
        return message;
    }

    /**
     * Sets message
     *
     * @param message String
     */
    @ParcelProperty("message")
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Gets Read At date.
     *
     * @return {@link Date}
     */
    @ParcelProperty("readAt")
    public Date getReadAt() {
        return readAt;
    }

    /**
     * Sets Read At.
     * @param readAt Read at date
     */
    @ParcelProperty("readAt")
    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    /**
     * Gets Title.
     *
     * @return String
     */
    @ParcelProperty("title")
    public String getTitle() {
        return title;
    }

    /**
     * Sets Title.
     *
     * @param title News Item Title
     */
    @ParcelProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

}
