/*
 * Wraps a store value card repository in a process-wide singleton that forwards card, design,
 * invitation, transaction, payment and tip operations to it. configure must run once before
 * sharedInstance returns a usable object; until then sharedInstance returns null. Most methods
 * delegate directly. Deleting, importing and purchasing a card are each followed by
 * ensurePreferredCard, which uses the cached card list to mark a lone card as preferred.
 * fetchTransactionsForAllCards combines the card list with one transaction call per card.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Errors.NoCardDesignsAvailable;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.StoreValueCardRepositoryType;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StoreValueCardService {
    /**
     * Set only by the first configure call and null before that.
     */
    private static StoreValueCardService instance;
    private StoreValueCardRepositoryType repository;

    private StoreValueCardService(StoreValueCardRepositoryType repository) {
        this.repository = repository;
    }

    /**
     * Keeps a sole card preferred. When the repository reports no preferred card and the cached
     * list holds exactly one card not flagged preferred, that card is updated with its current
     * design, its current name and isPreferred true. With zero cards, two or more cards, or a null
     * list, nothing changes. The design is looked up from cached data by the card's design id.
     */
    private void ensurePreferredCard() throws Exception {
        if( !repository.hasPreferredCard() ) {
            List<StoreValueCard> cards = repository.fetchCards(DataOrigin.CachedData);
            if( cards != null && cards.size() == 1 ) {
                StoreValueCard card = cards.get(0);
                if( !card.isPreferred() ) {
                    updateCard(card,getCardDesign(card.getDesignId(),DataOrigin.CachedData),card.getCardName(),true);
                }
            }
        }
    }

    /**
     * A second call logs an error and keeps the first repository, ignoring the new one.
     */
    public static void configure(StoreValueCardRepositoryType repository) {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }
        instance = new StoreValueCardService(repository);
    }

    public static StoreValueCardService sharedInstance() {
        return instance;
    }

    /**
     * Identifies a payment processor to fetchClientToken; value holds the lowercase string form of
     * each constant.
     */
    public enum PaymentProcessor {
        BrainTree("braintree");

        public final String value;

        PaymentProcessor(String value) {
            this.value = value;
        }
    }

    public boolean cancelInvitation(StoreValueCardInvite invite) throws Exception {
        return repository.cancelInvitation(invite);
    }

    public StoreValueCardInvite createClaimToken(StoreValueCard storeValueCard) throws Exception {
        return repository.createClaimToken(storeValueCard);
    }

    public boolean deleteCard(StoreValueCard card) throws Exception {
        boolean res=repository.deleteCard(card);
        // Runs after the deletion, so deleting one of two cards, for example, leaves the remaining
        // card marked preferred.
        ensurePreferredCard();
        return res;
    }

    public List<StoreValueCard> fetchAllCards(DataOrigin origin) throws Exception {
        return repository.fetchCards(origin);
    }

    public List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card,DataOrigin origin) throws Exception {
        return repository.fetchCardTransactions(card,origin);
    }

    public String fetchClientToken(PaymentProcessor processor) throws Exception {
        return repository.fetchClientToken(processor);
    }

    /**
     * Fetches the card list, then calls fetchCardTransactions once per card with the same origin
     * and appends the results in card order. Two cards with three and two transactions give a list
     * of five. Any exception stops the loop and discards what was gathered.
     */
    public List<StoreValueCardTransaction> fetchTransactionsForAllCards(DataOrigin origin) throws Exception {
        List<StoreValueCard> cards = fetchAllCards(origin);
        List<StoreValueCardTransaction> transactions = new ArrayList<>();
        for(StoreValueCard card:cards) {
            List<StoreValueCardTransaction> txs = fetchCardTransactions(card,origin);
            transactions.addAll(txs);
        }
        return transactions;
    }

    public StoreValueCardDesign getCardDesign(long cardDesignId, DataOrigin origin) throws Exception {
        return repository.getCardDesign(cardDesignId, origin);
    }

    public List<StoreValueCardDesign> getCardDesigns(DataOrigin origin) throws Exception {
        return repository.getCardDesigns(origin);
    }

    public List<StoreValueCardInvite> getPendingInvitations(DataOrigin origin) throws Exception {
        return repository.getPendingInvitations(origin);
    }

    public StoreValueCard getPreferredCard() throws Exception {
        return repository.getPreferredCard();
    }

    /**
     * Requires the given origin to return at least one design and throws NoCardDesignsAvailable
     * otherwise. The design argument is passed to the repository unchanged.
     */
    public StoreValueCard importCard(StoreValueCardDesign design,String cardName,String cardPin,String cardNumber,DataOrigin origin) throws Exception {
        List<StoreValueCardDesign> designs = getCardDesigns(origin);
        if( designs.isEmpty() ) {
            throw new NoCardDesignsAvailable();
        }
        StoreValueCard card = repository.importCard(design,cardName,cardPin,cardNumber);
        ensurePreferredCard();
        return card;
    }

    public StoreValueCard mergeCards(StoreValueCard primaryCard, StoreValueCard mergedCard) throws Exception {
        return repository.mergeCards(primaryCard, mergedCard);
    }

    public StoreValueCard purchaseCard(StoreValueCardDesign design,String recipientName,double balance,String clientToken,String email) throws Exception {
        StoreValueCard card = repository.purchaseCard(design, recipientName, balance, clientToken, email);
        ensurePreferredCard();
        return card;
    }

    public StoreValueCard reloadCard(StoreValueCard card,String clientToken,double balance,String email) throws Exception {
        return repository.reloadCard(card, clientToken, balance, email);
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    public String submitTip(StoreValueCard storeValueCard, long tipAmount, double totalTip) throws Exception {
        return repository.submitTip(storeValueCard,tipAmount,totalTip);
    }

    public String transferCard(StoreValueCard card,String recipientName,String recipientEmail) throws Exception {
        return repository.transferCard(card,recipientName,recipientEmail);
    }

    public StoreValueCard transferUsingClaimToken(String token) throws Exception {
        return repository.transferUsingClaimToken(token);
    }

    public StoreValueCard updateCard(StoreValueCard card,StoreValueCardDesign design,String name,boolean isPreferred) throws Exception {
        return repository.updateCard(card,design,name,isPreferred);
    }
}
