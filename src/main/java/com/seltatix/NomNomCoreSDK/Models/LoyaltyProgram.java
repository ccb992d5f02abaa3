/*
 * Mutable bean holding the settings of a loyalty program: disclaimer texts, feedback rating
 * options, gift card amount limits, policy links, four free-form strings, the list of redeemable
 * rewards and an update time. Each getter and setter reads or assigns its field directly, with no
 * checks or conversion. The empty constructor leaves every field at its Java default, so strings,
 * the base redeemable and the list stay null, numbers stay zero and the flag stays false until
 * set.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.List;

public class LoyaltyProgram {

    private String appDisclaimer;
    private boolean allowRatingInFeedback;
    /**
     * Stored by reference: setBaseRedeemable keeps the caller's instance, so edits made through
     * either handle are shared.
     */
    private LoyaltyBaseRedeemable baseRedeemable;
    private String earningDisclaimer;
    /**
     * Minimum and maximum gift card amounts are held as doubles and set independently; no code
     * here compares one against the other.
     */
    private double maximumGiftCardAmount;
    private int maximumRatingInFeedback;
    private double minimumGiftCardAmount;
    private String misc1;
    private String misc2;
    private String misc3;
    private String misc4;
    private String privacyUrl;
    private List<LoyaltyRedeemableReward> redeemables;
    private String termsAndConditionsUrl;
    /**
     * Update time is a raw long; no unit or conversion is applied here.
     */
    private long updateTime;


    public LoyaltyProgram() {

    }

    public String getAppDisclaimer() {
        return appDisclaimer;
    }

    public void setAppDisclaimer(String appDisclaimer) {
        this.appDisclaimer = appDisclaimer;
    }

    public boolean isAllowRatingInFeedback() {
        return allowRatingInFeedback;
    }

    public void setAllowRatingInFeedback(boolean allowRatingInFeedback) {
        this.allowRatingInFeedback = allowRatingInFeedback;
    }

    public LoyaltyBaseRedeemable getBaseRedeemable() {
        return baseRedeemable;
    }

    public void setBaseRedeemable(LoyaltyBaseRedeemable baseRedeemable) {
        this.baseRedeemable = baseRedeemable;
    }

    public String getEarningDisclaimer() {
        return earningDisclaimer;
    }

    public void setEarningDisclaimer(String earningDisclaimer) {
        this.earningDisclaimer = earningDisclaimer;
    }

    public double getMaximumGiftCardAmount() {
        return maximumGiftCardAmount;
    }

    public void setMaximumGiftCardAmount(double maximumGiftCardAmount) {
        this.maximumGiftCardAmount = maximumGiftCardAmount;
    }

    public int getMaximumRatingInFeedback() {
        return maximumRatingInFeedback;
    }

    public void setMaximumRatingInFeedback(int maximumRatingInFeedback) {
        this.maximumRatingInFeedback = maximumRatingInFeedback;
    }

    public double getMinimumGiftCardAmount() {
        return minimumGiftCardAmount;
    }

    public void setMinimumGiftCardAmount(double minimumGiftCardAmount) {
        this.minimumGiftCardAmount = minimumGiftCardAmount;
    }

    public String getMisc1() {
        return misc1;
    }

    public void setMisc1(String misc1) {
        this.misc1 = misc1;
    }

    public String getMisc2() {
        return misc2;
    }

    public void setMisc2(String misc2) {
        this.misc2 = misc2;
    }

    public String getMisc3() {
        return misc3;
    }

    public void setMisc3(String misc3) {
        this.misc3 = misc3;
    }

    public String getMisc4() {
        return misc4;
    }

    public void setMisc4(String misc4) {
        this.misc4 = misc4;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public List<LoyaltyRedeemableReward> getRedeemables() {
        return redeemables;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later additions or removals made to it
     * show through getRedeemables; passing null makes the getter return null.
     */
    public void setRedeemables(List<LoyaltyRedeemableReward> redeemables) {
        this.redeemables = redeemables;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
