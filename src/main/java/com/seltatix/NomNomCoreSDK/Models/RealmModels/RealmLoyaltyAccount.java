/*
 * Persists a single loyalty account in Realm and turns it back into a LoyaltyAccount. The
 * converting constructor copies a LoyaltyAccount's scalar fields and stores its status enum as its
 * val string. loyaltyAccount() reverses this and also joins in data from other Realm tables: the
 * tier whose tierId matches tierCode, and every stored RealmLoyaltyReward. Both constructors give
 * each instance the fixed key kRealmLoyalAccountKey, so every account built here targets the same
 * single row.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Enums.LoyaltyAccountStatus;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import rx.Observable;
import rx.functions.Func1;

public class RealmLoyaltyAccount extends RealmObject
{
    /**
     * Primary key shared by every account row built in this class, so the table holds at most one
     * account under it.
     */
    public final static int kRealmLoyalAccountKey = 1;

    @PrimaryKey private int accountId;
    private String accountStatus;
    private double pendingPoints;
    private double lifetimePoints;
    private int tierCode;
    private String tierLabel;
    private double redeemablePoints;
    private long updateTime;
    private int goalPoints;
    private int progressPoints;

    /**
     * Realm needs a public no-argument constructor, and this one still pins the key so that a
     * blank instance targets the same row as a converted one.
     */
    public RealmLoyaltyAccount() { accountId = RealmLoyaltyAccount.kRealmLoyalAccountKey; }

    public RealmLoyaltyAccount(LoyaltyAccount account) {
        accountId = RealmLoyaltyAccount.kRealmLoyalAccountKey;

        setAccountId(RealmLoyaltyAccount.kRealmLoyalAccountKey);
        // The status is stored as its string val. When the source account has no status, the field
        // stays null instead of reading val from null.
        if (account.getAccountStatus() != null) setAccountStatus(account.getAccountStatus().val);
        setTierCode(account.getTierCode());
        setTierLabel(account.getTierLabel());
        setPendingPoints(account.getPendingPoints());
        setLifetimePoints(account.getLifetimePoints());
        setRedeemablePoints(account.getRedeemablePoints());
        setGoalPoints(account.getGoalPoints());
        setProgressPoints(account.getProgressPoints());
        setUpdateTime(account.getUpdateTime());
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    public int getGoalPoints() {
        return goalPoints;
    }

    public void setGoalPoints(int goalPoints) {
        this.goalPoints = goalPoints;
    }

    public double getLifetimePoints() {
        return lifetimePoints;
    }

    public void setLifetimePoints(double lifetimePoints) {
        this.lifetimePoints = lifetimePoints;
    }

    public double getPendingPoints() {
        return pendingPoints;
    }

    public void setPendingPoints(double pendingPoints) {
        this.pendingPoints = pendingPoints;
    }

    public int getProgressPoints() {
        return progressPoints;
    }

    public void setProgressPoints(int progressPoints) {
        this.progressPoints = progressPoints;
    }

    public double getRedeemablePoints() {
        return redeemablePoints;
    }

    public void setRedeemablePoints(double redeemablePoints) {
        this.redeemablePoints = redeemablePoints;
    }

    public int getTierCode() {
        return tierCode;
    }

    public void setTierCode(int tierCode) {
        this.tierCode = tierCode;
    }

    public String getTierLabel() {
        return tierLabel;
    }

    public void setTierLabel(String tierLabel) {
        this.tierLabel = tierLabel;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public LoyaltyAccount loyaltyAccount() {

        Realm realm = Realm.getDefaultInstance();
        // Finds the tier by matching its tierId to this account's tierCode. findFirst gives null
        // when no such tier is stored, and in that case currentTier is left unset.
        RealmLoyaltyTier realmTier = realm.where(RealmLoyaltyTier.class).equalTo("tierId", getTierCode()).findFirst();
        // Takes every reward in the table, with no filter on this account.
        RealmResults<RealmLoyaltyReward> realmRewards = realm.where(RealmLoyaltyReward.class).findAll();

        LoyaltyAccount account = new LoyaltyAccount();

        // Turns the stored string back into the enum through fromString, the reverse of the val
        // stored by the constructor.
        account.setAccountStatus(LoyaltyAccountStatus.fromString(getAccountStatus()));
        account.setTierCode(getTierCode());
        account.setTierLabel(getTierLabel());
        account.setPendingPoints(getPendingPoints());
        account.setLifetimePoints(getLifetimePoints());
        if (realmTier != null) account.setCurrentTier(realmTier.loyaltyTier());
        account.setRedeemablePoints(getRedeemablePoints());
        // The rewards are converted synchronously with toBlocking(). An empty table yields an
        // empty list, because toList emits one list even when there are no items.
        account.setRewards(Observable.from(realmRewards).map(new Func1<RealmLoyaltyReward, LoyaltyReward>() {
            @Override
            public LoyaltyReward call(RealmLoyaltyReward realmLoyaltyReward) {
                return realmLoyaltyReward.loyaltyReward();
            }
        }).toList().toBlocking().first());
        account.setGoalPoints(getGoalPoints());
        account.setProgressPoints(getProgressPoints());
        account.setUpdateTime(getUpdateTime());

        // Closed only after the tier and the rewards have been converted into plain objects,
        // because managed Realm objects can't be read once their instance is closed.
        realm.close();

        return account;
    }

}
