package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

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

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface RewardRepositoryType extends NomNomRepositoryType {
    /**
     * Method to return the account status of the user
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return contains the information from the loyalty account
     * @throws Exception exception thrown from server
     */
    LoyaltyAccount accountStatus(DataOrigin origin) throws Exception;

    /**
     * Method to return the tiers of the reward program
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return list of tiers
     * @throws Exception exception thrown on failure
     */
    List<LoyaltyTier> availableTiers(DataOrigin origin) throws Exception;

    /**
     * Method to return History of user's rewards
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return List of user's loyalty transactions
     * @throws Exception exception thrown from server
     */
    List<LoyaltyTransaction> accountHistory(DataOrigin origin) throws Exception;

    /**
     * Method to return History of user's checkin history
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return List of store user has checked in
     * @throws Exception exception thrown from server
     */
    List<StoreCheckIn> checkInHistory(DataOrigin origin) throws Exception;

    /**
     * Method to return the rewards available to the user
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return list of available rewards
     * @throws Exception exception thrown from server
     */
    List<LoyaltyReward> availableRewards(DataOrigin origin) throws Exception;

    /**
     * Method to return information about the rewards available to the user
     *
     * @param origin         the different origin to get data from, according to how
     *                       this repository provider implements it
     * @return information about the available rewards
     * @throws Exception exception thrown from server
     */
    LoyaltyRewardsInfo availableRewardsInfo(DataOrigin origin) throws Exception;


    /**
     * Method to create a redemption of a loyalty reward
     *
     * @param reward selected reward
     * @return Object represents created redemption
     * @throws Exception exception thrown from server
     */
    LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception;

    /**
     * Method to create a redemption of a loyalty reward
     *
     * @param reward to submit to server
     * @return Object represents created redemption
     * @throws Exception exception thrown from server
     */
    LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward reward) throws Exception;

    /**
     * Method to create a redemption of a loyalty reward at a store
     *
     * @param reward selected reward
     * @param store  store the reward is redeemed at
     * @return Object represents created redemption
     * @throws Exception exception thrown from server
     */
    LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward, Store store) throws Exception;

    /**
     * Method to apply coupon to user's account
     *
     * @param couponCode code of promo to apply to account
     * @return indicates if operation was successful
     * @throws Exception exception thrown from server
     */
    boolean applyCoupon(String couponCode) throws Exception;

    /**
     * Method to return user offers
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return offers that are available to user
     * @throws Exception exception thrown from server
     */
    UserOffers getUserOffers(DataOrigin origin) throws Exception;

    /**
     * Method to mark a reward as read
     *
     * @param reward reward to mark as read
     * @return indicates if operation was successful
     * @throws Exception if not successful
     */
    boolean markAsRead(LoyaltyReward reward) throws Exception;

    /**
     * Method to return user information related to the given LoyaltyRedemptionID.
     *
     * @param redemptionId id to fetch information from
     * @return redemption data relative to provided id
     * @throws Exception if not successful
     */
    LoyaltyRedemption getLoyaltyRedemptionForId(long redemptionId) throws Exception;

    /**
     * Method to return all redemptions
     *
     * @param origin the different origin to get data from, according to how
     *               this repository provider implements it
     * @return Object that represents all redeemable loyalty rewards
     * @throws Exception if not successful
     */
    List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin origin) throws Exception;
}
