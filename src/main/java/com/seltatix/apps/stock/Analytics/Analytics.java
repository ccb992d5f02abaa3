/*
 * Sends the app's analytics events to Firebase Analytics through one shared instance. Each track
 * method packs its arguments into a Bundle under fixed keys and passes it, with an event name, to
 * trackEvent, which logs it on the FirebaseAnalytics object. The instance is made lazily by
 * getInstance from the application context, and initialize only forces that creation early. Some
 * events use Firebase's predefined event and parameter names; others use custom string keys.
 * trackStoreView picks one of three store-view events from a source string.
 */
package com.seltatix.apps.stock.Analytics;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.apps.stock.NomNomApplication;

import java.util.Date;

public class Analytics  {
    /**
     * Label constants that callers can pass. OrderFavorite and OrderRecent are also matched by
     * trackStoreView, ignoring case.
     */
    public static final String CreditCardPayment = "creditcard";
    public static final String GiftCardPayment = "giftcard";
    public static final String OrderRecent = "recent";
    public static final String OrderFavorite = "favorite";

    public static final String LogInFB = "facebook";
    public static final String LogInEmail = "email";

    /**
     * Attached under the CURRENCY parameter by the add-to-basket, begin-checkout and
     * order-completed events, so their money values all read as this one currency.
     */
    public static final String Currency ="USD";

    /**
     * Null until the first getInstance call, then holds the object that every later call returns.
     */
    public static Analytics instance=null;



    /**
     * Being private, instances come only from getInstance. NomNomApplication.getAppContext must
     * already return a context when the first instance is built, because the Firebase object is
     * bound here once.
     */
    private Analytics(){
        firebaseAnalytics = FirebaseAnalytics.getInstance(NomNomApplication.getAppContext());
    }

    /**
     * The first call builds the instance and later calls return that same object, so all events
     * share one FirebaseAnalytics handle.
     */
    public static Analytics getInstance(){
        if(instance == null){
            instance = new Analytics();
        }

        return instance;

    }
    /**
     * Set once in the constructor. Every event passes through it in trackEvent.
     */
    FirebaseAnalytics firebaseAnalytics;

    /**
     * Called for its side effect alone: it creates the singleton up front, so later getInstance
     * calls skip construction.
     */
    public static void initialize(){
        Analytics.getInstance();



    }

    /**
     * The item id is stored as a long, while basket and category ids stay strings.
     */
    public void trackAddCrossSells(String basketId, String categoryId, long itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("basket_id", basketId);
        bundle.putString("category_id", categoryId);
        bundle.putLong("item_id", itemId);
        trackEvent("add_crosssells", bundle);
    }

    public void trackAddPaymentInfo(String paymentType) {
        Bundle bundle = new Bundle();
        bundle.putString("payment_type", paymentType);
        trackEvent("add_payment_info", bundle);
    }

