/*
 * Wraps the Punchh gift card and invitation endpoints as stateless static calls. Each method
 * builds a JSON body and sends it through the shared PunchhService with the user's token. When the
 * request targets one card or invitation, an identifier is passed as a trailing argument after the
 * token. The method then returns the raw response text or maps the JSON to PunchhGiftCard,
 * PunchhGiftCardInvite or transaction lists with the shared Gson handler. createClaimToken creates
 * an invitation for a card, while checkIfValidClaimToken and transferUsingClaimToken take a claim
 * token string.
 */
package com.seltatix.PunchhSDK.Services;

import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;
import com.seltatix.PunchhSDK.Models.PunchhGiftCard;
import com.seltatix.PunchhSDK.Models.PunchhGiftCardInvite;
import com.seltatix.PunchhSDK.Models.PunchhGiftCardTransaction;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;
import com.seltatix.PunchhSDK.Utils.PunchhException;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PunchhGiftCardsService {



    //cancel Invitation Service
    public static String cancelInvitation(String token, long invitationid) throws JSONException, IOException, PunchhException {

        JSONObject jsonObject = new JSONObject();
        // The invitation id is the trailing argument after the token, the body is empty, and the
        // raw response text is returned unparsed.
        return PunchhService.sharedInstance().sendDelete(
                PunchhConstants.PunchhEndpoint.delete_invitations,
                jsonObject,
                token,
                invitationid);
    }

    //check if claim token is valid
    public static String checkIfValidClaimToken(String token, String claimToken) throws JSONException, IOException, PunchhException{

        JSONObject jsonObject = new JSONObject();
        // The claim token goes as the trailing argument rather than in the JSON body. The status
        // response is returned as raw text for the caller to interpret.
        return PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.invites_check_status,
                jsonObject,
                token,
                claimToken);
    }

    //consolidate cards
    public static PunchhGiftCard consolidateCards(String token, String uuid, String sourceCard) throws JSONException, IOException, PunchhException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("source_card", sourceCard);

        String response = PunchhService.sharedInstance().sendPatch(PunchhConstants.PunchhEndpoint.giftcards_consolidate,
                jsonObject,
                token,
                uuid);
        // Only the destination_card object of the response is parsed into the returned card.
        // org.json throws JSONException if that key is missing.
        JSONObject res = new JSONObject(response);
        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(res.getJSONObject("destination_card").toString(), PunchhGiftCard.class);
        return giftCard;
    }


    /**
     * Creates an invitation (claim token) for the gift card with the given uuid.
     *
     * @return the created invitation
     */

    public static PunchhGiftCardInvite createClaimToken(String token, String uuid) throws JSONException, IOException, PunchhException {

        JSONObject jsonObject = new JSONObject();
        // Here the card uuid goes in the body instead of as a trailing argument.
        jsonObject.put("uuid", uuid);


        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.invitations,
                jsonObject,
                token);
        PunchhGiftCardInvite invite = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCardInvite.class);
        return invite;
    }


    //Delete GIft Card
    public static boolean deleteGiftCard(String token, String uuid) throws Exception {


        JSONObject jsonObject = new JSONObject();
        String response = PunchhService.sharedInstance().sendDelete(
                PunchhConstants.PunchhEndpoint.giftcards_uuid,
                jsonObject,
                token,
                uuid
        );

        // Any non-null response, even an empty string, counts as a successful delete.
        if (response != null) {
            return true;
        } else {
            return false;
        }


    }

    /**
     * get the complete list of GiftCard Entity
     *
     * @param token
     * @return returns complete list of GiftCard Entity
     */
    //Fetch All GIft Cards
    public static List<PunchhGiftCard> fetchAllGiftCards(String token) throws Exception {
        JSONObject jsonObject = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.giftcards,
                jsonObject,
                token
        );
        // The TypeToken keeps the List element type so Gson builds PunchhGiftCard objects.
        Type type = new TypeToken<List<PunchhGiftCard>>() {
        }.getType();

        return GsonHandler.sharedInstance().fromJson(response, type);
    }

    //Fetch Gift Card Balance
    public static PunchhGiftCard fetchGiftCardBalance(String token, String uuid) throws Exception {
        JSONObject jsonObject = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.giftcards_balance,
                jsonObject,
                token, uuid
        );
        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCard.class);
        return giftCard;
    }

    //Fetch Gift Card  Transactions
    public static List<PunchhGiftCardTransaction> fetchGiftCardTransactions(String token, String uuid) throws Exception {
        JSONObject jsonObject = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.giftcards_history,
                jsonObject,
                token, uuid
        );
        Type type = new TypeToken<List<PunchhGiftCardTransaction>>() {
        }.getType();

        return GsonHandler.sharedInstance().fromJson(response, type);
    }


    public static List<PunchhGiftCardInvite> getPendingInvitations(String token) throws JSONException, IOException, PunchhException {

        JSONObject jsonObject = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(
                PunchhConstants.PunchhEndpoint.invitations,
                jsonObject,
                token
        );

        // Gson builds the result from a Collection type token, and it is returned as the list.
        Type type = new TypeToken<Collection<PunchhGiftCardInvite>>() {
        }.getType();

        return GsonHandler.sharedInstance().fromJson(response, type);
    }

    //Import Gift Card
    public static PunchhGiftCard importGiftCard(String token, long designId, String cardNumber, String epin, String cardNickName) throws Exception {
        JSONObject jsonObject = new JSONObject();
        // Registers an existing card by its number and epin under the given design, sending the
        // nickname as name.
        jsonObject.put("design_id", designId);
        jsonObject.put("card_number", cardNumber);
        jsonObject.put("epin", epin);
        jsonObject.put("name", cardNickName);

        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards,
                jsonObject,
                token);
        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCard.class);
        return giftCard;
    }

    //Purchase Gift Card
    public static PunchhGiftCard purchaseGiftCard(String token, String deviceData, long designId, double amount, String transactionToken) throws Exception {
        // The amount is sent as a JSON number, and the transaction token and device data are
        // forwarded unchanged.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("design_id", designId);
        jsonObject.put("amount", amount);
        jsonObject.put("transaction_token", transactionToken);
        jsonObject.put("device_data", deviceData);


        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_purchase,
                jsonObject,
                token);
        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCard.class);
        return giftCard;
    }

    public static PunchhGiftCard reloadGiftCard(String token, String deviceData, String uuid, double amount, String transactionToken) throws Exception {
        // Same body as a purchase but without design_id; the card to reload is named by the uuid
        // after the token.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("amount", amount);
        jsonObject.put("transaction_token", transactionToken);
        jsonObject.put("device_data", deviceData);


        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_reload,
                jsonObject,
                token, uuid);
        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCard.class);
        return giftCard;
    }

    //Submit Tip for Gift Card
    public static String submitTip(String token, String uuid, long checkinId, double tip) throws Exception {
        // Posts the tip amount against a check-in for the card named by uuid and returns the raw
        // response.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("checkin_id", checkinId);
        jsonObject.put("tip", tip);

        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_tip,
                jsonObject,
                token, uuid);
        return response;
    }

    //Transfer Gift Card
    public static String transferGiftCard(String token, String uuid, String toUserEmail, String toUserPhone, double amount) throws Exception {
        JSONObject jsonObject = new JSONObject();

        // Each recipient field is added only when non-null, so a caller may give an email, a phone
        // or both. With neither, only amount and full_transfer are sent.
        if (toUserEmail != null) {
            jsonObject.put("recipient_email", toUserEmail);
        }

        if (toUserPhone != null) {
            jsonObject.put("recipient_phone", toUserPhone);
        }

        jsonObject.put("amount", amount);
        // full_transfer is sent as true whatever amount is passed.
        jsonObject.put("full_transfer", true);
        String response = PunchhService.sharedInstance().sendPost(PunchhConstants.PunchhEndpoint.giftcards_transfer,
                jsonObject,
                token, uuid);

        return response;
    }

    public static PunchhGiftCard transferUsingClaimToken(String token, String claimToken) throws JSONException, IOException, PunchhException {

        JSONObject jsonObject = new JSONObject();
        // Sends the claim token in a PATCH body and parses the response as a gift card.
        jsonObject.put("claim_token", claimToken);
        String response = PunchhService.sharedInstance().sendPatch(PunchhConstants.PunchhEndpoint.invitations_transfer,
                jsonObject,
                token);

        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCard.class);
        return giftCard;

    }

    //Update Gift Card
    public static PunchhGiftCard updateGiftCard(String token, long designId, String nickName, boolean preferred, String uuid) throws Exception {
        JSONObject jsonObject = new JSONObject();
        // Uses PUT on the same uuid endpoint that deleteGiftCard targets, with the design,
        // nickname and preferred flag in the body.
        jsonObject.put("design_id", designId);
        jsonObject.put("name", nickName);
        jsonObject.put("preferred", preferred);

        String response = PunchhService.sharedInstance().sendPut(
                PunchhConstants.PunchhEndpoint.giftcards_uuid,
                jsonObject,
                token, uuid
        );

        PunchhGiftCard giftCard = GsonHandler.sharedInstance().fromJson(response, PunchhGiftCard.class);
        return giftCard;
    }
}
