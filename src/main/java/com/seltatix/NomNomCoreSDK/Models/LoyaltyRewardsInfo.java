/*
 * Pairs a list of loyalty rewards with an updatedTime long; both fields are final and set only in
 * the constructor.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.List;

public class LoyaltyRewardsInfo {

    public final List<LoyaltyReward> rewards;
    public final long updatedTime;

    public LoyaltyRewardsInfo(List<LoyaltyReward> rewards, long updatedTime) {
        this.rewards = rewards;
        this.updatedTime = updatedTime;
    }
}
