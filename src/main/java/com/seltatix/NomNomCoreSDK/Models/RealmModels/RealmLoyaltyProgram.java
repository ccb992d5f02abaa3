/*
 * Stores the loyalty program's settings as one Realm row and converts that row back to a
 * LoyaltyProgram. The LoyaltyProgram constructor copies the scalar settings and wraps each
 * redeemable reward in a RealmLoyaltyRedeemableReward inside a new RealmList. It also wraps the
 * base redeemable in a RealmBaseRedeemable. loyaltyProgram() runs the same mapping in reverse.
 * Both constructors set programId to 1, so every program built here targets the same row, and
 * updateTime is passed through the field directly because it has no accessors.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class RealmLoyaltyProgram extends RealmObject
{
    /**
     * Set to 1 by both constructors, so a converted program always replaces or matches the one
     * stored row rather than adding another.
     */
    @PrimaryKey
    private int programId;
    /**
     * Has no getter or setter, so only the converting constructor and loyaltyProgram() read or
     * write it.
     */
    private long updateTime;

    private double minimumGiftCardAmount;
    private double maximumGiftCardAmount;
    private boolean allowRatingInFeedback;
    private int maximumRatingInFeedback;
    private String misc1;
    private String misc2;
    private String misc3;
    private String misc4;
    /**
     * Left null by the no-argument constructor. Only the LoyaltyProgram constructor creates the
     * list, and loyaltyProgram() iterates whatever it holds.
     */
    private RealmList<RealmLoyaltyRedeemableReward> redeemables;
    private String privacyUrl;
    private String termsAndConditionsUrl;
    /**
     * A nested Realm object. The converting constructor always creates one, while loyaltyProgram()
     * checks it for null because setBaseRedeemable can store null.
     */
    private RealmBaseRedeemable baseRedeemable;
    private String appDisclaimer;
    private String earningDisclaimer;

    /**
     * Realm needs a public no-argument constructor, and programId is pinned here as well so that a
     * blank instance has the same key as a converted one.
     */
    public RealmLoyaltyProgram() { programId = 1; }

    public String getAppDisclaimer() {
        return appDisclaimer;
    }

    public void setAppDisclaimer(String appDisclaimer) {
        this.appDisclaimer = appDisclaimer;
    }

    public RealmBaseRedeemable getBaseRedeemable() {
        return baseRedeemable;
    }

    public void setBaseRedeemable(RealmBaseRedeemable baseRedeemable) {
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

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public RealmList<RealmLoyaltyRedeemableReward> getRedeemables() {
        return redeemables;
    }

    public void setRedeemables(RealmList<RealmLoyaltyRedeemableReward> redeemables) {
        this.redeemables = redeemables;
    }

    public String getTermsAndConditionsUrl() {
        return termsAndConditionsUrl;
    }

    public void setTermsAndConditionsUrl(String termsAndConditionsUrl) {
        this.termsAndConditionsUrl = termsAndConditionsUrl;
    }

    public boolean isAllowRatingInFeedback() {
        return allowRatingInFeedback;
    }

    public void setAllowRatingInFeedback(boolean allowRatingInFeedback) {
        this.allowRatingInFeedback = allowRatingInFeedback;
    }

    public RealmLoyaltyProgram(LoyaltyProgram program) {

        programId = 1;

        setMinimumGiftCardAmount(program.getMinimumGiftCardAmount());
        setMaximumGiftCardAmount(program.getMaximumGiftCardAmount());
        setAllowRatingInFeedback(program.isAllowRatingInFeedback());
        setMaximumRatingInFeedback(program.getMaximumRatingInFeedback());
        setMisc1(program.getMisc1());
        setMisc2(program.getMisc2());
        setMisc3(program.getMisc3());
        setMisc4(program.getMisc4());

        // A fresh list is installed before filling, because the field is null until it is set.
        // addAll then appends the converted rewards in their source order.
        setRedeemables(new RealmList<RealmLoyaltyRedeemableReward>());
        // The mapping runs synchronously through toBlocking(). toList emits a list even when there
        // are no rewards, so an empty source yields an empty RealmList.
        getRedeemables().addAll(Observable.from(program.getRedeemables()).map(new Func1<LoyaltyRedeemableReward, RealmLoyaltyRedeemableReward>() {
            @Override
            public RealmLoyaltyRedeemableReward call(LoyaltyRedeemableReward loyaltyRedeemableReward) {
                return new RealmLoyaltyRedeemableReward(loyaltyRedeemableReward);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmLoyaltyRedeemableReward>()));
        setPrivacyUrl(program.getPrivacyUrl());
        setTermsAndConditionsUrl(program.getTermsAndConditionsUrl());
        // The base redeemable is wrapped unconditionally here, although the reverse method allows
        // for it being absent.
        setBaseRedeemable(new RealmBaseRedeemable(program.getBaseRedeemable()));
        setAppDisclaimer(program.getAppDisclaimer());
        setEarningDisclaimer(program.getEarningDisclaimer());
        // Assigned directly because the class has no setUpdateTime.
        updateTime = program.getUpdateTime();

    }

    public LoyaltyProgram loyaltyProgram() {

        LoyaltyProgram program = new LoyaltyProgram();

        program.setMinimumGiftCardAmount(getMinimumGiftCardAmount());
        program.setMaximumGiftCardAmount(getMaximumGiftCardAmount());
        program.setAllowRatingInFeedback(isAllowRatingInFeedback());
        program.setMaximumRatingInFeedback(getMaximumRatingInFeedback());
        program.setMisc1(getMisc1());
        program.setMisc2(getMisc2());
        program.setMisc3(getMisc3());
        program.setMisc4(getMisc4());

        // Each stored reward is turned back into a plain LoyaltyRedeemableReward through
        // getLoyaltyRedeemable, keeping the list order.
        program.setRedeemables(Observable.from(getRedeemables()).map(new Func1<RealmLoyaltyRedeemableReward, LoyaltyRedeemableReward>() {
            @Override
            public LoyaltyRedeemableReward call(RealmLoyaltyRedeemableReward realmLoyaltyRedeemableReward) {
                return realmLoyaltyRedeemableReward.getLoyaltyRedeemable();
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyRedeemableReward>()));
        program.setPrivacyUrl(getPrivacyUrl());
        program.setTermsAndConditionsUrl(getTermsAndConditionsUrl());
        program.setAppDisclaimer(getAppDisclaimer());
        program.setEarningDisclaimer(getEarningDisclaimer());

        RealmBaseRedeemable realmBaseRedeemable = getBaseRedeemable();
        // When no base redeemable is stored, the program's base redeemable is simply not set.
        if (realmBaseRedeemable != null) program.setBaseRedeemable(realmBaseRedeemable.toLoyaltyRedeemable());
        program.setUpdateTime(updateTime);

        return program;
    }
}
