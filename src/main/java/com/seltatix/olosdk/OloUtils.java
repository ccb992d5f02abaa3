/*
 * Gathers shared helpers for a restaurant ordering API: an enum of path templates, a fixed subset
 * of those endpoints, a lenient date parser and a mapping from order mode to scope string. The
 * enum values implement INomNomEndpoint, so code taking that interface accepts them, and getValue
 * hands back the unformatted template. The only shared state is the static RetryEndpoints list.
 */
package com.seltatix.olosdk;

import com.seltatix.NomNomCoreSDK.Service.httpservice.INomNomEndpoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import timber.log.Timber;

public class OloUtils {

    /**
     * Built from a fixed list of OloEndpoint values. The ArrayList itself can still be changed,
     * but its ? extends element type lets callers read entries as INomNomEndpoint while blocking
     * add without a cast.
     */
    public static final ArrayList<? extends INomNomEndpoint> RetryEndpoints = new ArrayList<>(Arrays.asList(
            OloEndpoint.baskets,
            OloEndpoint.baskets_get_delivery_address,
            OloEndpoint.baskets_loyalty_schemes,
            OloEndpoint.baskets_loyalty_qualifying,
            OloEndpoint.baskets_loyalty_applied,
            OloEndpoint.baskets_loyalty_byref,
            OloEndpoint.baskets_billing_schemes,
            OloEndpoint.order_status_byid,
            OloEndpoint.order_status_byref,
            OloEndpoint.product_modifiers,
            OloEndpoint.product_options,
            OloEndpoint.product_nested_options,
            OloEndpoint.restaurants,
            OloEndpoint.restaurants_menu,
            OloEndpoint.restaurants_near,
            OloEndpoint.restaurants_byphone,
            OloEndpoint.restaurants_byref,
            OloEndpoint.restaurant_byid,
            OloEndpoint.restaurant_calendar,
            OloEndpoint.users,
            OloEndpoint.users_info,
            OloEndpoint.users_contactdetails,
            OloEndpoint.users_contactoptions,
            OloEndpoint.users_recentorders,
            OloEndpoint.users_recentorders_byref,
            OloEndpoint.users_billingaccounts,
            OloEndpoint.user_favs,
            OloEndpoint.user_get_fav_location
    ));

    /**
     * Parses an eight-digit date, a space and a 24-hour time in the default time zone. Any
     * failure, a null string included, is logged and returns the current time, so callers can't
     * tell bad input from now. A new SimpleDateFormat per call avoids sharing a formatter that
     * isn't thread-safe.
     */
    public static Date getFormattedDate(String strDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm");
        try {
            return sdf.parse(strDate);
        } catch (Exception e) {
            Timber.e(e);
            return new Date();
        }
    }

    public enum OloEndpoint implements INomNomEndpoint {
        baskets("/baskets/%s"),
        baskets_create("/baskets/create"),
        /**
         * Query values such as authtoken are inserted as given; nothing in this enum URL-encodes
         * them.
         */
        baskets_create_fav("/baskets/createfromfave?authtoken=%s"),
        baskets_create_order("/baskets/createfromorder?authtoken=%s"),
        baskets_add_product("/baskets/%s/products"),
        baskets_add_products("/baskets/%s/products/batch"),
        baskets_update_product("/baskets/%s/products/%s"),
        baskets_update_products("/baskets/%s/products/batch"),
        baskets_delete_product("/baskets/%s/products/%s"),
        baskets_set_timewanted("/baskets/%s/timewanted"),
        baskets_set_delivery_mode("/baskets/%s/deliverymode"),
        baskets_get_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_get_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_set_dispatch_address("/baskets/%s/dispatchaddress"),
        baskets_remove_delivery_address("/baskets/%s/deliveryaddress"),
        baskets_set_tip("/baskets/%s/tip"),
        baskets_set_custom_field("/baskets/%s/customfields"),
        baskets_apply_coupon("/baskets/%s/coupon"),
        baskets_remove_coupon("/baskets/%s/coupon"),
        baskets_loyalty_schemes("/baskets/%s/loyaltyschemes?authtoken=%s"),
        baskets_loyalty_qualifying("/baskets/%s/loyaltyrewards/qualifying?authtoken=%s&membershipid=%s"),
        baskets_loyalty_applied("/baskets/%s/loyaltyrewards?authtoken=%s&membershipid=%s"),
        baskets_loyalty_byref("/baskets/%s/loyaltyrewards/byref"),
        baskets_loyalty_add_membership("/baskets/%s/loyaltyschemes"),
        baskets_remove_loyalty_byref("/baskets/%s/loyaltyrewards/%s"),
        baskets_billing_schemes("/baskets/%s/billingschemes"),
        /**
         * Takes four %s arguments in order: basket, billing scheme, card number and pin.
         */
        baskets_billing_schemes_retrieve_balance("/baskets/%s/billingschemes/%s/retrievebalance?cardnumber=%s&pin=%s"),
        baskets_validate("/baskets/%s/validate"),
        baskets_submit("/baskets/%s/submit"),
        baskets_submit_multiple("/baskets/%s/submit/multiplepayments"),
        baskets_transfer("/baskets/%s/transfer"),
        baskets_upsell("/baskets/%s/upsell"),

