/*
 * Keeps the user's stored-value gift cards, card designs and gift invitations in step between the
 * Punchh gift card service and a local Realm cache. Public operations call the service with the
 * signed-in user's Punchh token, convert the reply to core models, then write the result through
 * the private save, replace and delete helpers. Each helper opens the default Realm, works in a
 * transaction and closes it again. Most writes broadcast CardsUpdated or StoreCardInvitesUpdated
 * so listeners reload from the cache, and reads with CachedData make no network call.
 */
package com.seltatix.PunchhSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStoreValueCardInvite;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreValueCardRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Models.PunchhGiftCard;
import com.seltatix.PunchhSDK.Models.PunchhGiftCardDesign;
import com.seltatix.PunchhSDK.Models.PunchhGiftCardInvite;
import com.seltatix.PunchhSDK.Models.PunchhGiftCardTransaction;
import com.seltatix.PunchhSDK.Services.PunchhGiftCardsService;
import com.seltatix.PunchhSDK.Services.PunchhPaymentService;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class PunchhGiftCardRepository implements PunchhRepositoryType, StoreValueCardRepositoryType {

    /**
     * Removes the cached invitation whose invitationId matches. An unmatched ID leaves the cache
     * unchanged, but the broadcast is still sent.
     */
    private void deleteInvitation(final StoreValueCardInvite invite) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmStoreValueCardInvite realmObject = realm.where(RealmStoreValueCardInvite.class).equalTo("invitationId", invite.invitationId).findFirst();
                if (realmObject != null)
                    realmObject.deleteFromRealm();
            }
        });
        realm.close();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    /**
     * Deletes every cached card row with this card's ID, then tells listeners the card list
     * changed. Called after a confirmed server delete and after a transfer.
     */
    private void removeCardFromCache(StoreValueCard card) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).equalTo("cardId", card.getCardId()).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
    }

    /**
     * Converts each managed row to a plain model before the Realm is closed, because managed Realm
     * objects can't be read once their Realm is closed.
     */
    private List<StoreValueCardInvite> getCachedInvitations() {
        Realm realm = Realm.getDefaultInstance();

        List<StoreValueCardInvite> invites = Observable
                .from(realm.where(RealmStoreValueCardInvite.class).findAll())
                .map(new Func1<RealmStoreValueCardInvite, StoreValueCardInvite>() {
                    @Override
                    public StoreValueCardInvite call(RealmStoreValueCardInvite realmStoreValueCardInvite) {
                        return realmStoreValueCardInvite.toStoreValueCardInvite();
                    }
                }).toList()
                .toBlocking().firstOrDefault(new ArrayList<StoreValueCardInvite>());

        realm.close();
        return invites;
    }

    /**
     * Returns cached cards newest first by createdAt, as plain models made before the Realm
     * closes.
     */
    private List<StoreValueCard> getCachedCards() {
        Realm realm = Realm.getDefaultInstance();

        List<StoreValueCard> cards = Observable
                .from(
                        realm
                                .where(RealmStoreValueCard.class).findAll()
                                .sort("createdAt", Sort.DESCENDING)
                )
                .map(new Func1<RealmStoreValueCard, StoreValueCard>() {
                    @Override
                    public StoreValueCard call(RealmStoreValueCard realmStoreValueCard) {
                        return realmStoreValueCard.storeValueCard();
                    }
                })
                .toList()
                .toBlocking().single();

        realm.close();
        return cards;
    }

    /**
     * When the card being saved is preferred, the currently preferred cached card is marked not
     * preferred and written in the same batch. This keeps two preferred cards from remaining in
     * the cache. Example: saving card B as preferred while card A is preferred writes [A with
     * preferred=false, B] in one transaction.
     */
    private void saveCard(StoreValueCard card) throws Exception {
        List<StoreValueCard> cards = new ArrayList<>();

        if (card.isPreferred()) {
            StoreValueCard preferred = getPreferredCard();

            if (preferred != null) {
                preferred.setPreferred(false);
                cards.add(preferred);
            }
        }

        cards.add(card);
        // deleteFirst=false merges by key, so other cached cards stay in place.
        replaceCards(cards, false);
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);
    }

    /**
     * Maps the cards to Realm objects before opening the Realm, then uses one transaction to
     * optionally wipe all cached cards and upsert the given ones. With deleteFirst true the cache
     * ends up holding exactly the given list, so cards no longer on the server disappear. With
     * false, cards with matching keys are overwritten and the rest are kept. No broadcast is sent
     * here; the callers send it.
     */
    private void replaceCards(List<StoreValueCard> cards, boolean deleteFirst) {
        Observable<StoreValueCard> observable = Observable.from(cards);

        List<RealmStoreValueCard> realmObjects = observable
                .map(new Func1<StoreValueCard, RealmStoreValueCard>() {
                    @Override
                    public RealmStoreValueCard call(StoreValueCard storeValueCard) {
                        return new RealmStoreValueCard(storeValueCard);
                    }
                })
                .toList().toBlocking().single();

        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (deleteFirst) {
            realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        }
        // copyToRealmOrUpdate needs a primary key on the Realm model and overwrites any row with
        // the same key.
        realm.copyToRealmOrUpdate(realmObjects);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts one invitation over any cached invitation with the same key, then broadcasts the
     * invitation change.
     */
    private void saveInvitation(final StoreValueCardInvite invite) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmStoreValueCardInvite realmObject = new RealmStoreValueCardInvite(invite);
                realm.copyToRealmOrUpdate(realmObject);
            }
        });
        realm.close();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    /**
     * Makes the invitation cache equal to the given list.
     */
    private void replaceInvitations(final List<StoreValueCardInvite> invites) {

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The delete and the inserts share one transaction. Readers never see the cache
                // empty between the two steps, and an exception while inserting cancels the delete
                // as well.
                realm.delete(RealmStoreValueCardInvite.class);


                List<RealmStoreValueCardInvite> realmObjects = Observable
                        .from(invites)
                        .map(new Func1<StoreValueCardInvite, RealmStoreValueCardInvite>() {
                            @Override
                            public RealmStoreValueCardInvite call(StoreValueCardInvite storeValueCardInvite) {
                                return new RealmStoreValueCardInvite(storeValueCardInvite);
                            }
                        })
                        .toList().toBlocking().first();

                realm.copyToRealmOrUpdate(realmObjects);

            }
        });
        realm.close();
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.StoreCardInvitesUpdated);
    }

    /**
     * Static so the metadata repository can store the designs that arrive with the program
     * metadata. A null list leaves the cached designs untouched. Any non-null list, even an empty
     * one, replaces all of them in one transaction.
     */
    public static void persistCardDesigns(List<PunchhGiftCardDesign> designs) {
        if (designs != null) {
            // Two conversions: service model to core model, then core model to Realm model.
            List<StoreValueCardDesign> storeValueCardDesigns = Observable
                    .from(designs)
                    .map(new Func1<PunchhGiftCardDesign, StoreValueCardDesign>() {
                        @Override
                        public StoreValueCardDesign call(PunchhGiftCardDesign punchhGiftCardDesign) {
                            return punchhGiftCardDesign.toStoreValueCardDesign();
                        }
                    })
                    .toList().toBlocking().single();

            List<RealmStoreValueCardDesign> realmObjects = Observable
                    .from(storeValueCardDesigns)
                    .map(new Func1<StoreValueCardDesign, RealmStoreValueCardDesign>() {
                        @Override
                        public RealmStoreValueCardDesign call(StoreValueCardDesign storeValueCardDesign) {
                            return new RealmStoreValueCardDesign(storeValueCardDesign);
                        }
                    })
                    .toList().toBlocking().single();

            Realm realm = Realm.getDefaultInstance();

            realm.beginTransaction();

            realm.where(RealmStoreValueCardDesign.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(realmObjects);

            realm.commitTransaction();

            realm.close();
        }
    }

    /**
     * Asks the server to cancel, then removes the invitation from the cache whatever the response
     * was. The result is true only when the server returned a non-null response. If the service
     * call throws, the cache is not touched.
     */
    @Override
    public boolean cancelInvitation(final StoreValueCardInvite invite) throws Exception {
        String response = PunchhGiftCardsService.cancelInvitation(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), invite.invitationId);

        deleteInvitation(invite);

        return response != null;
    }

    @Override
    public boolean checkIfValidClaimToken(String token) throws Exception {
        // Any non-null reply from the check counts as a valid token.
        return PunchhGiftCardsService.checkIfValidClaimToken(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), token) != null;
    }

    @Override
    public StoreValueCardInvite createClaimToken(final StoreValueCard card) throws Exception {
        // The new invitation is cached at once, so a CachedData read of pending invitations
        // includes it.
        PunchhGiftCardInvite Punchhinvite = PunchhGiftCardsService.createClaimToken(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), card.getCardId());
        StoreValueCardInvite invite = Punchhinvite.toStoreValueCardInvite();
        saveInvitation(invite);
        return invite;
    }

    @Override
    public boolean deleteCard(final StoreValueCard card) throws Exception {
        // The cache changes only when the server confirms the delete, so a card the server kept
        // stays visible.
        boolean deleted = PunchhGiftCardsService.deleteGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), card.getCardId());
        if (deleted) {
            removeCardFromCache(card);
        }
        return deleted;
    }

    @Override
    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card, DataOrigin dataOrigin) throws Exception {
        // Each server transaction is converted with the owning card attached, and the list is
        // returned without being written to Realm.
        List<PunchhGiftCardTransaction> Punchhtransactions = PunchhGiftCardsService.fetchGiftCardTransactions(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), card.getCardId());
        List<StoreValueCardTransaction> transactions = new ArrayList<>(Punchhtransactions.size());
        for (PunchhGiftCardTransaction transaction : Punchhtransactions) {
            transactions.add(transaction.toStoreValueCardTransaction(card));
        }
        return transactions;
    }

    @Override
    public List<StoreValueCard> fetchCards(DataOrigin dataOrigin) throws Exception {
        // CachedData reads Realm only. Any other origin fetches from the server and replaces the
        // whole card cache through deleteFirst, so a card removed elsewhere also disappears
        // locally.
        if (dataOrigin == DataOrigin.CachedData) {
            return getCachedCards();
        } else {
            List<PunchhGiftCard> Punchhcards = PunchhGiftCardsService.fetchAllGiftCards(UserService.sharedInstance().getUserToken(getRepositoryProviderName()));
            List<StoreValueCard> cards = new ArrayList<>();
            for (PunchhGiftCard PunchhPunchhgiftCard : Punchhcards) {
                cards.add(PunchhPunchhgiftCard.toStoreValueCard());
            }
            replaceCards(cards, true);

            // Sent here because replaceCards does not broadcast.
            NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CardsUpdated);

            return cards;
        }
    }

    @Override
    public String fetchClientToken(StoreValueCardService.PaymentProcessor processor) throws Exception {
        // Passes the processor's value to the payment service and returns its token as is.
        String response = PunchhPaymentService.fetchClientToken(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), processor.value);
        return response;
    }

    @Override
    public StoreValueCardDesign getCardDesign(long designId, DataOrigin dataOrigin) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmStoreValueCardDesign realmObject = realm.where(RealmStoreValueCardDesign.class).equalTo("designId", designId).findFirst();
        StoreValueCardDesign object = null;
        if (realmObject != null) {
            object = realmObject.storeValueCardDesign();
        }
        realm.close();
        return object;
    }

    @Override
    public List<StoreValueCardDesign> getCardDesigns(DataOrigin dataOrigin) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmStoreValueCardDesign> realmObjects = realm.where(RealmStoreValueCardDesign.class).findAll();

        List<StoreValueCardDesign> designs = Observable
                .from(realmObjects)
                .map(new Func1<RealmStoreValueCardDesign, StoreValueCardDesign>() {
                    @Override
                    public StoreValueCardDesign call(RealmStoreValueCardDesign realmStoreValueCardDesign) {
                        return realmStoreValueCardDesign.storeValueCardDesign();
                    }
                })
                .toList().toBlocking().single();
        realm.close();
        return designs;
    }

    @Override
    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin dataOrigin) throws Exception {
        if (dataOrigin == DataOrigin.CachedData) {
            return getCachedInvitations();
        } else {
            List<PunchhGiftCardInvite> Punchhinvites = PunchhGiftCardsService.getPendingInvitations(UserService.sharedInstance().getUserToken(getRepositoryProviderName()));

            List<StoreValueCardInvite> invites = Observable
                    .from(Punchhinvites)
                    .map(new Func1<PunchhGiftCardInvite, StoreValueCardInvite>() {
                        @Override
                        public StoreValueCardInvite call(PunchhGiftCardInvite punchhGiftCardInvite) {
                            return punchhGiftCardInvite.toStoreValueCardInvite();
                        }
                    })
                    .toList().toBlocking().first();
            replaceInvitations(invites);
            return invites;
        }
    }

    @Override
    public StoreValueCard getPreferredCard() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        RealmStoreValueCard realmObject = realm.where(RealmStoreValueCard.class).equalTo("preferred", true).findFirst();
        StoreValueCard gift = null;
        if (realmObject != null) {
            gift = realmObject.storeValueCard();
        }
        realm.close();
        return gift;
    }

    @Override
    public StoreValueCard importCard(StoreValueCardDesign design, String cardNumber, String cardPin, String cardName) throws Exception {
        // The card is imported on the server first and cached only from the server's reply.
        PunchhGiftCard PunchhGiftCard = PunchhGiftCardsService.importGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), design.getDesignId(), cardNumber, cardPin, cardName);
        StoreValueCard card = PunchhGiftCard.toStoreValueCard();
        saveCard(card);
        return card;
    }

    @Override
    public StoreValueCard mergeCards(StoreValueCard fromCard, StoreValueCard toCard) throws Exception {
        PunchhGiftCard PunchhinitialCard = PunchhGiftCardsService.consolidateCards(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), toCard.getCardId(), fromCard.getCardId());
        StoreValueCard initialCard = PunchhinitialCard.toStoreValueCard();

        if (fromCard.isPreferred()) {
            initialCard = updateCard(initialCard, getCardDesign(initialCard.getDesignId(), DataOrigin.CachedData), initialCard.getCardName(), true);
        }

        deleteCard(fromCard);
        saveCard(initialCard);

        return initialCard;
    }

    @Override
    public StoreValueCard purchaseCard(StoreValueCardDesign design, String paymentToken, double amount, String name, String message) throws Exception {
        PunchhGiftCard card = PunchhGiftCardsService.purchaseGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), paymentToken, design.getDesignId(), amount, message);
        try {
            card = PunchhGiftCardsService.updateGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), design.getDesignId(), name, false, card.getUuid());
        } catch (Exception e) {
            Timber.e(e);
        }

        StoreValueCard storeCard = card.toStoreValueCard();
        saveCard(storeCard);
        return storeCard;
    }

    @Override
    public StoreValueCard reloadCard(StoreValueCard card, String paymentToken, double amount, String note) throws Exception {
        // The reloaded card from the server reply is upserted over the cached copy with the same
        // key.
        PunchhGiftCard punchhGiftCard = PunchhGiftCardsService.reloadGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), paymentToken, card.getCardId(), amount, note);
        StoreValueCard reloadedCard = punchhGiftCard.toStoreValueCard();
        saveCard(reloadedCard);
        return reloadedCard;
    }

    @Override
    public void removePersistedUserData() throws Exception {
        final Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmStoreValueCard.class).findAll().deleteAllFromRealm();
        realm.where(RealmStoreValueCardInvite.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public String getRepositoryProviderName() {
        return "punchh";
    }

    @Override
    public boolean hasPreferredCard() {
        return false;
    }

    @Override
    public List<StoreValueCard> getUserSavedStoreValueCards() {
        return null;
    }

    @Override
    public String submitTip(StoreValueCard card, long locationId, double amount) throws Exception {
        // Returns the server's tip ID and leaves the cache unchanged.
        String tipId = PunchhGiftCardsService.submitTip(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), card.getCardId(), locationId, amount);
        return tipId;
    }

    @Override
    public String transferCard(StoreValueCard card, String number, String message) throws Exception {
        // Sends the card's whole current balance with the recipient number and message, then drops
        // the card from the cache. If the transfer throws, the card stays cached.
        String transferTokenId = PunchhGiftCardsService.transferGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), card.getCardId(), number, message, card.getBalance());
        removeCardFromCache(card);
        return transferTokenId;
    }

    @Override
    public StoreValueCard transferUsingClaimToken(String token) throws Exception {
        // The claim-token check runs first, so if it throws, the transfer is never attempted. The
        // claimed card is then cached.
        checkIfValidClaimToken(token);
        PunchhGiftCard PunchhinitailPunchhgiftCard = PunchhGiftCardsService.transferUsingClaimToken(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), token);
        StoreValueCard card = PunchhinitailPunchhgiftCard.toStoreValueCard();
        saveCard(card);
        return card;
    }

    @Override
    public StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign proposedDesign, String alias, boolean resetRedeemId) throws Exception {
        // A null proposedDesign keeps the card's current design ID. The server's reply, not the
        // argument, is cached and returned.
        PunchhGiftCard PunchhgiftCard = PunchhGiftCardsService.updateGiftCard(UserService.sharedInstance().getUserToken(getRepositoryProviderName()), proposedDesign != null ? proposedDesign.getDesignId() : card.getDesignId(), alias, resetRedeemId, card.getCardId());
        StoreValueCard initialCard = PunchhgiftCard.toStoreValueCard();
        saveCard(initialCard);
        return initialCard;
    }
}
