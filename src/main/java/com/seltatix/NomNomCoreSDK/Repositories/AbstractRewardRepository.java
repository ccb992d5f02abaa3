/*
 * Stores loyalty data for subclasses in the default Realm: the account and its rewards, tiers,
 * redemptions, transaction history, and user offers made of rewards, news items and coupons.
 * Readers copy rows into plain models and close their Realm instance before returning. Most
 * writers clear a table and insert the converted list in one transaction, and some then broadcast
 * a typed notification. getAllLoyaltyRedemptions joins stored redemptions with redeemables from
 * cached metadata. The RealmNewsItem table is also written by AbstractNewsRepository, so offers
 * written here and news written there replace each other.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCoupon;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTier;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmLoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmNewsItem;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.RewardRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public abstract class AbstractRewardRepository implements RewardRepositoryType {

    @Override
    public List<LoyaltyTier> availableTiers(DataOrigin dataOrigin) throws Exception {
        return loadPersistedLoyalTiers();
    }

    @Override
    public List<LoyaltyReward> getAllLoyaltyRedemptions(DataOrigin dataOrigin) throws Exception {
        // A redemption and a cached redeemable form a LoyaltyReward when their redeemable ids
        // match and the redemption status is Redeemable. Example: a Redeemable redemption for id 7
        // and a redeemable with id 7 give one reward; the same redemption with any other status
        // gives none. Metadata is always read with CachedData, whatever dataOrigin says.
        List<LoyaltyRedemption> loyaltyRedemptions = loadPersistedLoyaltyRedemptions();
        List<LoyaltyRedeemableReward> loyaltyRedeemableRewardList = MetaDataService.sharedInstance()
                .fetchMetaData(DataOrigin.CachedData).getRedeemables();
        List<LoyaltyReward> loyaltyRewardList = new ArrayList<>();
        for (LoyaltyRedemption redemption : loyaltyRedemptions) {
            for (LoyaltyRedeemableReward redeemableReward : loyaltyRedeemableRewardList) {
                if (redeemableReward.getRedeemableId() == redemption.getRedeemableId() && redemption.getStatus() == LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable)
                    loyaltyRewardList.add(new LoyaltyReward(redeemableReward, redemption));
            }
        }
        return loyaltyRewardList;
    }

    @Override
    public LoyaltyRedemption getLoyaltyRedemptionForId(long redeemID) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        // Status is matched as the lower-cased enum name, so Redeemable is looked up as
        // "redeemable"; stored rows must use that spelling to be found.
        RealmResults<RealmLoyaltyRedemption> loyaltyRedemptionRealmResults = realm.where(RealmLoyaltyRedemption.class)
                .equalTo("redeemableId", redeemID).equalTo("status", LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable.name()
                        .toLowerCase()).findAll();
        LoyaltyRedemption loyaltyRedemption = null;
        // Takes the first result when several rows qualify and returns null when none do;
        // conversion happens before close so the row is still readable.
        if (!loyaltyRedemptionRealmResults.isEmpty()) {
            loyaltyRedemption = loyaltyRedemptionRealmResults.get(0).loyaltyRedemption();
        }
        realm.close();
        return loyaltyRedemption;
    }

    protected LoyaltyAccount loadPersistedAccount() {
        Realm realm = Realm.getDefaultInstance();

        // Looks up the row whose accountId equals 1; returns null when no account is stored.
        RealmLoyaltyAccount realmAccount = realm.where(RealmLoyaltyAccount.class).equalTo("accountId", 1).findFirst();

        LoyaltyAccount loyaltyAccount = realmAccount != null ? realmAccount.loyaltyAccount() : null;

        realm.close();

        return loyaltyAccount;
    }

    protected List<LoyaltyTier> loadPersistedLoyalTiers() {
        Realm realm = Realm.getDefaultInstance();

        // Sorted ascending by maximumPoints, so callers receive tiers from lowest to highest cap.
        RealmResults<RealmLoyaltyTier> realmLoyaltyTiers = realm.where(RealmLoyaltyTier.class).findAll().sort("maximumPoints");

        List<LoyaltyTier> loyaltyTiers = Observable.from(realmLoyaltyTiers)
                .map(new Func1<RealmLoyaltyTier, LoyaltyTier>() {
                    @Override
                    public LoyaltyTier call(RealmLoyaltyTier realmLoyaltyTier) {
                        return realmLoyaltyTier.loyaltyTier();
                    }
                }).toList().toBlocking().single();

        realm.close();

        return loyaltyTiers;
    }

    protected List<LoyaltyRedemption> loadPersistedLoyaltyRedemptions() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<RealmLoyaltyRedemption> realmLoyaltyRedemption = realm.where(RealmLoyaltyRedemption.class).findAll();

        // An empty table gives an empty list, since toList always emits one list.
        List<LoyaltyRedemption> loyaltyRedemptions = Observable.from(realmLoyaltyRedemption)
                .map(new Func1<RealmLoyaltyRedemption, LoyaltyRedemption>() {
                    @Override
                    public LoyaltyRedemption call(RealmLoyaltyRedemption realmLoyaltyRedemption) {
                        return realmLoyaltyRedemption.loyaltyRedemption();
                    }
                }).toList().toBlocking().single();

        realm.close();

        return loyaltyRedemptions;
    }

    /**
     * Same rows that loadPersistedUserOffers reads for its rewards, returned without the news
     * items and coupons.
     */
    protected List<LoyaltyReward> loadPersistedLoyaltyRewards() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmLoyaltyReward> realmRewards = realm.where(RealmLoyaltyReward.class).findAll();

        List<LoyaltyReward> rewards = Observable.from(realmRewards)
                .map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
                    @Override
                    public LoyaltyReward call(RealmLoyaltyReward realmLoyaltyReward) {
                        return realmLoyaltyReward.loyaltyReward();
                    }
                }).toList().toBlocking().single();
        realm.close();
        return rewards;
    }

    protected List<LoyaltyTransaction> loadPersistedLoyaltyTransaction() {
        Realm realm = Realm.getDefaultInstance();

        RealmResults<RealmLoyaltyTransaction> realmLoyaltyTransactions = realm.where(RealmLoyaltyTransaction.class).findAll();

        List<LoyaltyTransaction> loyaltyTransactions = Observable.from(realmLoyaltyTransactions)
                .map(new Func1<RealmLoyaltyTransaction, LoyaltyTransaction>() {
                    @Override
                    public LoyaltyTransaction call(RealmLoyaltyTransaction realmLoyaltyTransaction) {
                        return realmLoyaltyTransaction.getLoyaltyTransaction();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyTransaction>());

        realm.close();

        return loyaltyTransactions;
    }

    protected UserOffers loadPersistedUserOffers() {
        // Reads rewards, news items and coupons on one Realm instance and bundles them; any empty
        // table contributes an empty list.
        Realm realm = Realm.getDefaultInstance();

        RealmResults<RealmLoyaltyReward> realmRewards = realm.where(RealmLoyaltyReward.class).findAll();

        List<LoyaltyReward> rewards = Observable.from(realmRewards)
                .map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
                    @Override
                    public LoyaltyReward call(RealmLoyaltyReward realmLoyaltyReward) {
                        return realmLoyaltyReward.loyaltyReward();
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<LoyaltyReward>());

        RealmResults<RealmNewsItem> realmNewsItems = realm.where(RealmNewsItem.class).findAll();

        List<NewsItem> newsItems = Observable.from(realmNewsItems)
                .map(new Func1<RealmNewsItem, NewsItem>() {
                    @Override
                    public NewsItem call(RealmNewsItem realmNewsItem) {
                        return realmNewsItem.newsItem();
                    }
                })
                .toList().toBlocking().firstOrDefault(new ArrayList<NewsItem>());

        RealmResults<RealmCoupon> realmLoyaltyCouponReward = realm.where(RealmCoupon.class).findAll();

        // Coupons are converted through RealmCoupon::toCoupon before the instance is closed below.
        List coupons = Observable.from(realmLoyaltyCouponReward)
                .map(RealmCoupon::toCoupon).toList().toBlocking().firstOrDefault(new ArrayList());


        UserOffers userOffers = new UserOffers(rewards, newsItems, coupons);

        realm.close();

        return userOffers;
    }

    /**
     * Replaces the stored account and every stored reward with the given account and its rewards
     * in one transaction, and sends no notification.
     */
    protected void persistAccount(LoyaltyAccount loyaltyAccount) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting every account row first leaves exactly the new account afterwards.
        RealmResults<RealmLoyaltyAccount> accounts = realm.where(RealmLoyaltyAccount.class).findAll();
        accounts.deleteAllFromRealm();

        // Rewards are cleared here too, so rewards from the previous account are not kept beside
        // the new ones.
        RealmResults<RealmLoyaltyReward> rewardResults = realm.where(RealmLoyaltyReward.class).findAll();
        rewardResults.deleteAllFromRealm();

        RealmLoyaltyAccount realmLoyaltyAccount = new RealmLoyaltyAccount(loyaltyAccount);
        realm.copyToRealmOrUpdate(realmLoyaltyAccount);

        List<RealmLoyaltyReward> realmRewards = Observable.from(loyaltyAccount.getRewards())
                .map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
                    @Override
                    public RealmLoyaltyReward call(LoyaltyReward loyaltyReward) {
                        return new RealmLoyaltyReward(loyaltyReward);
                    }
                })
                .toList()
                .toBlocking()
                .single();

        realm.copyToRealmOrUpdate(realmRewards);

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Replaces the whole history: transactions and redemptions are both cleared, but only the
     * given transactions are inserted, so redemptions stay empty until persistLoyaltyRedemption
     * stores some.
     */
    protected void persistAccountHistory(List<LoyaltyTransaction> transactions) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm(); // remove all existing history;

        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyTransaction> realmTransactions = Observable.from(transactions)
                .map(new Func1<LoyaltyTransaction, RealmLoyaltyTransaction>() {
                    @Override
                    public RealmLoyaltyTransaction call(LoyaltyTransaction loyaltyTransaction) {
                        return new RealmLoyaltyTransaction(loyaltyTransaction);
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<RealmLoyaltyTransaction>());

        // Plain copyToRealm is used after the clear, since no earlier transaction rows remain to
        // collide with.
        realm.copyToRealm(realmTransactions);

        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.AccountHistoryUpdated);
    }

    /**
     * Upserts one redemption and leaves the others in place, then broadcasts
     * LoyaltyRedemptionUpdated.
     */
    protected void persistLoyaltyRedemption(LoyaltyRedemption loyaltyRedemption) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new RealmLoyaltyRedemption(loyaltyRedemption));
        realm.commitTransaction();
        realm.close();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.LoyaltyRedemptionUpdated);
    }

    /**
     * Replaces all stored rewards with the given list; an empty list leaves the table empty.
     * RewardsUpdated is sent after close.
     */
    protected void persistLoyaltyRewards(List<LoyaltyReward> rewards) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyReward> realmRewards = Observable.from(rewards).map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
            @Override
            public RealmLoyaltyReward call(LoyaltyReward loyaltyReward) {
                return new RealmLoyaltyReward(loyaltyReward);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmLoyaltyReward>());


        realm.copyToRealm(realmRewards);

        realm.commitTransaction();
        realm.close();

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.RewardsUpdated);
    }

    /**
     * Rewards and news items are cleared and replaced; coupons are only upserted, so stored
     * coupons missing from the new offers remain. No notification is sent.
     */
    protected void persistUserOffers(UserOffers userOffers) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();

        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();

        List<RealmLoyaltyReward> realmRewards = Observable.from(userOffers.rewards)
                .map(new Func1<LoyaltyReward, RealmLoyaltyReward>() {
                    @Override
                    public RealmLoyaltyReward call(LoyaltyReward loyaltyReward) {
                        return new RealmLoyaltyReward(loyaltyReward);
                    }
                }).toList().toBlocking().single();

        List<RealmNewsItem> realmNewsItems = Observable.from(userOffers.notifications).map(new Func1<NewsItem, RealmNewsItem>() {
            @Override
            public RealmNewsItem call(NewsItem newsItem) {
                return new RealmNewsItem(newsItem);
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<RealmNewsItem>());

        List<RealmCoupon> reawrds = Observable.from(userOffers.coupons)
                .map(RealmCoupon::new).toList().toBlocking().firstOrDefault(new ArrayList<RealmCoupon>());

        // All three inserts share the one transaction, so the clears and writes are committed
        // together.
        realm.copyToRealmOrUpdate(realmRewards);
        realm.copyToRealmOrUpdate(realmNewsItems);
        realm.copyToRealmOrUpdate(reawrds);

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.where(RealmLoyaltyAccount.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyRedemption.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyReward.class).findAll().deleteAllFromRealm();
        realm.where(RealmLoyaltyTransaction.class).findAll().deleteAllFromRealm();
        realm.where(RealmNewsItem.class).findAll().deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Stamps one timestamp as readAt on both the stored reward matching rewardId and the given
     * object, so storage and caller hold the same instant; with no matching row only the caller's
     * object changes.
     */
    protected void updateLoyaltyReward(LoyaltyReward loyaltyReward) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        RealmLoyaltyReward realmLoyaltyReward = realm.where(RealmLoyaltyReward.class)
                .equalTo("rewardId", loyaltyReward.getRewardId())
                .findFirst();
        Date dataRead = Calendar.getInstance().getTime();
        if (realmLoyaltyReward != null) {
            realmLoyaltyReward.setReadAt(dataRead);
        }
        loyaltyReward.setReadAt(dataRead);
        realm.commitTransaction();
        realm.close();
    }
}