        feedback("/feedback"),

        order_status_byid("/orders/%s"),
        order_status_byref("/orders/byref/%s"),
        order_set_adjustments("/orders/%s/adjustments"),
        order_delivery_status("/orders/%s/deliverystatus?authtoken=%s"),
        order_delivery_status_guest("/orders/%s/deliverystatus"),
        order_manual_fire("/orders/%s/manualfire"),
        order_cancel("/orders/%s/cancel"),
        order_edit("/orders/%s/edit"),

        /**
         * Product and option ids use %d, so they must be integral types such as int or long.
         */
        product_modifiers("/products/%d/modifiers"),
        product_options("/products/%d/options"),
        product_nested_options("/options/%d/nested"),

        restaurants("/restaurants"),
        restaurants_menu("/restaurants/%d/menu"),
        /**
         * Needs three floating-point arguments and then an int; %f prints six decimals, so a
         * latitude of 40.5 appears as 40.500000.
         */
        restaurants_near("/restaurants/near?lat=%f&long=%f&radius=%f&limit=%d"),
        restaurants_byphone("/restaurants/bytelephone/%s"),
        restaurants_byref("/restaurants/byref/%s"),
        restaurant_byid("/restaurants/%d"),

        /**
         * Mixes a numeric restaurant id with from and to values inserted as strings.
         */
        restaurant_calendar("/restaurants/%d/calendars?from=%s&to=%s"),
        restaurant_disclaimer("/restaurants/%d/disclaimers"),

        users("/users"),
        users_create("/users/create"),
        users_authenticate("/users/authenticate"),
        users_create_order("/orders/%s/createuser"),
        users_change_password("/users/%s/password"),
        users_forgot_password("/users/forgotpassword"),
        users_info("/users/%s"),
        users_update("/users/%s"),
        users_delete("/users/%s"),
        users_getorcreate("/users/getorcreate"),
        users_contactdetails("/users/%s/contactdetails"),
        users_update_contactdetails("/users/%s/contactdetails"),
        users_contactoptions("/users/%s/contactoptions"),
        users_update_contactoptions("/users/%s/contactoptions"),
        users_recentorders("/users/%s/recentorders"),
        users_manualfire_orders("/users/%s/openorders/manualfire"),
        users_recentorders_byref("/users/byref/%s/recentorders"),

        users_billingaccounts("/users/%s/billingaccounts?basket=%s"),
        users_saved_billingaccounts("/users/%s/billingaccounts"),
        users_delete_billingaccount("/users/%s/billingaccounts/%d"),

        users_add_creditcard("/users/%s/creditcard"),

        users_delete_creditcard("/users/%s/creditcard"),

        user_favs("/users/%s/faves"),
        user_create_fav("/users/%s/faves"),
        user_delete_fav("/users/%s/faves/%d"),

        user_get_fav_location("/users/%s/favelocations"),
        user_create_fav_location("/users/%s/favelocations/%d"),
        user_delete_fav_location("/users/%s/favelocations/%d"),

        user_delivery_addresses("/users/%s/userdeliveryaddresses"),
        user_delete_delivery_address("/users/%s/userdeliveryaddresses/%d"),

        user_storedvalue("/users/%s/billingaccounts/storedvalue/%d"),
        user_delete_account("/users/%s/account");

        private final String value;

        OloEndpoint(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    /**
     * Matching is exact and case-sensitive: delivery and dispatch share one scope, any other
     * value, including "Pickup", returns an empty string, and a null argument throws
     * NullPointerException from the string switch.
     */
    public static final String getScopeFromMode(String sScopeString) {
        switch (sScopeString) {
            case "delivery":
            case "dispatch":
                return "deliveryordersonly";
            case "curbside":
                return "curbsidepickupordersonly";
            case "pickup":
                return "pickupordersonly";
            default:
                return "";
        }
    }
}
