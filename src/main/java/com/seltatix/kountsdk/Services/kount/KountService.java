/*
 * Sends order, payer and device details to a risk-scoring endpoint and reports whether the reply
 * marks them valid. All state is static and set by init: the HTTP client, endpoint, API key,
 * merchant id, error message and a fresh session id, plus the configuration of the DataCollector
 * singleton. performDataCollection sends device data under that session id, and isValid and
 * performRISQuery later post queries carrying the same value as SESS. isValid fetches a token,
 * wraps a URL-encoded query string in a JSON body and posts it with the token's bearer, while
 * performRISQuery posts a multipart form with an API key header. Both pass the reply to
 * handleResponse, and every request reads the fields init sets, so init must run first.
 */
package com.seltatix.kountsdk.Services.kount;

import android.content.Context;
import android.text.TextUtils;

import com.kount.api.DataCollector;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomAPI;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import timber.log.Timber;

public class KountService {

    /**
     * Static, so one configuration serves the whole process; calling init again replaces all of
     * it, including the session id.
     */
    private static OkHttpClient httpClient;
    private static String endpointUrl;
    private static String apiKey;
    private static int merchantId;
    /**
     * 32 lowercase hex characters, a random UUID with its four hyphens removed, shared by
     * collectForSession and the SESS field of both query paths.
     */
    private static String sessionId;
    /**
     * Used as the message of the exception handleResponse throws on any status other than 200.
     */
    private static String errorMessage;

    public static void init(int merchantId, Context context, OkHttpClient httpClient, String endpointUrl, String apiKey, String errorMessage, String cid, int env) {

        KountService.endpointUrl = endpointUrl;
        KountService.apiKey = apiKey;
        KountService.httpClient = httpClient;
        KountService.merchantId = merchantId;
        KountService.sessionId = UUID.randomUUID().toString().replace("-", "");
        KountService.errorMessage = errorMessage;

        // Configures the shared DataCollector instance that performDataCollection later drives,
        // with location collection switched on and env passed straight to setEnvironment.
        DataCollector.getInstance().setContext(context);
        DataCollector.getInstance().setMerchantID(merchantId);
        DataCollector.getInstance().setLocationCollectorConfig(DataCollector.LocationConfig.COLLECT);
        DataCollector.getInstance().setEnvironment(env);
    }

    /**
     * The POST runs synchronously, so this must not run on the main thread. It returns the flag
     * from handleResponse and throws when the token can't be fetched, the status isn't 200 or the
     * body isn't a JSON object.
     */
    public static boolean isValid(Basket basket, User user, CreditCard creditCard) throws Exception {

        KountToken token = KountService.fetchKountToken();
        if (token == null) {
            return false;
        }

        final JSONObject jsonObject = buildRiskRequest(basket, token, user, creditCard);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
        Request.Builder requestBuilder = new Request.Builder().url(endpointUrl).post(body);
        // The token's bearer authorizes this call, while its accessToken travels inside the body
        // built above.
        requestBuilder.addHeader("Authorization", "Bearer " + token.bearer);
        requestBuilder.addHeader("Content-Type", "application/json");

        // handleResponse either reads the body, which releases it, or closes the response before
        // throwing.
        final Response response = httpClient.newCall(requestBuilder.build()).execute();
        boolean isValid = handleResponse(response);

        return isValid;
    }

    /**
     * Collection runs asynchronously under the current session id; both outcomes only reach the
     * log, so callers get no completion signal.
     */
    public static void performDataCollection() {
        DataCollector.getInstance().collectForSession(sessionId, new DataCollector.CompletionHandler() {
            @Override
            public void completed(String s) {
                Timber.i("Successful kount collect");
            }

            @Override
            public void failed(String arg0, DataCollector.Error kountError) {
                Timber.e(kountError.toString());
            }
        });
    }

