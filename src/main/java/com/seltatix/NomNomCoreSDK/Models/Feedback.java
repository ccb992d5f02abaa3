/*
 * Carries one piece of feedback: a message, a rating, ids for a check-in, a redemption and the
 * feedback itself, and a flag for whether it may be republished. It is a plain mutable holder with
 * no parceling.
 */
package com.seltatix.NomNomCoreSDK.Models;

/**
 * A feedback object with a message and a rating
 */

public class Feedback {
    private String feedbackMsg;
    /**
     * A new feedback starts with rating 5, both numeric ids at 0, no redemption id, and
     * republishable false until the setters change them.
     */
    private int rating = 5;
    private int checkInId = 0;
    private String redemptionId = null;

    private int fbId = 0;
    private boolean republishable = false;


    /**
     * The message is set here, so getFeedbackMsg returns a non-null value until setFeedbackMsg is
     * given null.
     */
    public Feedback() {
        feedbackMsg = "";
    }

    public int getCheckInId() {
        return checkInId;
    }

    public int getFbId() {
        return fbId;
    }

    public String getFeedbackMsg() {
        return feedbackMsg;
    }

    public int getRating() {
        return rating;
    }

    public String getRedemptionId() {
        return redemptionId;
    }

    public boolean isRepublishable() {
        return republishable;
    }

    // setters
    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    public void setFbId(int fbId) {
        this.fbId = fbId;
    }

    public void setFeedbackMsg(String feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }

    /**
     * Any int is stored; nothing here limits the rating to a range.
     */
    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRedemptionId(String redemptionId) {
        this.redemptionId = redemptionId;
    }

    public void setRepublishable(boolean republishable) {
        this.republishable = republishable;
    }

}
