/*
 * Holds a loyalty program's settings as Gson maps them from a JSON object, one field per key named
 * in each @SerializedName, and converts them into the core LoyaltyProgram model. The getters and
 * setters only read and write fields, with no checks, so a returned list is the stored list object
 * itself. toLoyaltyProgram is the one method with logic. It copies a chosen subset of values,
 * turns each PunchhRedeemable into a LoyaltyRedeemableReward, and converts the base redeemable
 * into its core form.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PunchhProgramMeta {
    /**
     * Gson leaves a field alone when its key is missing from the JSON, so a String, list or object
     * field stays null and an int, double or boolean field stays 0, 0.0 or false.
     */
    @SerializedName("name")
    private String programName;
    @SerializedName("app_disclaimer")
    private String appDisclaimer;
    @SerializedName("beacon_uuid")
    private String beaconUuid;
    @SerializedName("terms_and_conditions_url")
    private String termsAndConditionsUrl;
    @SerializedName("checkins_earn")
    private String checkInsEarn;
    @SerializedName("support_email_address")
    private String supportEmailAddress;
    @SerializedName("earning_disclaimer")
    private String earningDisclaimer;
    @SerializedName("facebook_signup_incentive_text")
    private String facebookSignupIncentiveText;
    @SerializedName("android_ga_code")
    private String androidGaCode;
    /**
     * The default search radius is stored as a String, and nothing in this class parses it as a
     * number.
     */
    @SerializedName("default_map_search_radius")
    private String defaultSearchRadius;
    /**
     * Because an int cannot hold null, a business id of 0 may mean the key was absent rather than
     * a real id of zero.
     */
    @SerializedName("business_id")
    private int businessId;
    @SerializedName("visits_per_card")
    private int visitsPerCard;
    /**
     * The gift card limits are doubles. toLoyaltyProgram passes this minimum and the
     * max_gift_card_balance value below to the program's minimum and maximum gift card amounts.
     */
    @SerializedName("gift_card_minimum_transaction_amount")
    private double giftCardMinimumAmount;
    /**
     * Locations, membership levels, gift card designs, profile field questions, name, business id
     * and visits per card stay only on this object, because toLoyaltyProgram does not carry them
     * over.
     */
    @SerializedName("locations")
    private List<PunchhLocation> locations;
    @SerializedName("membership_levels")
    private List<PunchhMembershipLevel> membershipLevels;
    @SerializedName("gift_card_designs")
    private List<PunchhGiftCardDesign> giftCardDesigns;
    @SerializedName("faq_url")
    private String faqUrl;
    /**
     * This list is the source of the LoyaltyProgram's redeemables, but toLoyaltyProgram reads it
     * from its argument, not from the receiver.
     */
    @SerializedName("redeemables")
    private List<PunchhRedeemable> redeemables;
    @SerializedName("profile_field_questions")
    private List<PunchhProfileFieldQuestion> profileFieldQuestions;
    @SerializedName("maximum_rating_in_feedback")
    private int maximumRatingInFeedback;
    @SerializedName("allow_rating_in_feedback")
    private boolean allowRatingInFeedback;
    @SerializedName("max_gift_card_balance")
    private double maxGiftCardBalance;
    @SerializedName("privacy_url")
    private String privacyUrl;
    /**
     * Four free-text slots that toLoyaltyProgram copies unchanged into the program's misc1 to
     * misc4, taken from the receiver.
     */
    @SerializedName("misc1")
    private String misc1;
    @SerializedName("misc2")
    private String misc2;
    @SerializedName("misc3")
    private String misc3;
    @SerializedName("misc4")
    private String misc4;

    /**
     * A single nested object rather than a list, unlike redeemables. toLoyaltyProgram reads it
     * from its argument and converts it with toLoyaltyBaseRedeemable.
     */
    @SerializedName("base_redeemable")
    private PunchhBaseRedeemable baseRedeemable;

    public String getAndroidGaCode() {
        return this.androidGaCode;
    }

    public String getAppDisclaimer() {
        return this.appDisclaimer;
    }

    public PunchhBaseRedeemable getBaseRedeemable() {
        return baseRedeemable;
    }

    public String getBeaconUUID() {
        return this.beaconUuid;
    }

    public int getBusinessId() {
        return this.businessId;
    }

    public String getCheckInsEarn() {
        return this.checkInsEarn;
    }

    public String getDefaultSearchRadius() {
        return this.defaultSearchRadius;
    }

    public String getEarningDisclaimer() {
        return this.earningDisclaimer;
    }

    public String getFaqUrl() {
        return this.faqUrl;
    }

    public String getFbSignUpIncentiveTest() {
        return this.facebookSignupIncentiveText;
    }

    public List<PunchhGiftCardDesign> getGiftCardDesigns() {
        return this.giftCardDesigns;
    }

    public double getGiftCardMinimumAmount() {
        return this.giftCardMinimumAmount;
    }

    public List<PunchhLocation> getLocations() {
        return this.locations;
    }

    public double getMaxGiftCardBalance() {
        return this.maxGiftCardBalance;
    }

    public int getMaximumRatingInFeedback() {
        return this.maximumRatingInFeedback;
    }

    public List<PunchhMembershipLevel> getMembershipLevels() {
        return this.membershipLevels;
    }

    public String getMisc1() {
        return this.misc1;
    }

    public String getMisc2() {
        return this.misc2;
    }

    public String getMisc3() {
        return this.misc3;
    }

    public String getMisc4() {
        return this.misc4;
    }

    public String getName() {
        return this.programName;
    }

    public String getPrivacyUrl() {
        return this.privacyUrl;
    }

    public List<PunchhProfileFieldQuestion> getPunchhProfileFieldQuestions() {
        return this.profileFieldQuestions;
    }

    public List<PunchhRedeemable> getRedeemables() {
        return this.redeemables;
    }

    public String getSupportEmailAddress() {
        return this.supportEmailAddress;
    }

    public String getTermsAndConditionsUrl() {
        return this.termsAndConditionsUrl;
    }

    public int getVisitsPerCard() {
        return this.visitsPerCard;
    }

    public boolean isAllowRatingInFeedback() {
        return this.allowRatingInFeedback;
    }

    public void setAllowRatingInFeedback(boolean allowRatingInFeedback) {
        this.allowRatingInFeedback = allowRatingInFeedback;
    }

    public void setAndroidGaCode(String androidGaCode) {
        this.androidGaCode = androidGaCode;
    }

    public void setAppDisclaimer(String appDisclaimer) {
        this.appDisclaimer = appDisclaimer;
    }

    public void setBaseRedeemable(PunchhBaseRedeemable baseRedeemable) {
        this.baseRedeemable = baseRedeemable;
    }

    public void setBeaconUUID(String beaconUUID) {
        this.beaconUuid = beaconUUID;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setCheckInsEarn(String checkInsEarn) {
        this.checkInsEarn = checkInsEarn;
    }

    public void setDefaultSearchRadius(String defaultSearchRadius) {
        this.defaultSearchRadius = defaultSearchRadius;
    }

    public void setEarningDisclaimer(String earningDisclaimer) {
        this.earningDisclaimer = earningDisclaimer;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public void setFbSignUpIncentiveTest(String fbSignUpIncentiveTest) {
        this.facebookSignupIncentiveText = fbSignUpIncentiveTest;
    }

    public void setGiftCardDesigns(List<PunchhGiftCardDesign> giftCardDesigns) {
        this.giftCardDesigns = giftCardDesigns;
    }

    public void setGiftCardMinimumAmount(double giftCardMinimumAmount) {
        this.giftCardMinimumAmount = giftCardMinimumAmount;
    }

    public void setLocations(List<PunchhLocation> locations) {
        this.locations = locations;
    }

    public void setMaxGiftCardBalance(double maxBalance) {
        this.maxGiftCardBalance = maxBalance;
    }

    public void setMaximumRatingInFeedback(int maximumRatingInFeedback) {
        this.maximumRatingInFeedback = maximumRatingInFeedback;
    }

    public void setMembershipLevels(List<PunchhMembershipLevel> membershipLevels) {
        this.membershipLevels = membershipLevels;
    }

    public void setMisc1(String misc1) {
        this.misc1 = misc1;
    }

    public void setMisc2(String misc2) {
        this.misc2 = misc2;
    }

    public void setMisc3(String misc3) {
        this.misc3 = misc3;
    }

    public void setMisc4(String misc4) {
        this.misc4 = misc4;
    }

    public void setName(String name) {
        this.programName = name;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public void setPunchhProfileFieldQuestions(List<PunchhProfileFieldQuestion> profileFieldQuestions) {
        this.profileFieldQuestions = profileFieldQuestions;
    }

    public void setRedeemables(List<PunchhRedeemable> redeemables) {
        this.redeemables = redeemables;
    }

    public void setSupportEmailAddress(String supportEmailAddress) {
        this.supportEmailAddress = supportEmailAddress;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public void setVisitsPerCard(int visitsPerCard) {
        this.visitsPerCard = visitsPerCard;
    }

    /**
     * Builds a new LoyaltyProgram from two objects. The gift card limits, feedback rating
     * settings, the four misc values and the terms URL come from this object. The redeemables,
     * privacy URL, base redeemable and both disclaimers come from programMetaResponse. Calling
     * meta.toLoyaltyProgram(meta) makes both sources the same object. Any program property not set
     * below keeps whatever value a new LoyaltyProgram starts with.
     */
    public LoyaltyProgram toLoyaltyProgram(PunchhProgramMeta programMetaResponse) {
        LoyaltyProgram program = new LoyaltyProgram();
        // The names change on the way across: gift_card_minimum_transaction_amount becomes the
        // minimum gift card amount, and max_gift_card_balance becomes the maximum.
        program.setMinimumGiftCardAmount(getGiftCardMinimumAmount());
        program.setMaximumGiftCardAmount(getMaxGiftCardBalance());
        program.setAllowRatingInFeedback(isAllowRatingInFeedback());
        program.setMaximumRatingInFeedback(getMaximumRatingInFeedback());
        program.setMisc1(getMisc1());
        program.setMisc2(getMisc2());
        program.setMisc3(getMisc3());
        program.setMisc4(getMisc4());
        // Each redeemable is mapped in list order through toLoyaltyRedeemableReward and gathered
        // by toList. toList emits one list even for an empty source, so three redeemables give a
        // three-element list in the same order and none gives an empty list. Nothing here switches
        // to a scheduler, so toBlocking completes on the calling thread.
        List<LoyaltyRedeemableReward> redeemables = Observable.from(programMetaResponse.getRedeemables()).map(new Func1<PunchhRedeemable, LoyaltyRedeemableReward>() {
            @Override
            public LoyaltyRedeemableReward call(PunchhRedeemable punchhRedeemable) {
                return punchhRedeemable.toLoyaltyRedeemableReward();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyRedeemableReward>());
        program.setRedeemables(redeemables);
        program.setPrivacyUrl(programMetaResponse.getPrivacyUrl());
        program.setTermsAndConditionsUrl(getTermsAndConditionsUrl());
        // This reads the argument's base redeemable directly, so it must be non-null here or the
        // call throws a NullPointerException.
        program.setBaseRedeemable(programMetaResponse.getBaseRedeemable().toLoyaltyBaseRedeemable());
        program.setAppDisclaimer(programMetaResponse.getAppDisclaimer());
        program.setEarningDisclaimer(programMetaResponse.getEarningDisclaimer());
        return program;
    }
}