    /**
     * addedPrice goes under both PRICE and VALUE without being multiplied by quantity. For
     * example, quantity 2 and addedPrice 9.5 log price 9.5 and value 9.5. The location id goes
     * under item_location_id, not the store_id key that other events use.
     */
    public void trackAddToBasket(int quantity,String categoryName, String name, long itemId, long locationId, String serviceLocationName,double addedPrice) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("item_location_id", locationId);
        bundle.putInt(FirebaseAnalytics.Param.QUANTITY, quantity);
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, addedPrice);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, addedPrice);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency);
        trackEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
    }

    /**
     * itemsNotTransferred arrives as one string, already built by the caller. Its count goes
     * separately under item_count.
     */
    public void trackBasketTransfer(String itemsNotTransferred, String fromLocation, String toLocation,int itemsNotTransferredCount, String basketId) {
        Bundle bundle = new Bundle();
        bundle.putString("items_not_transferred", itemsNotTransferred);
        bundle.putString("from_store_name", fromLocation);
        bundle.putString("to_store_name", toLocation);
        bundle.putInt("item_count", itemsNotTransferredCount);
        bundle.putString("basket_id", basketId);
        trackEvent("basket_transfer", bundle);
    }

    /**
     * orderTotal becomes Firebase's VALUE, while the subtotal and the discount keep their own
     * custom keys.
     */
    public void trackBeginCheckout(String basketId, String itemList, long serviceLocationId, String serviceLocationName, long terminalId, double cartSubTotal,double orderTotal, double discount) {
        Bundle bundle = new Bundle();
        bundle.putString("basket_id", basketId);
        bundle.putString("items", itemList);

        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("store_id", serviceLocationId);
        // -1 means there is no terminal. In that case the reward_id key is left out entirely,
        // while 0 or any other value is logged.
        if(terminalId !=  -1)
            bundle.putLong("reward_id", terminalId);
        bundle.putDouble("sub_total", cartSubTotal);
        bundle.putDouble("coupon", discount);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, orderTotal);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency);
        trackEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle);
    }

    /**
     * Same store name and id payload as the directions and ride-request events; only the event
     * name differs.
     */
    public void trackCallStore(long serviceLocationId, String serviceLocationName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("store_id", serviceLocationId);
        trackEvent("call_store", bundle);
    }

    public void trackCallUber(long serviceLocationId, String serviceLocationName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("store_id", serviceLocationId);
        trackEvent("call_uber", bundle);
    }

    /**
     * Firebase's item-list view event, carrying only the category.
     */
    public void trackCategoryScreens(String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
        trackEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    /**
     * label fills CONTENT_TYPE and key fills ITEM_ID as a string, unlike the long item ids
     * elsewhere.
     */
    public void trackContent(String label, String key) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, label);
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, key);
        trackEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The location id arrives and is stored as a String here, whereas most store events log
     * store_id as a long.
     */
    public void trackDeliveryUnavailable(String deliveryAddress, String locationName, String locationId,String defaultDeliveryUnavailableMessage, String basketKey) {
        Bundle bundle = new Bundle();
        bundle.putString("delivery_address", deliveryAddress);
        bundle.putString("stor_name", locationName);
        bundle.putString("store_id", locationId);
        bundle.putString("error_message", defaultDeliveryUnavailableMessage);
        bundle.putString("basket_id", basketKey);
        trackEvent("delivery_unavailable", bundle);
    }

    /**
     * The email is logged under the key username, as in the other account events.
     */
    public void trackEditProfile(String email) {
        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        trackEvent("edit_profile", bundle);
    }

    /**
     * Same payload as trackScanReceipt. The two differ only in event name, so reports can tell
     * typed receipts from scanned ones.
     */
    public void trackEnterReceipt(String email, double amountAmount, String locationId, String merchantName) {
        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        bundle.putDouble("amount", amountAmount);
        bundle.putString("stor_name", merchantName);
        bundle.putString("store_id", locationId);
        trackEvent("enter_receipt", bundle);
    }

    /**
     * Single path to Firebase for every method here. Because it is public, callers may also log
     * any event name with their own Bundle, which is forwarded unchanged.
     */
    public void trackEvent(String param, Bundle keyListCurrentValues) {
        firebaseAnalytics.logEvent(param, keyListCurrentValues);

    }


    public void trackGetDirections(long serviceLocationId, String serviceLocationName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("store_id", serviceLocationId);
        trackEvent("get_directions", bundle);
    }

    /**
     * slideNo is logged as onboarding_slide_id and the boolean as return_visitor.
     */
    public void trackGuestLogin(int slideNo, boolean overBoarding) {
        Bundle bundle = new Bundle();
        bundle.putInt("onboarding_slide_id", slideNo);
        bundle.putBoolean("return_visitor", overBoarding);
        trackEvent("continue_as_guest", bundle);
    }

    /**
     * pan is logged as card_id alongside the user and the amount.
     */
    public void trackImportCard(String pan, String email, double value) {
        Bundle bundle = new Bundle();
        bundle.putString("card_id", pan);
        bundle.putString("username", email);
        bundle.putDouble("amount", value);
        trackEvent("import_card", bundle);
    }

    /**
     * Uses Firebase's LOGIN event with method key sign_up_method, which is shared with
     * trackSignUp. The long goes under timestamp, while trackLogout logs its long as
     * logged_in_duration.
     */
    public void trackLogin(String email, String type, long timeplease_wait) {
        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        bundle.putString("sign_up_method", type);
        bundle.putLong("timestamp", timeplease_wait);
        trackEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public void trackLogout(String email, long timeplease_wait) {
        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        bundle.putLong("logged_in_duration", timeplease_wait);
        trackEvent("logout", bundle);
    }

    /**
     * Same payload as trackStoreSearch. Only the event name differs: menu_search here,
     * location_search there.
     */
    public void trackMenuSearch(String menu_name, String key, int amount) {
        Bundle bundle = new Bundle();
        bundle.putString("source", menu_name);
        bundle.putString("search_term", key);
        bundle.putInt("result_count",amount);
        trackEvent("menu_search", bundle);
    }

    /**
     * pan is the source card and merginPan the target card. The amount is the balance supplied by
     * the caller.
     */
    public void trackMergeCard(String pan, String merginPan, String email, double theBalanceOfCard) {
        Bundle bundle = new Bundle();
        bundle.putString("source_card_id", pan);
        bundle.putString("target_card_id", merginPan);
        bundle.putString("username", email);
        bundle.putDouble("amount", theBalanceOfCard);
        trackEvent("merge_card", bundle);
    }

    /**
     * All three onboarding events set tutorial_name to the same value, which lets begin, page and
     * complete events be grouped together.
     */
    public void trackOnBoardingBegin() {
        Bundle bundle = new Bundle();
        String onBoarding="onboarding";
        bundle.putString("tutorial_name", onBoarding);
        trackEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, bundle);
    }

    public void trackOnBoardingEnd() {
        Bundle bundle = new Bundle();
        String onBoarding="onboarding";
        bundle.putString("tutorial_name", onBoarding);
        trackEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, bundle);
    }

    /**
     * Page steps have no predefined Firebase event, so a custom event name is used together with
     * the page number.
     */
    public void trackOnBoardingPage(int number) {
        Bundle bundle = new Bundle();
        String onBoarding="onboarding";
        bundle.putString("tutorial_name", onBoarding);
        bundle.putInt("page_number", number);
        String inProgress="tutorial_inprogress";
        trackEvent(inProgress, bundle);
    }

    /**
     * Argument-to-key mapping is not one-to-one by name: itemId goes to basket_id, orderUUID to
     * order_id, transactionId to reward_id and basketPayment to delivery_amount. basketTotal is
     * logged twice, as order_total and as Firebase VALUE.
     */
    public void trackOrderCompleted(String itemId, String orderUUID, String itemList, String title, long locationId, String transactionId, double basketSubTotal, double basketTipAmount, double basketTax, double basketPromoAmount, double basketPayment, double basketTotal, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", orderUUID);
        bundle.putString("basket_id", itemId);
        bundle.putString("items", itemList);
        bundle.putString("store_name",title);
        bundle.putLong("store_id",locationId);

        bundle.putString("reward_id", transactionId);
        bundle.putDouble("sub_total", basketSubTotal);
        bundle.putDouble("tip_amount", basketTipAmount);
        bundle.putDouble("tax_amount", basketTax);
        bundle.putDouble("discount_amount", basketPromoAmount);
        bundle.putDouble("delivery_amount", basketPayment);
        bundle.putDouble("order_total", basketTotal);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, basketTotal);
        bundle.putString("username", email);
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, Currency);
        trackEvent("ecommerce_purchase", bundle);
    }

    public void trackOrderTypeSelection(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("order_type", title);
        trackEvent("order_type_selection", bundle);
    }

    /**
     * The varargs are joined with commas, then two spaces and the current time are appended. That
     * time is formatted by FormatterMap with the DateTime type. For example, requests "a" and "b"
     * give "a,b  " followed by the date. With no requests, the value starts with the two spaces.
     */
    public void trackPoorConnection(String screenName, String... failedNetworkRequestList) {
        Date date = new Date();
        String theCollapsed = TextUtils.join(",", failedNetworkRequestList);
        String dateString = FormatterMap.getFormattedDate(date, FormatterMap.FormattingType.DateTime);
        theCollapsed += "  " + dateString;
        String key = "poorconnection";
        Bundle bundle = new Bundle();
        bundle.putString("failures", theCollapsed);
        bundle.putString("screen", screenName);
        trackEvent(key, bundle);
    }

    /**
     * Firebase item-view event. Here the location id is logged as store_id, while trackAddToBasket
     * logs it as item_location_id.
     */
    public void trackProductScreens(String categoryName, String name, long itemId, long locationId, String serviceLocationName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryName);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        bundle.putLong(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("store_id", locationId);
        trackEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle);
    }

    /**
     * Only the user and amount are sent. No card id exists yet for a purchase.
     */
    public void trackPurchaseCard(String email, double amount) {
        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        bundle.putDouble("amount", amount);
        trackEvent("purchase_card", bundle);
    }

    /**
     * Same keys as trackReloadCard. Only the event name separates a quick load from a regular
     * reload.
     */
    public void trackQuickLoad(String pan, String email, double amount) {
        Bundle bundle = new Bundle();
        bundle.putString("card_id", pan);
        bundle.putString("username", email);
        bundle.putDouble("amount",amount);
        trackEvent("quick_load", bundle);
    }

    public void trackRedeemReward(String reward, String storeName, long storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", reward);
        bundle.putString("store_name", storeName);
        bundle.putLong("store_id", storeId);
        trackEvent("redeem_reward", bundle);
    }

    public void trackReloadCard(String pan, String email, double value) {
        Bundle bundle = new Bundle();
        bundle.putString("card_id", pan);
        bundle.putString("username", email);
        bundle.putDouble("amount", value);
        trackEvent("reload_card", bundle);
    }

    /**
     * rewardId is a long here, while trackRedeemReward logs reward_id as a String.
     */
    public void trackRewardError(long rewardId, String cartId) {
        Bundle bundle = new Bundle();
        bundle.putLong("reward_id", rewardId);
        bundle.putString("basket_id", cartId);
        trackEvent("reward_error_in_cart", bundle);
    }

    public void trackScanReceipt(String email, double amountAmount, String locationId, String merchantName) {
        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        bundle.putDouble("amount", amountAmount);
        bundle.putString("stor_name", merchantName);
        bundle.putString("store_id", locationId);
        trackEvent("scan_receipt", bundle);
    }

    /**
     * Custom event whose name and category are both "screen", with action fixed to "view" and the
     * screen name as the label.
     */
    public void trackScreen(String screenName) {
        String screenView = "screen";
        Bundle bundle = new Bundle();
        bundle.putString("category", screenView);
        bundle.putString("action", "view");
        bundle.putString("label", screenName);
        trackEvent(screenView, bundle);
    }

    /**
     * Mirrors trackLogin key for key but uses Firebase's SIGN_UP event.
     */
    public void trackSignUp(String email, String type, long timeplease_wait) {

        Bundle bundle = new Bundle();
        bundle.putString("username", email);
        bundle.putString("sign_up_method", type);
        bundle.putLong("timestamp", timeplease_wait);
        trackEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }

    public void trackSkipCrossSells(String cartId) {
        Bundle bundle = new Bundle();
        bundle.putString("basket_id", cartId);
        trackEvent("skip_crosssells", bundle);
    }

    /**
     * thedifference is logged as VALUE, as computed by the caller.
     */
    public void trackSpendVirtualCurrency(String itemName,String theCurrencyName, double thedifference) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, theCurrencyName);
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, thedifference);
        trackEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle);

    }

    /**
     * source goes under store_source, telling how the store was chosen. The caller's key goes
     * under basket_id.
     */
    public void trackStartNewOrder(String source, String serviceLocationName, long serviceLocationId, String email, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("store_source", source);
        bundle.putString("store_name", serviceLocationName);
        bundle.putLong("store_id", serviceLocationId);
        bundle.putString("username", email);
        bundle.putString("basket_id", key);
        trackEvent("start_new_order", bundle);
    }

    public void trackStoreSearch(String menu_name, String key, int number) {

        Bundle bundle = new Bundle();
        bundle.putString("source", menu_name);
        bundle.putString("search_term", key);
        bundle.putInt("result_count", number);
        String key1 = "location_search";
        trackEvent(key1, bundle);

    }

    /**
     * Matching ignores case. Any source other than favorite, recent or nearby logs nothing. A null
     * source throws NullPointerException on the first comparison.
     */
    public void trackStoreView(String source, long locationId, String locationName) {
        if (source.equalsIgnoreCase(Analytics.OrderFavorite)) {
            trackStoreViewFavorite(locationId, locationName);
        } else if (source.equalsIgnoreCase(Analytics.OrderRecent)) {
            trackStoreViewRecent(locationId, locationName);
        } else if (source.equalsIgnoreCase("nearby")) {
            trackStoreViewNearby(locationId, locationName);
        }
    }

    /**
     * The three store-view methods send the same name and id payload and differ only in event
     * name.
     */
    public void trackStoreViewFavorite(long locationId, String locationName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", locationName);
        bundle.putLong("store_id", locationId);
        trackEvent("view_favorite_store", bundle);
    }

    public void trackStoreViewNearby(long locationId, String locationName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", locationName);
        bundle.putLong("store_id", locationId);
        trackEvent("view_nearby_store", bundle);
    }

    public void trackStoreViewRecent(long locationId, String locationName) {
        Bundle bundle = new Bundle();
        bundle.putString("store_name", locationName);
        bundle.putLong("store_id", locationId);
        trackEvent("view_recent_store", bundle);
    }

    /**
     * Two users are logged: email under source_username and emailTransferred under
     * target_username, alongside pan and the balance moved.
     */
    public void trackTransferCard(String pan, String email, String emailTransferred, double balance) {
        Bundle bundle = new Bundle();
        bundle.putString("card_id", pan);
        bundle.putString("source_username", email);
        bundle.putString("target_username", emailTransferred);
        bundle.putDouble("amount", balance);
        trackEvent("transfer_card", bundle);
    }

    /**
     * Only the reward id is logged, as a long.
     */
    public void trackViewReward(long rewardId) {
        Bundle bundle = new Bundle();
        bundle.putLong("reward_id", rewardId);
        trackEvent("view_reward", bundle);
    }

}
