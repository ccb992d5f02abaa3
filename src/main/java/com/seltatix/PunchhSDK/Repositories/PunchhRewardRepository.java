/*
 * Implements loyalty data for the punchh provider: account status, history, rewards, redemptions,
 * check-ins, offers and tiers. Most reads take a DataOrigin. CachedData returns persisted data;
 * other origins fetch with the provider token, convert to core models, persist, and for some
 * methods broadcast an update. Rewards are taken from the account status, so the reward methods
 * trigger the same fetch, persist and broadcast as accountStatus. Redemptions are stored locally
 * and later matched against cached metadata redeemables or queried by redeemable id. Tiers are
 * replaced wholesale by a static method.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRewardsInfo;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreCheckIn;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Repositories.AbstractRewardRepository;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Models.PunchhAccountHistory;
import com.seltatix.PunchhSDK.Models.PunchhCheckIn;
import com.seltatix.PunchhSDK.Models.PunchhMembershipLevel;
import com.seltatix.PunchhSDK.Services.PunchhCheckInService;
import com.seltatix.PunchhSDK.Services.PunchhOffersService;
import com.seltatix.PunchhSDK.Services.PunchhRewardService;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class PunchhRewardRepository extends AbstractRewardRepository implements PunchhRepositoryType {

    @Override
    public boolean markAsRead(LoyaltyReward loyaltyReward) throws Exception {
        // The reward id goes in the second id array with null news ids. The local reward is
        // updated even when the service reports failure.
        boolean success = PunchhOffersService.markAsRead(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), null, new long[]{loyaltyReward.getRewardId()}, PunchhConstants.PunchhEventType.ReadThroughApp);
        updateLoyaltyReward(loyaltyReward);
        return success;
    }

    @Override
    public List<LoyaltyTransaction> accountHistory(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            return loadPersistedLoyaltyTransaction();
        } else {
            List<PunchhAccountHistory> accountHistoryList = PunchhRewardService.getAccountHistory(UserService.sharedInstance().
                    getUserToken(getRepositoryProviderName()));

            List<LoyaltyTransaction> loyaltyTransactions = new ArrayList<>();
            // Produces one transaction per history entry, in service order. Unlike accountStatus,
            // this refresh is persisted without a broadcast.
            for (PunchhAccountHistory history : accountHistoryList) {
                loyaltyTransactions.add(history.toLoyaltyTransaction());
            }
            persistAccountHistory(loyaltyTransactions);
            return loyaltyTransactions;
        }
    }

    @Override
    public LoyaltyAccount accountStatus(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            return loadPersistedAccount();
        } else {
            // The same origin is passed to availableTiers, and its result is used when converting
            // the balance into an account.
            LoyaltyAccount account = PunchhRewardService.getAccountBalance(UserService
                    .sharedInstance().getUserToken(getRepositoryProviderName())).toLoyaltyAccount(availableTiers(dataOrigin));
            // This stamp becomes the timestamp that availableRewardsInfo reports for the rewards.
            account.setUpdateTime(System.currentTimeMillis());

            persistAccount(account);

            // Sent only after persisting, so listeners reading cached data see the new account.
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountStatusUpdated);
            return account;
        }
    }

    @Override
    public boolean applyCoupon(String promoCode) throws Exception {
        // Returns the service result as is; no local state is touched.
        return PunchhRewardService.applyCoupon(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), promoCode);
    }

    public static void persistLoyaltyTiers(List<PunchhMembershipLevel> punchhMembershipLevels) {
        // A null list leaves stored tiers untouched. A non-null list, even an empty one, replaces
        // them all; an empty list leaves no tiers stored.
        if (punchhMembershipLevels != null) {
            // Two mapping passes: service levels to core tiers, then core tiers to Realm objects.
            List<LoyaltyTier> loyaltyTiers = Observable.from(punchhMembershipLevels)
                    .map(new Func1<PunchhMembershipLevel, LoyaltyTier>() {
                        @Override
                        public LoyaltyTier call(PunchhMembershipLevel punchhMembershipLevel) {
                            return punchhMembershipLevel.toLoyaltyTier();
                        }
                    }).toList().toBlocking().single();
            List<RealmLoyaltyTier> tiers = Observable.from(loyaltyTiers)
                    .map(new Func1<LoyaltyTier, RealmLoyaltyTier>() {
                        @Override
                        public RealmLoyaltyTier call(LoyaltyTier loyaltyTier) {
                            return new RealmLoyaltyTier(loyaltyTier);
                        }
                    }).toList().toBlocking().single();
            Realm realm = Realm.getDefaultInstance();
            // Deleting and inserting inside one transaction makes the replacement commit as a
            // single change.
            realm.beginTransaction();
            realm.where(RealmLoyaltyTier.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(tiers);
            realm.commitTransaction();
            realm.close();
        }
    }

    @Override
    public List<LoyaltyReward> availableRewards(DataOrigin dataOrigin) throws Exception {
        // On a non-cached origin this performs the full account refresh, including persistence and
        // the AccountStatusUpdated broadcast.
        LoyaltyAccount loyaltyAccount = accountStatus(dataOrigin);
        List<LoyaltyReward> rewardList = loyaltyAccount.getRewards();
        return rewardList;
    }

    @Override
    public LoyaltyRewardsInfo availableRewardsInfo(DataOrigin dataOrigin) throws Exception {
        LoyaltyAccount loyaltyAccount = accountStatus(dataOrigin);
        // The update time comes from the stamp set in accountStatus on a fresh fetch, or from the
        // persisted account.
        return new LoyaltyRewardsInfo(loyaltyAccount.getRewards(), loyaltyAccount.getUpdateTime());
    }

    @Override
    public List<StoreCheckIn> checkInHistory(DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not consulted; check-ins are always fetched from the service and never
        // persisted here.
        List<PunchhCheckIn> checkInList = PunchhCheckInService.getCheckIns(UserService.sharedInstance().
                getUserToken(getRepositoryProviderName()));

        List<StoreCheckIn> data = new ArrayList<>();
        for (PunchhCheckIn checkIn : checkInList) {
            StoreCheckIn storeCheckIn = checkIn.toStoreCheckIn();
            data.add(storeCheckIn);
        }
        // Converted check-ins are handed to the store repository to update its recent stores.
        PunchhStoreRepository.updateRecentStores(data);

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountHistoryUpdated.val);
        return data;
    }

    @Override
    public LoyaltyRedemption createRedemptionUsingRedeemableId(LoyaltyRedeemableReward reward) throws Exception {
        LoyaltyRedemption loyaltyRedemption = PunchhRewardService.createRedemptionUsingRedeemableId(UserService
                .sharedInstance().getUserToken(getRepositoryProviderName()), reward.getRedeemableId()).toLoyaltyRedemption();
        // After persisting, only this overload refreshes account status from the network, which
        // also persists the account and broadcasts AccountStatusUpdated.
        persistLoyaltyRedemption(loyaltyRedemption);
        accountStatus(DataOrigin.OriginalData);
        return loyaltyRedemption;
    }

    @Override
    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward) throws Exception {
        LoyaltyRedemption loyaltyRedemption = PunchhRewardService.createRedemptionUsingRewardId(UserService
                .sharedInstance().getUserToken(getRepositoryProviderName()), reward.getRewardId()).toLoyaltyRedemption();
        // Storing the reward id as the redeemable id lets getLoyaltyRedemptionForId and
        // getAllLoyaltyRedemptions find this redemption by that id.
        loyaltyRedemption.setRedeemableId(reward.getRewardId());
        persistLoyaltyRedemption(loyaltyRedemption);
        return loyaltyRedemption;
    }

    @Override
    public LoyaltyRedemption createRedemptionUsingReward(LoyaltyReward reward, Store store) throws Exception {
        LoyaltyRedemption loyaltyRedemption = PunchhRewardService.createRedemptionUsingRewardId(UserService
                .sharedInstance().getUserToken(getRepositoryProviderName()),
                reward.getRewardId(),
                store.getStoreId(),
                store.getLatitude(),
                store.getLongitude()).toLoyaltyRedemption();
        // Same id mapping as the single-argument overload, so both paths are looked up the same
        // way.
        loyaltyRedemption.setRedeemableId(reward.getRewardId());
        persistLoyaltyRedemption(loyaltyRedemption);
        return loyaltyRedemption;
    }

    @Override
    public List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception {
        // dataOrigin is not consulted; redemptions always come from local storage, and redeemables
        // from cached metadata.
        List<LoyaltyRedemption> allRedemptionItems = loadPersistedLoyaltyRedemptions();
        List<LoyaltyRedeemableReward> redeemables = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getRedeemables();

        List<LoyaltyReward> allRewards = new ArrayList<>();
        for (LoyaltyRedemption r : allRedemptionItems) {
            // Pairs each redemption with every redeemable sharing its id, but only for Redeemable
            // status. Example: a Redeemable redemption with id 7 and one metadata redeemable 7
            // yields one reward; a second redeemable 7 in metadata yields a second reward; any
            // other status yields none.
            for(LoyaltyRedeemableReward rd : redeemables) {
                if((rd.getRedeemableId() == r.getRedeemableId()) && (r.getStatus() == LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable)) {
                    allRewards.add(new LoyaltyReward(rd, r));
                }
            }
        }
        return allRewards;
    }

    @Override
    public String getRepositoryProviderName() {
        return PunchhProviderName;
    }

    @Override
    public LoyaltyRedemption getLoyaltyRedemptionForId(long redeemableId) throws Exception {
        // Matches the stored redeemableId field and the status string "redeemable"; when several
        // match, the first result is used.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmLoyaltyRedemption> results = realm
                .where(RealmLoyaltyRedemption.class)
                .equalTo("redeemableId", redeemableId)
                .equalTo("status", "redeemable")
                .findAll();

        LoyaltyRedemption loyaltyRedemption = null;
        // No match returns null.
        if (!results.isEmpty()) {
            RealmLoyaltyRedemption realmLoyaltyRedemptionResult = results.get(0);
            // Conversion happens before the Realm is closed, since managed Realm objects cannot be
            // read after their instance closes.
            loyaltyRedemption = realmLoyaltyRedemptionResult.loyaltyRedemption();
        }
        realm.close();
        return loyaltyRedemption;
    }

    @Override
    public UserOffers getUserOffers(DataOrigin dataOrigin) throws Exception {
        // Cached offers are returned without a broadcast; only the fresh path notifies listeners.
        if (dataOrigin == DataOrigin.CachedData) {
            return loadPersistedUserOffers();
        } else {
            UserOffers userOffers =
                    PunchhOffersService.getUserOffers(UserService.sharedInstance().
                            getUserToken(getRepositoryProviderName())).toUserOffers();
            // Persisted before the UserOffersUpdated broadcast, so listeners can read the new
            // offers from cache.
            persistUserOffers(userOffers);
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.UserOffersUpdated);
            return userOffers;
        }
    }
}
