/*
 * Holds a loyalty account snapshot: its status, lifetime, pending and redeemable points as
 * doubles, goal and progress points as ints, and the tier as a code and label and as a LoyaltyTier
 * object. It also keeps a list of rewards and an update time. It is a plain mutable holder with no
 * logic or parceling.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Enums.LoyaltyAccountStatus;

import java.util.List;

/**
 * The model for a loyalty account
 */

public class LoyaltyAccount {
    private LoyaltyAccountStatus accountStatus;
    private double lifetimePoints;
    private double pendingPoints;
    private double redeemablePoints;
    private int tierCode;
    private String tierLabel;
    /**
     * Kept apart from tierCode and tierLabel, and no setter updates the others.
     */
    private LoyaltyTier currentTier;
    private List<LoyaltyReward> rewards;
    private int goalPoints;
    private int progressPoints;
    private long updateTime;

    public LoyaltyAccountStatus getAccountStatus() {
        return accountStatus;
    }

    public LoyaltyTier getCurrentTier() {
        return currentTier;
    }

    public int getGoalPoints() {
        return goalPoints;
    }

    public double getLifetimePoints() {
        return lifetimePoints;
    }

    public double getPendingPoints() {
        return pendingPoints;
    }

    public int getProgressPoints() {
        return progressPoints;
    }

    public double getRedeemablePoints() {
        return redeemablePoints;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it show up in this account.
     */
    public List<LoyaltyReward> getRewards() {
        return rewards;
    }

    public int getTierCode() {
        return tierCode;
    }

    public String getTierLabel() {
        return tierLabel;
    }

    /**
     * Returned as stored; nothing here fixes its unit.
     */
    public long getUpdateTime() {
        return updateTime;
    }

    public void setAccountStatus(LoyaltyAccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }

    public void setCurrentTier(LoyaltyTier currentTier) {
        this.currentTier = currentTier;
    }

    public void setGoalPoints(int goalPoints) {
        this.goalPoints = goalPoints;
    }

    public void setLifetimePoints(double lifetimePoints) {
        this.lifetimePoints = lifetimePoints;
    }

    public void setPendingPoints(double pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public void setProgressPoints(int progressPoints) {
        this.progressPoints = progressPoints;
    }

    public void setRedeemablePoints(double redeemablePoints) {
        this.redeemablePoints = redeemablePoints;
    }

    public void setRewards(List<LoyaltyReward> rewards) {
        this.rewards = rewards;
    }

    public void setTierCode(int tierCode) {
        this.tierCode = tierCode;
    }

    public void setTierLabel(String tierLabel) {
        this.tierLabel = tierLabel;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
