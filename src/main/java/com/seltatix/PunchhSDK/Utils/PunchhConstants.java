/*
 * Holds shared constants for calls to the Punchh service: date patterns, endpoint paths relative
 * to the API base, a list of endpoints chosen for retry, and string codes for events and broadcast
 * keys. Endpoint values that contain %s or %d are format templates that must go through
 * String.format before use. The other endpoint values are used as they are. RetryEndpoints is
 * filled once, when the class loads.
 */
package com.seltatix.PunchhSDK.Utils;

import java.util.ArrayList;
import java.util.Arrays;

public class PunchhConstants {

    /**
     * Date-only pattern with no time or zone part, for birthday fields.
     */
    public static final String BirthdayFormat = "yyyy-MM-dd";

    //"2016-04-12T13:55:32-07:00"
    public static final String DateFormat = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";


    //Endpoints for punchh account
    public enum PunchhEndpoint {
        /**
         * Each constant maps to a relative path, and several constants share a path (users,
         * users_post and users_update all map to "users"). The constant, not the path string,
         * tells callers which operation is meant.
         */
        checkins("checkins"),
        checkins_account_balance("checkins/account_balance"),

        feedbacks("feedbacks"),

        giftcards("gift_cards"),
        /**
         * Each %s slot takes one identifier: giftcards_balance formatted with "abc" gives
         * gift_cards/abc/balance.
         */
        giftcards_uuid("gift_cards/%s"),
        giftcards_purchase("gift_cards/purchase"),
        giftcards_reload("gift_cards/%s/reload"),
        giftcards_balance("gift_cards/%s/balance"),
        giftcards_history("gift_cards/%s/history"),
        giftcards_transfer("gift_cards/%s/transfer"),
        giftcards_tip("gift_cards/%s/tip"),
        giftcards_consolidate("gift_cards/%s/consolidate"),

        meta("meta"),

        migration_lookup("migration_lookup"),

        notifications("notifications"),
        notifications_id("notifications/%s"),

        offers("offers"),
        offers_mark("offers/mark_read"),
        secure_tokens_service("secure_tokens/%s"),

        users("users"),
        users_post("users"),
        users_update("users"),
        users_account_history("users/account_history"),
        users_id("users/%s"),
        users_login("users/login"),
        users_logout("users/logout"),
        users_connect_fb("users/connect_with_facebook"),
        users_forgot_password("users/forgot_password"),
        users_send_verificaiton("users/send_verification_email"),

        /**
         * Two %s slots are filled in order, the app version and then the device model; the os
         * parameter is fixed to android.
         */
        version("version_notes?version=%s&os=android&model=%s"),
        friend_referral("checkin_id/referrals"),
        user_survey("survey_details?user_survey_id=%s"),
        create_redemption_redeemable("redemptions/redeemable"),
        create_redemption_reward("redemptions/reward"),
        messages("messages"),
        invitations("invitations"),
        /**
         * These are %d slots, unlike the %s entries, so they need an integer argument; passing a
         * String to String.format here throws IllegalFormatConversionException.
         */
        delete_invitations("invitations/%d"),
        invitations_transfer("invitations/transfer"),
        invites_check_status("invitations/check_status?claim_token=%s"),
        invites("invites"),
        user_relations("user_relations"),
        user_relations_id("user_relations/%d"),
        apply_coupon("coupons"),
        message_readerships("message_readerships"),
        delete_message("message_readerships/%s");

        private final String value;

        PunchhEndpoint(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Endpoints selected for retry. They include read endpoints and login/logout, but not
     * purchase, reload, transfer, tip, consolidate or redemption. The reference is final, but the
     * ArrayList behind it can still be changed by any caller.
     */
    public static final ArrayList<PunchhEndpoint> RetryEndpoints;

    static {
        // Copied into a new ArrayList because Arrays.asList returns a fixed-size view; the copy
        // supports add and remove.
        RetryEndpoints = new ArrayList<>(Arrays.asList(
                PunchhEndpoint.checkins,
                PunchhEndpoint.checkins_account_balance,
                PunchhEndpoint.giftcards,
                PunchhEndpoint.giftcards_uuid,
                PunchhEndpoint.giftcards_balance,
                PunchhEndpoint.giftcards_history,
                PunchhEndpoint.meta,
                PunchhEndpoint.migration_lookup,
                PunchhEndpoint.notifications,
                PunchhEndpoint.notifications_id,
                PunchhEndpoint.offers,
                PunchhEndpoint.users,
                PunchhEndpoint.users_account_history,
                PunchhEndpoint.users_id,
                PunchhEndpoint.users_login,
                PunchhEndpoint.users_logout,
                PunchhEndpoint.users_connect_fb,
                PunchhEndpoint.users_forgot_password,
                PunchhEndpoint.version
        ));
    }

    /**
     * Event codes exposed as strings through val. val is public and not final, so reassigning it
     * changes the code seen everywhere that constant is used.
     */
    public enum PunchhEventType {

        ReadThroughApp("read_through_app"),
        OpenViaPushNotification("app_open_via_push"),
        Reloaded("reloaded"),
        CardAdded("card_added"),
        Transferred("transferred"),
        Redeemed("redeemed");

        public String val;

        PunchhEventType(String value) {
            this.val = value;
        }

    }

    /**
     * Broadcast keys whose val equals the constant's own name.
     */
    public enum PunchhBroadcastKey {

        AuthFailure("AuthFailure"),
        PunchhStoresDownloaded("PunchhStoresDownloaded");

        public String val;

        PunchhBroadcastKey(String value) {
            this.val = value;
        }
    }

}
