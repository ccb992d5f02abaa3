package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardDesign;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface StoreValueCardRepositoryType extends NomNomRepositoryType {
    /**
     * Returns gift card invitations that are still pending, such as cards sent with transferCard.
     * The origin selects where the data is read from, according to how this repository provider
     * implements it.
     */
    List<StoreValueCardInvite> getPendingInvitations(DataOrigin origin) throws Exception;

    /**
     * This retrieves the preferred card for the user .This is may be nil
     * if user has no preferred card set.
     */
    StoreValueCard getPreferredCard() throws Exception;

    /**
     * This checks if the user has a preferred card set or not
     * True if so otherwise false
     */
    boolean hasPreferredCard();

    /**
     * This returns all the value cards for the user
     */
    List<StoreValueCard> getUserSavedStoreValueCards() ;

    /**
     * This fetches the user's cards.
     * @param option This is the data origin for where the card is coming from
     */
    List<StoreValueCard> fetchCards(DataOrigin option) throws Exception;

    /**
     *
     * @param card StoreValueCard object
     * @param design design to set card to
     * @param nickname String nick to set card to
     * @param preferred indicator if to make card preferred
     * @return updated StoreValueCard
     */
    StoreValueCard updateCard(StoreValueCard card, StoreValueCardDesign design, String nickname, boolean preferred) throws Exception;

    /**
     * This allows the user to delete a gift card
     * @param card StoreValueCard object
     * @return indicator if card has be deleted
     */
    boolean deleteCard(StoreValueCard card) throws Exception;

    /**
     * This purchases a card from the server.
     * @param design design of card
     * @param nickname nickname for card
     * @param amount amount to put on card
     * @param message message to add to card
     * @param payment  payment token
     * @return The purchased card
     */
    StoreValueCard purchaseCard(StoreValueCardDesign design, String nickname, double amount, String message, String payment) throws Exception;

    /**
     * This imports a card that has been purchased in the real world.
     * @param design the design of the card that is to be imported
     * @param cardNumber The gift card number of the imported card
     * @param cardPIN The gift card PIN of the imported card
     * @param cardNickname nickname for the imported card
     * @return the StoreValueCard object which was imported
     */
    StoreValueCard importCard(StoreValueCardDesign design, String cardNumber, String cardPIN, String cardNickname) throws Exception;

    //Invite

    /**
     * This transfers a gift card to someone else with their email address. This card does not belong to the current referrer but will show up in the list of pending cards that the person will have
     * @param card The card to send
     * @param recipientName The name of the person to receive the card
     * @param recipientEmail The email of the person to receive the card
     * @return claimToken for the card
     */
    String transferCard(StoreValueCard card, String recipientName, String recipientEmail) throws Exception;

    /**
     * This creates a claim token on a card which means that it can be picked up by anyone who unpacks the claim token
     * @param card The card to put the claim token on
     * @return The StoreValueCardInvite object which can be unpacked by anyone
     */
    StoreValueCardInvite createClaimToken(StoreValueCard card) throws Exception;

    /**
     * This cancels an incoming invitation for self or other user
     * @param invite The invite to cancel
     */
    boolean cancelInvitation(StoreValueCardInvite invite) throws Exception;

    /**
     * This transfers an incoming invitation to a vendor value card to the current user
     * @param claimToken The claim token of the invite to transfer
     * @return The imported Store value card
     */
    StoreValueCard transferUsingClaimToken(String claimToken) throws Exception;

    /**
     * This determines if a claim token is valid or not
     * @param token The token to validate
     * @return true or false
     */
    boolean checkIfValidClaimToken(String token) throws Exception;

    //Actions
    List<StoreValueCardTransaction> fetchCardTransactions(StoreValueCard card, DataOrigin origin) throws Exception;

    /**
     * Reloads the card with the given amount and returns the card as the provider reports it
     * afterward. The transaction token and nonce are passed through as they are, and the amount is
     * a double, as in purchaseCard.
     */
    StoreValueCard reloadCard(StoreValueCard card, String transactionToken, double amount, String nonce) throws Exception;

    /**
     * Merges two gift cards and returns a single StoreValueCard. The parameters are named source
     * and target, so their order matters and swapping them changes which card is merged into
     * which.
     */
    StoreValueCard mergeCards(StoreValueCard source, StoreValueCard target) throws Exception;

    /**
     * Returns a client token for the given payment processor, whose type is declared in
     * StoreValueCardService.
     */
    String fetchClientToken(StoreValueCardService.PaymentProcessor processor) throws Exception;


    //Tip
    String submitTip(StoreValueCard card, long storeId, double amount) throws Exception;

    /**
     * Returns the designs that purchaseCard, importCard and updateCard accept.
     */
    List<StoreValueCardDesign> getCardDesigns(DataOrigin origin) throws Exception;

    /**
     * Returns the single design with the given id, read from the given origin.
     */
    StoreValueCardDesign getCardDesign(long designId, DataOrigin origin) throws Exception;
}
