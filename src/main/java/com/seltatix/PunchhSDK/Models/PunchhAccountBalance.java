package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Enums.LoyaltyAccountStatus;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of the user's loyalty balance (checkins/account_balance), converted to the core
 * LoyaltyAccount. membership_level_id is the id of the user's membership level (tier);
 * account_status one of the LoyaltyAccountStatus values.
 */
public class PunchhAccountBalance {
    @SerializedName("account_status")
    public String accountStatus;

    @SerializedName("lifetime_points")
    public double lifetimePoints;

    @SerializedName("pending_points")
    public double pendingPoints;

    @SerializedName("redeemable_points")
    public double redeemablePoints;

    @SerializedName("membership_level_id")
    public int membershipLevelId;

    @SerializedName("goal_points")
    public int goalPoints;

    @SerializedName("progress_points")
    public int progressPoints;

    @SerializedName("rewards")
    public List<PunchhReward> rewards;

    /**
     * The current tier is the one of tiers whose id is the membership level id, and gives the
     * tier label; without one both stay unset. A missing rewards list gives no rewards.
     */
    public LoyaltyAccount toLoyaltyAccount(List<LoyaltyTier> tiers) {
        LoyaltyAccount account = new LoyaltyAccount();
        account.setAccountStatus(LoyaltyAccountStatus.fromString(this.accountStatus));
        account.setLifetimePoints(this.lifetimePoints);
        account.setPendingPoints(this.pendingPoints);
        account.setRedeemablePoints(this.redeemablePoints);
        account.setTierCode(this.membershipLevelId);
        if (tiers != null) {
            for (LoyaltyTier tier : tiers) {
                if (tier.getTierId() == this.membershipLevelId) {
                    account.setCurrentTier(tier);
                    account.setTierLabel(tier.getName());
                    break;
                }
            }
        }
        account.setGoalPoints(this.goalPoints);
        account.setProgressPoints(this.progressPoints);
        List<LoyaltyReward> loyaltyRewards = new ArrayList<>();
        if (this.rewards != null) {
            for (PunchhReward reward : this.rewards) {
                loyaltyRewards.add(reward.toLoyaltyReward());
            }
        }
        account.setRewards(loyaltyRewards);
        return account;
    }
}