    /**
     * Posts a form straight to endpointUrl with the API key instead of a token. The boolean from
     * handleResponse is dropped, so only failures, as exceptions, reach the caller.
     */
    public static void performRISQuery(double amount, String email) throws Exception {
        // Total in cents as a digit string: 12.5 formats to "12.50" under Locale.US, which always
        // uses a dot, and becomes "1250".
        final String nmTotal = String.format(Locale.US, "%.2f", amount).replace(".", "");

        // Falls back to 10.0.0.1 if both lookups fail.
        String ipAddress = getIPAddress();

        // Only null is replaced; an empty string is sent as is.
        if (email == null) {
            email = "noemail@kount.com";
        }

        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("AUTH", "A")
                .addFormDataPart("MACK", "Y")
                .addFormDataPart("PTYP", "NONE")
                .addFormDataPart("MODE", "Q")
                .addFormDataPart("VERS", "0695")
                .addFormDataPart("TOTL", nmTotal)
                .addFormDataPart("EMAL", email)
                .addFormDataPart("CURR", "USD")
                .addFormDataPart("IPAD", ipAddress)
                .addFormDataPart("MERC", Integer.toString(merchantId))
                .addFormDataPart("SESS", sessionId)
                .addFormDataPart("SITE", "DEFAULT")
                .addFormDataPart("PTOK", "")
                .addFormDataPart("FRMT", "JSON")
                .addFormDataPart("PROD_TYPE[0]", "Test")
                .addFormDataPart("PROD_DESC[0]", "Test")
                .addFormDataPart("PROD_QUANT[0]", "1")
                .addFormDataPart("PROD_PRICE[0]", nmTotal)
                .addFormDataPart("PROD_ITEM[0]", "Test")
                .addFormDataPart("B2CC", "US")
                .build();

        Request.Builder requestBuilder = new Request.Builder().url(endpointUrl).post(body);
        requestBuilder.addHeader("X-Kount-Api-Key", apiKey);
        requestBuilder.addHeader("Content-Type", "application/x-www-form-urlencoded");

        Response response = httpClient.newCall(requestBuilder.build()).execute();

        handleResponse(response);
    }

    /**
     * Any failure, including a null reply that parseToken rejects, is logged and replaced by one
     * generic exception, so the cause shows only in the log.
     */
    private static KountToken fetchKountToken() throws Exception {
        try{
            JSONObject kountObject = NomNomService.sharedInstance().sendGet(NomNomAPI.NomNomEndpoint.kount_token);
            return parseToken(kountObject);
        }catch(Exception ex){
            Timber.e(ex);
            throw new Exception("Unable to get the required token");
        }
    }

    private static KountToken parseToken(JSONObject json) throws Exception {
        if (json == null) {
            throw new Exception("Unable to get the required token");
        }

        return new KountToken(json);
    }

    /**
     * Builds the inner key/value map, flattens it into a URL-encoded string and nests that under
     * kount_request_object beside the access token and store number. basket with its basketId and
     * store, user and creditCard must all be non-null.
     */
    private static JSONObject buildRiskRequest(Basket basket, KountToken kountToken, User user, CreditCard creditCard) throws Exception {

        JSONObject map = new JSONObject();
        double amount = creditCard.getAmount();

        final String nmTotal = String.format(Locale.US, "%.2f", amount).replace(".", "");
        map.put("AUTH", "A");
        map.put("MACK", "N");
        map.put("MODE", "Q");
        map.put("VERS", "0695");
        map.put("TOTL", nmTotal);
        map.put("CURR", "USD");
        // IPAD comes from the token's clientip, so this path makes no getIPAddress lookup.
        map.put("IPAD", kountToken.clientIp);
        map.put("MERC", Integer.toString(merchantId));
        map.put("SESS", sessionId);
        map.put("SITE", "DEFAULT");
        // Hyphens are stripped from the basket id, as they are from the session id.
        map.put("ORDR", basket.basketId.replace("-", ""));
        map.put("PROD_TYPE[0]", "Sample Diner");
        map.put("PROD_DESC[0]", "");
        map.put("PROD_QUANT[0]", "1");
        map.put("PROD_PRICE[0]", nmTotal);
        map.put("PROD_ITEM[0]", "Test");
        map.put("SDK", ".NET");
        map.put("NAME", user.getFirstName() + " " + user.getLastName());
        map.put("SDK_VERSION", "Sdk-Ris-Dotnet-0651");
        map.put("B2CC", "US");
        map.put("S2CC", "US");

        // Masking keeps the first six characters and everything from index 12, so
        // "1234567890123456" becomes "123456XXXXXX3456"; the number needs at least 12 characters.
        String cardnumber = "";
        if (creditCard != null && !TextUtils.isEmpty(creditCard.getCardnumber())) {
            cardnumber = creditCard.getCardnumber();
            cardnumber = cardnumber.substring(0, 6) + "XXXXXX" + cardnumber.substring(12);
        }

        // PENC and PTOK are added only when a card number exists; otherwise PTYP is NONE and
        // neither key is sent.
        if (!TextUtils.isEmpty(cardnumber)) {
            map.put("PTYP", "CARD");
            map.put("PENC", "MASK");
            map.put("PTOK", cardnumber);
        } else {
            map.put("PTYP", "NONE");
        }

        String email = user.getEmailAddress();
        if (TextUtils.isEmpty(email)) {
            email = "guest@samplediner.example";
        }
        map.put("EMAL", email);

        // Each optional field below is added only when non-empty, and billing and shipping keys
        // take the same user value; the phone goes to billing only.
        String zipCode = user.getZipCode();
        if (!TextUtils.isEmpty(zipCode)) {
            map.put("B2PC", zipCode);
            map.put("S2PC", zipCode);
        }

        String phoneNo = user.getContactNumber();
        if (!TextUtils.isEmpty(phoneNo)) {
            map.put("B2PN", phoneNo);
        }

        String city = user.getCity();
        if (!TextUtils.isEmpty(city)) {
            map.put("B2CI", city);
            map.put("S2CI", city);
        }

        String address = user.getAddress();
        if (!TextUtils.isEmpty(address)) {
            map.put("B2A1", address);
            map.put("S2A1", address);
        }

        String state = user.getState();
        if (!TextUtils.isEmpty(state)) {
            map.put("B2ST", state);
            map.put("S2ST", state);
        }

        String kountQuery = buildQueryString(map);

        JSONObject bodyJson = new JSONObject();
        bodyJson.put("access_token", kountToken.accessToken);
        bodyJson.put("kount_relative_url", "/");
        bodyJson.put("store_location_code", basket.store.getStoreNumber());
        bodyJson.put("request_calltype", "acmeapps");
        // order_total is the raw double, unlike the cents string in TOTL.
        bodyJson.put("order_total", amount);
        bodyJson.put("kount_request_object", kountQuery);

        return bodyJson;
    }

