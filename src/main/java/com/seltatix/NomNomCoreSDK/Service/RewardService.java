/*
 * Thin front for loyalty and rewards operations. Each method passes its arguments, including the
 * DataOrigin choice of cached or fresh data, straight to the RewardRepositoryType given to
 * configure and returns the repository's result or exception unchanged. The single instance is
 * created by the first configure call and is null before that.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRewardsInfo;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreCheckIn;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.RewardRepositoryType;

import java.util.List;

import timber.log.Timber;

public class RewardService implements NomNomServiceType {

    /**
     * Stays null until configure runs, so sharedInstance can return null.
     */
    private static RewardService instance;
    private RewardRepositoryType repository;

    public static void configure(RewardRepositoryType repository) {
        // Later configure calls only log an error; the repository from the first call stays in
        // use.
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new RewardService(repository);
    }

    public static RewardService sharedInstance() {
        return instance;
    }

    private RewardService(RewardRepositoryType repository) {
        this.repository = repository;
    }

    public List<LoyaltyTransaction> getAccountHistory(DataOrigin dataOrigin) throws Exception {
        return  repository.accountHistory(dataOrigin);
    }

    public LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception {
        return repository.accountStatus(dataOrigin);
    }

    public List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception {
        return  repository.availableTiers(dataOrigin);
    }

    public List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception {
        return  repository.getAllLoyaltyRedemptions(dataOrigin);
    }

    public List<LoyaltyReward> getAvailableRewards(DataOrigin dataOrigin) throws Exception {
        return  repository.availableRewards(dataOrigin);
    }

    public LoyaltyRewardsInfo getAvailableRewardsInfo(DataOrigin dataOrigin) throws Exception {
        return  repository.availableRewardsInfo(dataOrigin);
    }

    public List<StoreCheckIn> getCheckInHistory(DataOrigin dataOrigin) throws Exception {
        return repository.checkInHistory(dataOrigin);
    }

    /**
     * Redemption without a store; the overload taking a Store forwards to the repository's
     * two-argument variant.
     */
    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception {
        return repository.createRedemptionUsingReward(reward);
    }
    public LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward reward) throws Exception {
        return repository.createRedemptionUsingRedeemableId(reward);
    }
    /**
     * Looks up an existing redemption by its numeric id through the repository.
     */
    public LoyaltyRedemption getLoyaltyRedemptionForId(long rewardId) throws Exception {
        return repository.getLoyaltyRedemptionForId(rewardId);
    }
    public boolean markAsRead(LoyaltyReward loyaltyReward) throws  Exception{
        return repository.markAsRead(loyaltyReward);
    }

    public UserOffers getUserOffers(DataOrigin dataOrigin) throws  Exception{
        return repository.getUserOffers(dataOrigin);
    }
    public boolean applyCoupon(String couponCode) throws Exception{
        return repository.applyCoupon(couponCode);
    }

    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward, Store store) throws Exception {
        return repository.createRedemptionUsingReward(reward, store);
    }

    /**
     * Clears the repository's persisted user data.
     */
    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }
}
