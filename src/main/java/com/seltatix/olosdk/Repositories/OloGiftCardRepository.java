/*
 * Stored-value gift cards for the "olo" provider are fetched, deleted and balance-checked through
 * OloUserService, and kept in a local Realm cache. Every live call uses the logged-in user's token
 * for the provider name returned by getRepositoryProviderName. fetchCards reads either the cache
 * or the service: the service path keeps only gift-card accounts, replaces the whole cache through
 * cacheCards, and then broadcasts CardsUpdated. fetchCardBalance reads one cached card by cardId
 * or asks the service for a live balance. Each Realm helper opens the default instance and closes
 * it before returning.
 */
package com.seltatix.olosdk.Repositories;

import android.text.TextUtils;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreValueCardRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.olosdk.Models.OloBillingAccount;
import com.seltatix.olosdk.Models.OloBillingBalance;
import com.seltatix.olosdk.Services.OloUserService;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class OloGiftCardRepository implements StoreValueCardRepositoryType {
    @Override
    public boolean cancelInvitation(StoreValueCardInvite storeValueCardInvite) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean checkIfValidClaimToken(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCardInvite createClaimToken(StoreValueCard storeValueCard) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean deleteCard(StoreValueCard olo) throws Exception {
        // Returns true whenever the service call returns without throwing; the Realm cache is not
        // touched here, so the deleted card stays cached until the next live fetchCards replaces
        // the cache.
        OloUserService.deleteBillingAccount(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()), olo.getAccountId());
        return true;
    }

    /**
     * With CachedData the result comes only from Realm and is null when no cached row has this
     * cardId. Otherwise a new StoreValueCard is built from olo, and its balance is set only when
     * the service reports success. The live balance is not written back to the cache.
     */
    public StoreValueCard fetchCardBalance(final StoreValueCard olo, DataOrigin dataOrigin) throws Exception {
        if(dataOrigin == DataOrigin.CachedData) {
            return findCachedCard(olo);
        }

        OloBillingBalance accountBalance = OloUserService.getStoredValueBalance(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()), olo.getAccountId());
        StoreValueCard card = new StoreValueCard(olo);

        if (accountBalance.success) {
            card.setBalance(accountBalance.balance);
        }

        return card;
    }

    /**
     * The managed Realm object is converted with storeValueCard() before realm.close(), because
     * managed objects cannot be read once their Realm instance is closed.
     */
    private StoreValueCard findCachedCard(StoreValueCard olo) {
        StoreValueCard card = null;
        Realm realm = Realm.getDefaultInstance();
        RealmStoreValueCard realmCard = realm.where(RealmStoreValueCard.class).equalTo("cardId", olo.getCardId()).findFirst();
        if(realmCard != null) {
            card = realmCard.storeValueCard();
        }
        realm.close();
        return card;
    }

    @Override
    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard storeValueCard, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCard> fetchCards(DataOrigin dataOrigin) throws Exception {
        if(dataOrigin == DataOrigin.CachedData) {
            return loadCachedCards();
        }

        ArrayList<StoreValueCard> fetchedCards = new ArrayList<StoreValueCard>();

        // Whether a basket exists picks the endpoint: with a basket, accounts come from the
        // basket-scoped call using its basketId; without one, they come from the user's saved
        // billing accounts.
        Basket sharedBasket = CheckoutService.sharedInstance().getBasket();

        if (sharedBasket != null) {
            OloBillingAccount[] olo = OloUserService.getBillingAccounts(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()), sharedBasket.basketId);

            for (OloBillingAccount billingAccount : olo) {
                // Only accounts whose accountType equals the gift-card type string are kept; an
                // account with an empty or null type, or with any other type, is skipped.
                if (!TextUtils.isEmpty(billingAccount.accountType) && "Acme Gift Card".equals(billingAccount.accountType)) {
                    fetchedCards.add(billingAccount.toStoreValueCard());
                }
            }
        } else {
            OloBillingAccount[] olo = OloUserService.getSavedBillingAccounts(UserService.sharedInstance().getLoggedInUser().getUserToken(getRepositoryProviderName()));

            for (OloBillingAccount billingAccount : olo) {
                if (!TextUtils.isEmpty(billingAccount.accountType) && "Acme Gift Card".equals(billingAccount.accountType)) {
                    fetchedCards.add(billingAccount.toStoreValueCard());
                }
            }
        }
        // Passing true wipes every cached card before inserting, so cards removed on the server
        // also disappear locally; an empty result leaves the cache empty. The broadcast follows
        // the commit so listeners that read the cache see the new rows.
        cacheCards(fetchedCards, true);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
        return fetchedCards;
    }

    @Override
    public String getRepositoryProviderName() {
        // This value also keys the user token passed to every OloUserService call in this class.
        return "olo";
    }

    @Override
    public String fetchClientToken(StoreValueCardService.PaymentProcessor paymentProcessor) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCardDesign getCardDesign(long l, DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard getPreferredCard() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard importCard(StoreValueCardDesign storeValueCardDesign, String s, String s1, String s2) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard mergeCards(StoreValueCard storeValueCard, StoreValueCard storeValueCard1) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard purchaseCard(StoreValueCardDesign storeValueCardDesign, String s, double v, String s1, String s2) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard reloadCard(StoreValueCard storeValueCard, String s, double v, String s1) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        // Deletes every cached card row in a single transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public String submitTip(StoreValueCard storeValueCard, long l, double v) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String transferCard(StoreValueCard storeValueCard, String s, String s1) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public StoreValueCard transferUsingClaimToken(String s) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public boolean hasPreferredCard() {
        return true;
    }

    @Override
    public List<StoreValueCard> getUserSavedStoreValueCards() {
        return null;
    }

    @Override
    public StoreValueCard updateCard(StoreValueCard storeValueCard, StoreValueCardDesign storeValueCardDesign, String s, boolean b) throws Exception {
        throw new NotImplementedException();
    }

    private List<StoreValueCard> loadCachedCards() {
        Realm realm = Realm.getDefaultInstance();
        // Cached cards come back newest first by createdAt. The blocking map turns every managed
        // row into a plain StoreValueCard before the Realm is closed.
        RealmResults<RealmStoreValueCard> results = realm.where(RealmStoreValueCard.class).findAll().sort("createdAt", Sort.DESCENDING);

        List<StoreValueCard> cardList = Observable.from(results)
                .map(new Func1<RealmStoreValueCard, StoreValueCard>() {
                    @Override
                    public StoreValueCard call(RealmStoreValueCard storeValueCard) {
                        return storeValueCard.storeValueCard();
                    }
                }).toList().toBlocking().single();
        realm.close();
        return cardList;
    }

    /**
     * Model conversion runs before the Realm is opened, so the write transaction covers only the
     * delete and the upsert.
     */
    private void cacheCards(List<StoreValueCard> cards, boolean allCards) {

        List<RealmStoreValueCard> realmModels = Observable.from(cards)
                .map(new Func1<StoreValueCard, RealmStoreValueCard>() {
                    @Override
                    public RealmStoreValueCard call(StoreValueCard storeValueCard) {
                        return new RealmStoreValueCard(storeValueCard);
                    }
                }).toList().toBlocking().single();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // With allCards false, existing rows are kept and the given cards are only inserted or
        // updated by primary key.
        if (allCards) {
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        }
        realm.copyToRealmOrUpdate(realmModels);
        realm.commitTransaction();
        realm.close();
    }

}
