/*
 * Exposes the Olo basket endpoints as static calls over one shared OloService: products, loyalty,
 * billing, coupons, addresses, times, tips, validation, submission, basket creation and upsells.
 * Each method builds a request body, either from a model's toJSON output or from a small
 * JSONObject assembled inline. It sends that body with the HTTP verb for the operation, the
 * caller's access token and any trailing identifiers, then wraps the JSON reply in a model, most
 * often a fresh OloBasket. Private parse helpers turn one named response array into a model array.
 * Because they use getJSONArray, a missing key raises JSONException instead of giving an empty
 * result.
 */
package com.seltatix.olosdk.Services;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Exception.OloInvalidProductBatchException;
import com.seltatix.olosdk.Models.OloBasket;
import com.seltatix.olosdk.Models.OloBasketCustomField;
import com.seltatix.olosdk.Models.OloBasketProductBatchError;
import com.seltatix.olosdk.Models.OloBasketSubmitMultiplePost;
import com.seltatix.olosdk.Models.OloBasketSubmitPost;
import com.seltatix.olosdk.Models.OloBasketTransfer;
import com.seltatix.olosdk.Models.OloBasketValidation;
import com.seltatix.olosdk.Models.OloBillingBalance;
import com.seltatix.olosdk.Models.OloBillingScheme;
import com.seltatix.olosdk.Models.OloDeliveryAddress;
import com.seltatix.olosdk.Models.OloFave;
import com.seltatix.olosdk.Models.OloLoyaltyReward;
import com.seltatix.olosdk.Models.OloLoyaltyScheme;
import com.seltatix.olosdk.Models.OloLoyaltySchemePost;
import com.seltatix.olosdk.Models.OloNewBasketProduct;
import com.seltatix.olosdk.Models.OloOrderStatus;
import com.seltatix.olosdk.Models.OloUpdateBasketTimeWantedPost;
import com.seltatix.olosdk.Models.OloUpsell;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloBasketService {

    /**
     * Resolved once when the class loads, so every method here sends through the same OloService
     * instance.
     */
    private static OloService service = OloService.sharedInstance();
    /**
     * These three strings can be passed as the type argument of getBillingScheme, which compares
     * them with equals against each scheme's type.
     */
    static public String BillingSchemePayInStore = "payinstore";
    static public String BillingSchemeCreditCard = "creditcard";
    static public String BillingSchemeGiftCard = "giftcard";

    /**
     * Throws JSONException if "billingschemes" is absent or not an array. An empty array gives a
     * zero-length result, and order follows the response.
     */
    private static OloBillingScheme [] parseBillingSchemes(JSONObject response) throws JSONException {
        JSONArray jsonBillingSchemes = response.getJSONArray("billingschemes");
        OloBillingScheme [] billingSchemes = new OloBillingScheme[jsonBillingSchemes.length()];
        for (int i = 0; i < jsonBillingSchemes.length(); i++) {
            JSONObject jsonBillingScheme = jsonBillingSchemes.getJSONObject(i);
            billingSchemes[i] = new OloBillingScheme(jsonBillingScheme);
        }
        return billingSchemes;
    }

    public static OloBillingScheme[] getBillingSchemes(String access_token) throws IOException, JSONException, NomNomException {
        return parseBillingSchemes(service.sendGet(OloUtils.OloEndpoint.baskets_billing_schemes,access_token));
    }

    /**
     * Reads the "schemes" array. Both the coupon-filtered GET and the membership POST reply in
     * this shape, so both share this parser.
     */
    private static OloLoyaltyScheme[] parseLoyaltySchemes(JSONObject jsonPayload) throws JSONException {
        JSONArray jsonLoyaltySchemes = jsonPayload.getJSONArray("schemes");
        OloLoyaltyScheme[] loyaltySchemes = new OloLoyaltyScheme[jsonLoyaltySchemes.length()];
        for (int i = 0; i < jsonLoyaltySchemes.length(); i++) {
            JSONObject jsonLoyaltyScheme = jsonLoyaltySchemes.getJSONObject(i);
            loyaltySchemes[i] = new OloLoyaltyScheme(jsonLoyaltyScheme);
        }
        return loyaltySchemes;
    }

    public static OloLoyaltyScheme[] getLoyaltySchemes(String access_token, String couponcode) throws IOException, JSONException, NomNomException {
        // The token and the coupon code go to sendGet in that order as trailing arguments after
        // the endpoint.
        JSONObject jsonPayload = service.sendGet(OloUtils.OloEndpoint.baskets_loyalty_schemes, access_token, couponcode);
        return parseLoyaltySchemes(jsonPayload);
    }

    public static OloLoyaltyScheme[] addLoyaltyMembership(String access_token, OloLoyaltySchemePost postBody) throws IOException, JSONException, NomNomException {
        // The reply is read as the updated scheme list, not as a basket.
        JSONObject jsonPayload = service.sendPost(OloUtils.OloEndpoint.baskets_loyalty_add_membership, postBody.toJSON().toString(), access_token);
        return parseLoyaltySchemes(jsonPayload);
    }

    public static OloBasket addProductToBasket(String access_token, OloNewBasketProduct postBody) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_add_product, postBody.toJSON().toString(), access_token);
        return new OloBasket(response);
    }

    /**
     * Reads the "rewards" array. Both the qualifying-rewards and the applied-rewards calls use
     * this parser.
     */
    private static OloLoyaltyReward[] parseLoyaltyRewards(JSONObject response) throws JSONException {
        JSONArray jsonRewards = response.getJSONArray("rewards");
        OloLoyaltyReward[] rewards = new OloLoyaltyReward[jsonRewards.length()];
        for (int i = 0; i < jsonRewards.length(); i++) {
            JSONObject jsonReward = jsonRewards.getJSONObject(i);
            rewards[i] = new OloLoyaltyReward(jsonReward);
        }
        return rewards;
    }

    public static OloLoyaltyReward[] getQualifyingRewards(String access_token, long id, String couponcode) throws IOException, JSONException, NomNomException {
        // The trailing arguments are token, coupon code, then id. This differs from the parameter
        // order, where id comes before the coupon code, so keep them aligned when editing.
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets_loyalty_qualifying, access_token, couponcode, id);
        return parseLoyaltyRewards(response);
    }

    /**
     * Sends the body {"membershipid": id, "references": [reference]} by PUT. The single reference
     * is wrapped in a one-element array.
     */
    public static OloBasket applyReward(String access_token, long membershipID, String reference) throws Exception {
        JSONObject postBody = new JSONObject();
        postBody.put("membershipid", membershipID);
        JSONArray referencesList = new JSONArray();
        referencesList.put(reference);
        postBody.put("references",referencesList);
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_loyalty_byref, postBody.toString(), access_token);
        OloBasket basketFinal = new OloBasket(response);
        return basketFinal;
    }

    public static OloLoyaltyReward[] getAppliedRewards(String access_token, long membershipID) throws Exception {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets_loyalty_applied, access_token, membershipID);
        OloLoyaltyReward[] rewards = parseLoyaltyRewards(response);
        return rewards;
    }

    public static OloBasket removeReward(String access_token, long membershipID) throws Exception {
        // DELETE with no body. The membership id travels as the trailing argument after the token.
        JSONObject jsonPayload = service.sendDelete(OloUtils.OloEndpoint.baskets_remove_loyalty_byref, null, access_token, membershipID);
        OloBasket basketFinal = new OloBasket(jsonPayload);
        return  basketFinal;
    }

    /**
     * Sends every product in one POST, in input order, as {"products": [...]}. The reply must
     * contain an "errors" array, or getJSONArray throws. If that array has any entries, all of
     * them are converted and thrown together as OloInvalidProductBatchException, and no basket is
     * returned. For example, with three products and one rejected, the caller gets an exception
     * holding one error. The "basket" object is read only when the error array is empty.
     */
    public static OloBasket addProductsToBasket(String access_token, OloNewBasketProduct[] postBody) throws Exception {
        JSONObject jsonPayload = new JSONObject();
        JSONArray jsonProducts = new JSONArray();
        for (int i = 0; i < postBody.length; ++i) {
            jsonProducts.put(i, postBody[i].toJSON());
        }
        jsonPayload.put("products", jsonProducts);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_add_products, jsonPayload.toString(), access_token);
        JSONArray errors = response.getJSONArray("errors");

        int length = errors.length();
        OloBasketProductBatchError[] outErrors = new OloBasketProductBatchError[length];
        for (int i = 0; i < length; ++i) {
            JSONObject jsonError = errors.getJSONObject(i);
            outErrors[i] = new OloBasketProductBatchError(jsonError);
        }
        // The throw comes before the basket is read, so a failed batch never yields a partial
        // basket to the caller.
        if (length > 0) throw new OloInvalidProductBatchException(outErrors);

        // Otherwise return the new basket (i.e.: it was successful)
        JSONObject basketFinal = response.getJSONObject("basket");
        return new OloBasket(basketFinal);
    }

    public static OloBasket updateProductInBasket(String access_token, long basketProductID, OloNewBasketProduct postBody) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_update_product, postBody.toJSON().toString(), access_token, basketProductID);
        return new OloBasket(response);
    }

    /**
     * Same flow as addProductsToBasket, but sent by PUT to the batch-update endpoint. Any entry in
     * "errors" throws OloInvalidProductBatchException, and "basket" is read only when there are
     * none.
     */
    public static OloBasket updateProductsInBasket(String access_token, OloNewBasketProduct[] postBody) throws Exception {
        JSONObject jsonPayload = new JSONObject();
        JSONArray jsonProducts = new JSONArray();
        for (int i = 0; i < postBody.length; ++i) {
            jsonProducts.put(i, postBody[i].toJSON());
        }
        jsonPayload.put("products", jsonProducts);
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_update_products, jsonPayload.toString(), access_token);
        JSONArray errors = response.getJSONArray("errors");

        int length = errors.length();
        OloBasketProductBatchError[] outErrors = new OloBasketProductBatchError[length];
        for (int i = 0; i < length; ++i) {
            JSONObject jsonError = errors.getJSONObject(i);
            outErrors[i] = new OloBasketProductBatchError(jsonError);
        }
        if (length > 0) throw new OloInvalidProductBatchException(outErrors);

        // Otherwise return the new basket (i.e.: it was successful)
        JSONObject basketFinal = response.getJSONObject("basket");
        return new OloBasket(basketFinal);
    }

    /**
     * PUTs to the same endpoint that setTimeWantedToASAP sends DELETE to.
     */
    public static OloBasket setTimeWanted(String access_token, OloUpdateBasketTimeWantedPost postBody) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_set_timewanted, postBody.toJSON().toString(), access_token);
        return new OloBasket(response);
    }

    public static OloBasket setTimeWantedToASAP(String access_token) throws IOException, JSONException, NomNomException {
        // DELETE with a null body on the time-wanted endpoint. The reply is the resulting basket.
        JSONObject response = service.sendDelete(OloUtils.OloEndpoint.baskets_set_timewanted, null, access_token);
        return new OloBasket(response);
    }

    public static OloBasket applyCouponCode(String access_token, String couponCode) throws IOException, JSONException, NomNomException {
        // Body is {"couponcode": code}, sent by PUT. removeCoupon undoes it with DELETE on a
        // separate endpoint.
        JSONObject postBody = new JSONObject();
        postBody.put("couponcode", couponCode);
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_apply_coupon, postBody.toString(), access_token);
        return new OloBasket(response);
    }


    public static OloBasket deleteProductFromBasket(String access_token, long productID) throws IOException, JSONException, NomNomException {
        // The id travels as the trailing argument after the token, with no body.
        JSONObject response = service.sendDelete(OloUtils.OloEndpoint.baskets_delete_product, null, access_token, productID);
        return new OloBasket(response);
    }

    public static OloBasket removeCoupon(String access_token) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendDelete(OloUtils.OloEndpoint.baskets_remove_coupon, null, access_token);
        return new OloBasket(response);
    }

    public static OloBasket setDeliveryAddress(String access_token, OloDeliveryAddress postBody) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_set_delivery_address, postBody.toJSON().toString(), access_token);
        return new OloBasket(response);
    }

    public static OloBasket removeDeliveryAddress(String access_token) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendDelete(OloUtils.OloEndpoint.baskets_remove_delivery_address, null, access_token);
        return new OloBasket(response);
    }

    public static OloDeliveryAddress getDeliveryAddress(String access_token) throws IOException, JSONException, NomNomException {
        // The reply itself is the address object, so it is wrapped directly with no array lookup.
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets_get_delivery_address, access_token);
        return new OloDeliveryAddress(response);
    }

    public static OloBasket setDispatchAddress(String access_token, OloDeliveryAddress postBody) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_set_dispatch_address, postBody.toJSON().toString(), access_token);
        return new OloBasket(response);
    }

    /**
     * Unlike its neighbours, this declares the broad Exception, so callers must catch Exception.
     */
    public static OloBasket setCustomField(String access_token, OloBasketCustomField postBody) throws Exception {
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_set_custom_field, postBody.toJSON().toString(), access_token);
        return new OloBasket(response);
    }

    public static OloDeliveryAddress getDispatchAddress(String access_token) throws IOException, JSONException, NomNomException {
        // Reads the dispatch address the same way getDeliveryAddress reads the delivery address:
        // the whole reply becomes one model.
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets_get_dispatch_address, access_token);
        return new OloDeliveryAddress(response);
    }

    static public OloBasket setDeliveryMode(String access_token, String deliveryMode) throws IOException, JSONException, NomNomException {
        // Body is {"deliverymode": mode}, sent by PUT. The mode string is passed through
        // unchecked.
        JSONObject payload = new JSONObject();
        payload.put("deliverymode", deliveryMode);
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_set_delivery_mode, payload.toString(), access_token);
        return new OloBasket(response);
    }

    /**
     * Makes one billing-schemes request and returns the first scheme whose type equals the
     * argument, for example "giftcard" matches BillingSchemeGiftCard. It returns null when nothing
     * matches. type must be non-null, because equals is called on it.
     */
    public static OloBillingScheme getBillingScheme(String access_token, String type) throws Exception {
        OloBillingScheme[] list = getBillingSchemes(access_token);
        for (OloBillingScheme scheme : list) {
            if (type.equals(scheme.type)) {
                return scheme;
            }
        }
        return null;
    }

    public static OloBillingBalance getGiftCardBalance(String access_token, String cardNumber, String pinNumber) throws Exception {
        // Card number and PIN are trailing arguments after the token. The overload below adds the
        // CVV as a fourth trailing argument.
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets_billing_schemes_retrieve_balance, access_token, cardNumber, pinNumber);
        return new OloBillingBalance(response);
    }
    public static OloBillingBalance getGiftCardBalance(String access_token, String cardNumber, String pinNumber, String cvvNumber) throws Exception {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets_billing_schemes_retrieve_balance, access_token, cardNumber, pinNumber, cvvNumber);
        return new OloBillingBalance(response);
    }

    public static OloBasketTransfer transfer(String access_token, long vendorId) throws Exception {
        // Body is {"vendorid": id}. The reply is read as a transfer result, not a basket.
        JSONObject payload = new JSONObject();
        payload.put("vendorid", vendorId);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_transfer, payload.toString(), access_token);
        return new OloBasketTransfer(response);
    }

    public static OloBasket setTipAmount(String access_token, double amount) throws IOException, JSONException, NomNomException {
        // The amount is sent as a JSON number taken from a double, with no rounding or range check
        // here.
        JSONObject payload = new JSONObject();
        payload.put("amount", amount);
        JSONObject response = service.sendPut(OloUtils.OloEndpoint.baskets_set_tip, payload.toString(), access_token);
        return new OloBasket(response);
    }

    public static OloBasketValidation validate(String access_token) throws IOException, JSONException, NomNomException {
        // POST with a null body. The server's verdict is wrapped as an OloBasketValidation.
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_validate, null, access_token);
        return new OloBasketValidation(response);
    }

    public static OloOrderStatus submitOrder(String access_token, OloBasketSubmitPost postBody) throws Exception {
        // Passes OloService.submitBasketTimeout as the first argument, so submission uses that
        // timeout instead of the default. The overload below does the same for the
        // multiple-payment endpoint and body model.
        JSONObject response = service.sendPost(OloService.submitBasketTimeout, OloUtils.OloEndpoint.baskets_submit, postBody.toJSON().toString(), access_token);
        return new OloOrderStatus(response);
    }

    public static OloOrderStatus submitOrder(String access_token, OloBasketSubmitMultiplePost postBody) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendPost(OloService.submitBasketTimeout, OloUtils.OloEndpoint.baskets_submit_multiple, postBody.toJSON().toString(), access_token);
        return new OloOrderStatus(response);
    }

    public static OloBasket createBasket(long vendorId, String access_token) throws IOException, JSONException, NomNomException {
        JSONObject payload = new JSONObject();
        payload.put("vendorid", vendorId);
        // org.json's put drops a key whose value is Java null. JSONObject.NULL keeps "authtoken"
        // present as JSON null when the caller has no token. The token is sent only in the body
        // here, never as a trailing argument.
        payload.put("authtoken", access_token == null ? JSONObject.NULL : access_token);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_create, payload.toString());
        return new OloBasket(response);
    }
    public static OloBasket createBasketFromFave(OloFave fave, boolean ignoreUnavailableProducts, String access_token) throws IOException, JSONException, NomNomException {
        JSONObject payload = new JSONObject();
        // Body is {"faveid": id, "ignoreunavailableproducts": flag}. fave must be non-null,
        // because faveId is read from it.
        payload.put("faveid", fave.faveId);
        payload.put("ignoreunavailableproducts", ignoreUnavailableProducts);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_create_fav, payload.toString(), access_token);
        return new OloBasket(response);
    }
    public static OloBasket createBasketFromOrder(OloOrderStatus order, boolean ignoreUnavailableProducts, String access_token) throws IOException, JSONException, NomNomException {
        JSONObject payload = new JSONObject();
        // Identifies the order by its numeric "id" taken from the status model. The String
        // overload below posts to the same endpoint with "orderref" instead.
        payload.put("id", order.orderStatusId);
        payload.put("ignoreunavailableproducts", ignoreUnavailableProducts);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_create_order, payload.toString(), access_token);
        return new OloBasket(response);
    }
    public static OloBasket createBasketFromOrder(String orderRef, String access_token) throws Exception {
        JSONObject payload = new JSONObject();
        payload.put("orderref", orderRef);
        JSONObject response = service.sendPost(OloUtils.OloEndpoint.baskets_create_order, payload.toString(), access_token);
        return new OloBasket(response);
    }

    public static OloBasket getBasket(String access_token) throws IOException, JSONException, NomNomException {
        JSONObject response = service.sendGet(OloUtils.OloEndpoint.baskets, access_token);
        return new OloBasket(response);
    }

    /**
     * Parsed with Gson rather than org.json. The "groups" array is serialized back to text and
     * deserialized into a typed list. The anonymous TypeToken subclass keeps the List<OloUpsell>
     * element type that erasure would otherwise lose. A missing "groups" key throws JSONException,
     * and an empty array yields an empty list.
     */
    public static List<OloUpsell> getUpsells(String access_token) throws JSONException, NomNomException, IOException {
        JSONObject upsellGroups = service.sendGet(OloUtils.OloEndpoint.baskets_upsell, access_token);
        JSONArray groups = upsellGroups.getJSONArray("groups");
        Gson gson = new Gson();
        Type listType = new TypeToken<List<OloUpsell>>(){}.getType();
        List<OloUpsell> upsells = gson.fromJson(groups.toString(),listType);
        return upsells;
    }
}
