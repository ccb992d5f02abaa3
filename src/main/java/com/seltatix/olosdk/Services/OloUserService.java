/*
 * Wraps the user-account endpoints: sign-in, account creation, passwords, contact details,
 * delivery addresses, billing accounts and order history. Each method builds a JSON body where one
 * is needed. It sends that body through the shared OloService, with the auth token or an id as
 * positional endpoint parameters, and wraps the JSON response in a model object. The private parse
 * helpers turn response arrays into model arrays. getSavedBillingAccounts is the only method that
 * sends follow-up requests, fetching missing balances one account at a time.
 */
package com.seltatix.olosdk.Services;

import com.seltatix.NomNomCoreSDK.Errors.NomNomException;
import com.seltatix.olosdk.Models.OloBillingAccount;
import com.seltatix.olosdk.Models.OloBillingBalance;
import com.seltatix.olosdk.Models.OloContactOptions;
import com.seltatix.olosdk.Models.OloCreditCardPost;
import com.seltatix.olosdk.Models.OloDeliveryAddress;
import com.seltatix.olosdk.Models.OloLoginResponseUser;
import com.seltatix.olosdk.Models.OloManualOrder;
import com.seltatix.olosdk.Models.OloNewUser;
import com.seltatix.olosdk.Models.OloNewUserResponse;
import com.seltatix.olosdk.Models.OloOrderStatus;
import com.seltatix.olosdk.Models.OloUser;
import com.seltatix.olosdk.OloUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloUserService {
    /**
     * Shared singleton; calls fail with a NullPointerException until OloService.initialize has
     * supplied an API client.
     */
    private static OloService service = OloService.sharedInstance();

    // Add a credit card to the user's account
    public static void addCreditCard(String authToken, OloCreditCardPost card) throws IOException, JSONException, NomNomException {
        // The card's own JSON is the body and the auth token is the only endpoint parameter; the
        // response is discarded.
        service.sendPost(OloUtils.OloEndpoint.users_add_creditcard, card.toJSON().toString(), authToken);
    }

    // Authenticate a user
    public static OloLoginResponseUser authenticate(String login, String password, String optionalBasketId) throws IOException, JSONException, NomNomException {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("login", login);
        jsonPost.put("password", password);
        // The key is always sent: a null basket id becomes JSONObject.NULL, so the body carries an
        // explicit JSON null; put with a plain null would instead drop the key.
        jsonPost.put("basketid", (optionalBasketId == null) ? JSONObject.NULL : optionalBasketId);

        // No auth token is passed here; the credentials travel only in the body.
        JSONObject jsonResponse = service.sendPost(OloUtils.OloEndpoint.users_authenticate, jsonPost.toString());
        return new OloLoginResponseUser(jsonResponse);
    }

    private static OloBillingAccount[] parseBillingAccounts(JSONObject jsonResult) throws JSONException {
        // A missing "billingaccounts" key makes getJSONArray throw JSONException; an empty array
        // gives an empty result.
        JSONArray jsonAccounts = jsonResult.getJSONArray("billingaccounts");
        OloBillingAccount[] accounts = new OloBillingAccount[jsonAccounts.length()];
        for (int i = 0; i < jsonAccounts.length(); i++) {
            JSONObject jsonAccount = jsonAccounts.getJSONObject(i);
            accounts[i] = new OloBillingAccount(jsonAccount);
        }
        return accounts;
    }

    private static OloOrderStatus[] parseOrderStatuses(JSONObject jsonResult) throws JSONException {
        // This and parseManualOrders both read the same "orders" key but build different model
        // types, so each endpoint must be paired with the helper that matches its payload.
        JSONArray jsonManualOrders = jsonResult.getJSONArray("orders");
        OloOrderStatus[] orders = new OloOrderStatus[jsonManualOrders.length()];
        for (int i = 0; i < jsonManualOrders.length(); i++) {
            JSONObject jsonStatus = jsonManualOrders.getJSONObject(i);
            orders[i] = new OloOrderStatus(jsonStatus);
        }
        return orders;
    }

    private static OloManualOrder[] parseManualOrders(JSONObject jsonResult) throws JSONException {
        JSONArray jsonManualOrders = jsonResult.getJSONArray("orders");
        OloManualOrder[] orders = new OloManualOrder[jsonManualOrders.length()];
        for (int i = 0; i < jsonManualOrders.length(); i++) {
            JSONObject jsonOrder = jsonManualOrders.getJSONObject(i);
            orders[i] = new OloManualOrder(jsonOrder);
        }
        return orders;
    }

    // Change password
    public static void changePasswordForUser(String authToken, String currentPassword, String newPassword) throws IOException, JSONException, NomNomException {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("currentpassword", currentPassword);
        jsonPost.put("newpassword", newPassword);
        service.sendPost(OloUtils.OloEndpoint.users_change_password, jsonPost.toString(), authToken);
    }

    // Create a new user
    public static OloNewUserResponse createNewUser(OloNewUser user) throws IOException, JSONException, NomNomException {
        JSONObject jsonRes = service.sendPost(OloUtils.OloEndpoint.users_create, user.toJSON().toString());
        return new OloNewUserResponse(jsonRes);
    }

    // Create a user from a guest order
    public static OloLoginResponseUser createUserFromGuestOrder(String orderId, String password, String optInToEmail) throws IOException, JSONException, NomNomException {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("password", password);
        // optInToEmail is sent as the string it is given, not converted to a JSON boolean.
        jsonPost.put("optin", optInToEmail);
        JSONObject jsonRes = service.sendPost(OloUtils.OloEndpoint.users_create_order, jsonPost.toString(), orderId);
        return new OloLoginResponseUser(jsonRes);
    }

    // Delete a billing account (Payment)
    public static void deleteBillingAccount(String authToken, long id) throws IOException, JSONException, NomNomException {
        // DELETE sends no body; the auth token comes before the billing account id because the
        // endpoint's parameters are filled in argument order.
        service.sendDelete(OloUtils.OloEndpoint.users_delete_billingaccount, null, authToken, id);
    }

    // Delete the credit card associated with the user's account
    public static void deleteCreditCard(String authToken) throws IOException, JSONException, NomNomException {
        service.sendDelete(OloUtils.OloEndpoint.users_delete_creditcard, null, authToken);
    }

    // Delete one of the user's Delivery Addresses
    public static void deleteDeliveryAddress(String authToken, long id) throws IOException, JSONException, NomNomException {
        service.sendDelete(OloUtils.OloEndpoint.user_delete_delivery_address, null, authToken, id);
    }

    // Delete the current user's account
    public static void deleteUserAccount(String authToken) throws IOException, JSONException, NomNomException {
        service.sendDelete(OloUtils.OloEndpoint.user_delete_account, null, authToken);
    }

    // Disable user account
    public static OloUser disableUser(String authToken) throws IOException, JSONException, NomNomException {
        // Unlike the other DELETE calls, this one reads the response and returns it as the
        // disabled user.
        JSONObject jsonRes = service.sendDelete(OloUtils.OloEndpoint.users_delete, null, authToken);
        return new OloUser(jsonRes);
    }

    // Forgot password
    public static void forgotPassword(String emailAddress) throws IOException, JSONException, NomNomException {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("emailaddress", emailAddress);
        service.sendPost(OloUtils.OloEndpoint.users_forgot_password, jsonPost.toString());
    }

    // Get user's Billing Accounts
    public static OloBillingAccount[] getBillingAccounts(String authToken, String paymentServiceId) throws IOException, JSONException, NomNomException {
        // The payment service id fills the endpoint's second parameter, after the auth token.
        return parseBillingAccounts(service.sendGet(OloUtils.OloEndpoint.users_billingaccounts, authToken, paymentServiceId));
    }

    // Get user's contact details
    public static String getContactDetails(String authToken) throws IOException, JSONException, NomNomException {
        JSONObject jsonResp = service.sendGet(OloUtils.OloEndpoint.users_contactdetails, authToken);
        // Only the "contactdetails" string is returned; getString throws JSONException if the key
        // is absent.
        return jsonResp.getString("contactdetails");
    }

    // Get user's contact options
    public static OloContactOptions getContactOptions(String authToken) throws IOException, JSONException, NomNomException {
        JSONObject jsonRes = service.sendGet(OloUtils.OloEndpoint.users_contactoptions, authToken);
        return new OloContactOptions(jsonRes);
    }

    // Get user's delivery addresses
    public static OloDeliveryAddress[] getDeliveryAddresses(String authToken) throws IOException, JSONException, NomNomException {
        JSONObject jsonDeliveryAddresses = service.sendGet(OloUtils.OloEndpoint.user_delivery_addresses, authToken);
        // Uses the same in-order copy as the parse helpers, but inline, reading the
        // "deliveryaddresses" array.
        JSONArray jsonAddressArray = jsonDeliveryAddresses.getJSONArray("deliveryaddresses");
        OloDeliveryAddress[] deliveryAddresses = new OloDeliveryAddress[jsonAddressArray.length()];
        for (int i = 0; i < jsonAddressArray.length(); i++) {
            JSONObject jsonProduct = jsonAddressArray.getJSONObject(i);
            deliveryAddresses[i] = new OloDeliveryAddress(jsonProduct);
        }
        return deliveryAddresses;
    }

    // Get the user's pending manual fire orders
    public static OloManualOrder[] getPendingManualFireOrders(String authToken) throws IOException, JSONException, NomNomException {
        return parseManualOrders(service.sendGet(OloUtils.OloEndpoint.users_manualfire_orders, authToken));
    }

    // Gets recent orders using the POS (vendor) reference
    public static OloOrderStatus[] getRecentOrdersByRef(String orderRef) throws IOException, JSONException, NomNomException {
        // No auth token is sent; the POS order reference is the only endpoint parameter.
        return parseOrderStatuses(service.sendGet(OloUtils.OloEndpoint.users_recentorders_byref, orderRef));
    }

    // Gets a list of status for the recent orders for this user
    public static OloOrderStatus[] getRecentOrdersForUser(String authToken) throws IOException, JSONException, NomNomException {
        return parseOrderStatuses(service.sendGet(OloUtils.OloEndpoint.users_recentorders, authToken));
    }

    public static OloBillingAccount[] getSavedBillingAccounts(String authToken) throws IOException, JSONException, NomNomException {
        // Balances are filled in place on the returned objects. Example: with three saved
        // accounts, one of which has a null balance, the method makes two requests, the
        // saved-accounts GET plus one stored-value GET. Each extra null balance adds another
        // request in sequence. If any balance request throws, the whole call throws and none of
        // the accounts are returned.
        OloBillingAccount[] billingAccounts = parseBillingAccounts(service.sendGet(OloUtils.OloEndpoint.users_saved_billingaccounts, authToken));
        for (OloBillingAccount billingAccount : billingAccounts)
            if (billingAccount.balance == null)
                billingAccount.balance = getStoredValueBalance(authToken, billingAccount.accountId);
        return billingAccounts;
    }

    // Gets the current stored value balance on a specific account
    public static OloBillingBalance getStoredValueBalance(String authToken, long billingAccountId) throws IOException, JSONException, NomNomException {
        // The auth token, then the billing account id, fill the endpoint's parameters in that
        // order.
        JSONObject jsonRes = service.sendGet(OloUtils.OloEndpoint.user_storedvalue, authToken, billingAccountId);
        return new OloBillingBalance(jsonRes);
    }

    // Get user information
    public static OloUser getUserIntormation(String authToken) throws IOException, JSONException, NomNomException {
        JSONObject jsonRes = service.sendGet(OloUtils.OloEndpoint.users_info, authToken);
        return new OloUser(jsonRes);
    }

    //region User

    // Update contact details
    public static String updateContactDetails(String authToken, String contactDetails) throws IOException, JSONException, NomNomException {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("contactdetails", contactDetails);
        // Returns the details echoed back by the PUT response, not the argument that was passed
        // in.
        JSONObject jsonResp = service.sendPut(OloUtils.OloEndpoint.users_update_contactdetails, jsonPost.toString(), authToken);
        return jsonResp.getString("contactdetails");
    }

    // Update contact options
    public static OloContactOptions updateContactOptions(String authToken, OloContactOptions contactOptions) throws IOException, JSONException, NomNomException {
        JSONObject jsonUserResponse = service.sendPut(OloUtils.OloEndpoint.users_update_contactoptions, contactOptions.toJSON().toString(), authToken);
        return new OloContactOptions(jsonUserResponse);
    }

    public static OloUser updateUser(OloUser user) throws IOException, JSONException, NomNomException {
        // The auth token is read from the user object itself, so user.authToken must be set before
        // calling.
        JSONObject jsonUserResponse = service.sendPut(OloUtils.OloEndpoint.users_update, user.toJSON().toString(), user.authToken);
        return new OloUser(jsonUserResponse);
    }
    //endregion

    public static String getOrCreateUser(String providerId, String providerToken, String basketId) throws NomNomException, JSONException, IOException {
        JSONObject jsonPost = new JSONObject();
        jsonPost.put("provider", providerId);
        jsonPost.put("providertoken", providerToken);
        // A null or empty basket id leaves the key out entirely, whereas authenticate always sends
        // the key with an explicit JSON null.
        if (basketId != null && !basketId.isEmpty()) {
            jsonPost.put("basketid", basketId);
        }
        JSONObject jsonResponse = service.sendPost(OloUtils.OloEndpoint.users_getorcreate, jsonPost.toString());
        // Only the "authtoken" string is returned from the response; getString throws
        // JSONException if it is missing.
        return jsonResponse.getString("authtoken");
    }

    public static String getOrCreateUser(String providerId, String providerToken) throws NomNomException, JSONException, IOException {
        // Passes "" so that the check above leaves basketid out of the body.
        return getOrCreateUser(providerId, providerToken, "");
    }
}