    /**
     * Joins key=value pairs with & in the order JSONObject.keys() yields them, encoding both sides
     * with URLEncoder: PROD_TYPE[0] with "Sample Diner" becomes PROD_TYPE%5B0%5D=Sample+Diner. An
     * empty object gives an empty string.
     */
    private static String buildQueryString(JSONObject jsonObject) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();

            // The flag keeps an & from preceding the opening pair.
            if (first) {
                first = false;
            } else {
                result.append("&");
            }

            String value = jsonObject.get(key).toString();

            result.append(URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(URLEncoder.encode(value, "UTF-8"));
        }

        return result.toString();
    }

    /**
     * Any status but 200 closes the response and throws with the message from init. Otherwise the
     * result is true if any of seven spellings of the valid key holds true; optBoolean yields
     * false for an absent key, so a body with none of them returns false.
     */
    public static boolean handleResponse(Response response) throws Exception {

        if (response.code() != 200) {
            response.close();
            throw new Exception(KountService.errorMessage);
        }

        // string() reads the whole body and releases it, so this path needs no explicit close.
        String bodyString = response.body().string();
        JSONObject jsonResponse = new JSONObject(bodyString);

        boolean isValid = jsonResponse.optBoolean("Is Valid")
                || jsonResponse.optBoolean("is valid")
                || jsonResponse.optBoolean("Is_Valid")
                || jsonResponse.optBoolean("is_valid")
                || jsonResponse.optBoolean("isvalid")
                || jsonResponse.optBoolean("IsValid")
                || jsonResponse.optBoolean("isValid");

        return isValid;
    }

    /**
     * Asks an external service first and falls back to local interfaces. Errors are swallowed, and
     * an empty or private result becomes 10.0.0.1.
     */
    public static String getIPAddress() {
        String ipAddress = "";
        try {
            // Any failure here, including a timeout, a non-200 status or an httpClient not yet set
            // by init, leaves ipAddress empty and moves on to the local lookup.
            Request.Builder requestBuilder = new Request.Builder().url("http://icanhazip.com/").get();

            //Setting request timeout to 1 sec.
            OkHttpClient clientWithTimeout = KountService.httpClient.newBuilder()
                    .connectTimeout(1000, TimeUnit.MILLISECONDS)
                    .readTimeout(1000, TimeUnit.MILLISECONDS)
                    .build();
            Response response = clientWithTimeout.newCall(requestBuilder.build()).execute();
            if (response.code() == 200) {
                ipAddress = response.body().string().trim();
            }
            response.close();
        } catch (Exception ignore) {
        }

        // Only the local fallback is checked for the 192. and 10. prefixes; an answer from the
        // external service is returned without this check.
        if (TextUtils.isEmpty(ipAddress)) {
            ipAddress = getIPAddressProgrammatically(true);
            if (TextUtils.isEmpty(ipAddress) || ipAddress.startsWith("192.") || ipAddress.startsWith("10.")) {
                ipAddress = "10.0.0.1";
            }
        }

        return ipAddress;
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first non-loopback
     * one of the requested family, telling IPv4 by the absence of ':'. IPv6 results are
     * uppercased, so fe80::1%wlan0 becomes FE80::1. No match or any exception returns an empty
     * string.
     */
    public static String getIPAddressProgrammatically(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4) {
                                return sAddr;
                            }
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignore) {

        } // eat exceptions
        return "";
    }
}
