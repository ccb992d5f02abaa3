package com.seltatix.PunchhSDK.Services;

import com.google.gson.reflect.TypeToken;
import com.seltatix.NomNomCoreSDK.Utils.GsonHandler;
import com.seltatix.PunchhSDK.Models.PunchhAccountBalance;
import com.seltatix.PunchhSDK.Models.PunchhAccountHistory;
import com.seltatix.PunchhSDK.Models.PunchhRedemption;
import com.seltatix.PunchhSDK.Utils.PunchhConstants;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Covers all services to apply and create the rewards.
 */

public class PunchhRewardService {
    /**
     * This API is used to create redemption using redeemableId
     *
     * @param accessToken  Access token of user to make an authenticated call.
     * @param redeemableId redeemable id
     * @return PunchhRedemption.
     */
    public static PunchhRedemption createRedemptionUsingRedeemableId(String accessToken, int redeemableId) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.create_redemption_redeemable;
        JSONObject params = new JSONObject();
        // redeemableId is an int, while the reward-based overloads take long ids.
        params.put("redeemable_id", redeemableId);
        String response = PunchhService.sharedInstance().sendPost(requestUrl, params, accessToken);
        return GsonHandler.sharedInstance().fromJson(response, PunchhRedemption.class);

    }

    /**
     * This API is used to create a redemption using reward Id
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @param rewardId    rewards ID.
     * @return PunchhRedemption.
     */
    public static PunchhRedemption createRedemptionUsingRewardId(String accessToken, long rewardId) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.create_redemption_reward;
        JSONObject params = new JSONObject();
        // This uses the same endpoint as the location-aware overload below, but sends only
        // reward_id.
        params.put("reward_id", rewardId);
        String response = PunchhService.sharedInstance().sendPost(requestUrl, params, accessToken);
        return GsonHandler.sharedInstance().fromJson(response, PunchhRedemption.class);
    }

    /**
     * This API is used to create redemption using reward Id, location ID and latitude and longitude of the place.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @param rewardId    reward Id.
     * @param locationId  location ID needs to be passed.
     * @param latitude    latitude.
     * @param longitude   longitude.
     * @return PunchhRedemption.
     */

    public static PunchhRedemption createRedemptionUsingRewardId(String accessToken, long rewardId, long locationId, double latitude, double longitude) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.create_redemption_reward;
        JSONObject params = new JSONObject();
        // The location and coordinates are sent alongside reward_id on the same endpoint as the
        // shorter overload.
        params.put("reward_id", rewardId);
        params.put("location_id", locationId);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        String response = PunchhService.sharedInstance().sendPost(requestUrl, params, accessToken);
        return GsonHandler.sharedInstance().fromJson(response, PunchhRedemption.class);
    }

    /**
     * This API is used to get the account balance, when user taps on account balance
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @return PunchhAccountBalance.
     */
    public static PunchhAccountBalance getAccountBalance(String accessToken) throws Exception {
        PunchhConstants.PunchhEndpoint requestPath = PunchhConstants.PunchhEndpoint.checkins_account_balance;
        JSONObject params = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(requestPath, params, accessToken);
        // The whole body is mapped onto PunchhAccountBalance. No wrapper key is expected.
        return GsonHandler.sharedInstance().fromJson(response, PunchhAccountBalance.class);
    }

    /**
     * This API is used to get the account history of the user.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @return list of PunchhAccountHistory entries.
     */
    public static List<PunchhAccountHistory> getAccountHistory(String accessToken) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.users_account_history;
        JSONObject params = new JSONObject();
        String response = PunchhService.sharedInstance().sendGet(requestUrl, params, accessToken);
        // The body must be a top-level JSON array. The TypeToken keeps the element type for Gson.
        Type type = new TypeToken<List<PunchhAccountHistory>>() {
        }.getType();
        return GsonHandler.sharedInstance().fromJson(response, type);

    }

    /**
     * This API will pass the coupon code to punchh system to apply the coupon and return true or false.
     *
     * @param accessToken Access token of user to make an authenticated call.
     * @param couponcode  string to be send.
     * @return boolean
     */
    public static boolean applyCoupon(String accessToken, String couponcode) throws Exception {
        PunchhConstants.PunchhEndpoint requestUrl = PunchhConstants.PunchhEndpoint.apply_coupon;
        JSONObject params = new JSONObject();
        params.put("code", couponcode);
        String jsonResponse = PunchhService.sharedInstance().sendPost(requestUrl, params, accessToken);
        // Success is judged by this phrase appearing anywhere in the 2xx body. Any other 2xx body
        // returns false, and error codes throw.
        return jsonResponse.contains("Promo Code Applied Successfully");
    }
}
