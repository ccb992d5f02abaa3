/*
 * Holds one feedback submission as a plain bean. The no-argument constructor leaves every value
 * unset, setters fill them, and getters read them back with no checks or derived state.
 */
package com.seltatix.PunchhSDK.Models;

/**
 * The feedback sent to Punchh: a rating and message about a check-in or redemption.
 */
public class PunchhFeedback {
    /**
     * Unset fields keep Java defaults: 0 for rating, check-in id and fbId, null for the message
     * and redemption id, and false for republishable.
     */
    private int rating;
    private String feedbackMsg;
    private int checkInId;
    /**
     * The redemption id is a String while the check-in id is an int, so the two are not
     * interchangeable.
     */
    private String redemptionId;
    private int fbId;
    private boolean republishable;

    public PunchhFeedback() {
    }

    public int getRating() {
        return rating;
    }

    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public int getCheckInId() {
        return checkInId;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public int getFbId() {
        return fbId;
    }

    public boolean isRepublishable() {
        return republishable;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setFeedbackMsg(String feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }

    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setRedemptionId(String redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setFbId(int fbId) {
        this.fbId = fbId;
    }

    public void setRepublishable(boolean republishable) {
        this.republishable = republishable;
    }
}
