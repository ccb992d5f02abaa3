/*
 * Starts a new ordering session from a store, a favorite order or a recent order, and reports the
 * outcome through OrderStartCallback. Each public newOrder overload funnels into
 * startOrderWithOptionalConfirmation. That method may first ask the user to drop a non-empty
 * basket, then hands the work to createOrderAsync through AsyncLoader.load. Every outcome past the
 * first guard ends in notifyOrderStarted, which is queued with AsyncLoader.loadOnUIThread, calls
 * the callback and broadcasts BasketCreated only on success. Failures show either an "item no
 * longer available" alert tied to the order's store or a generic error alert.
 */
package com.seltatix.NomNomCoreSDK.Service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;

import timber.log.Timber;

public class OrderStarter {

    /**
     * Receives the final outcome of a newOrder call: true once CheckoutService has created the
     * order, false on refusal, empty input or error.
     */
    public interface OrderStartCallback {
        void onOrderStartCallback(boolean success);
    }

    /**
     * Internal yes/no step result, used by the basket-replacement confirmation: true means carry
     * on with the new order, false means stop.
     */
    public interface OperationCallback {
        void onOperationCallback(boolean success);
    }

    /**
     * Store-based order with the SDK's default basket alert texts; shouldAskUser decides whether
     * an existing basket is confirmed first.
     */
    public static void newOrder(final Activity activity, final Store store, final OrderStartCallback callback, final boolean shouldAskUser) {
        newOrder(activity, store, callback, shouldAskUser, null, null, null, null);
    }

    public static void newOrder(final Activity activity, final Store store, final OrderStartCallback callback, final boolean shouldAskUser, final String basketAlertMessage, final String basketAlertTitle, final String basketAlertPositiveButtonTitle, final String basketAlertNegativeButtonTitle) {
        startOrderWithOptionalConfirmation(activity, store, null, null, callback, shouldAskUser, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle, false);
    }

    /**
     * Favorite and recent order overloads always pass shouldAskUser as true, so a non-empty basket
     * always triggers the confirmation.
     */
    public static void newOrder(final Activity activity, final FavoriteOrder favoriteOrder, final OrderStartCallback callback) {
        newOrder(activity, favoriteOrder, callback, null,null,null,null);
    }

    public static void newOrder(final Activity activity, final FavoriteOrder favoriteOrder, final OrderStartCallback callback, final String basketAlertMessage, final String basketAlertTitle, final String basketAlertPositiveButtonTitle, final String basketAlertNegativeButtonTitle) {
        startOrderWithOptionalConfirmation(activity, null, favoriteOrder, null, callback, true, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle, false);
    }

    public static void newOrder(final Activity activity, final FavoriteOrder favoriteOrder, final OrderStartCallback callback, final String basketAlertMessage, final String basketAlertTitle, final String basketAlertPositiveButtonTitle, final String basketAlertNegativeButtonTitle, final boolean isCurbSide) {
        startOrderWithOptionalConfirmation(activity, null, favoriteOrder, null, callback, true, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle, isCurbSide);
    }

    public static void newOrder(final Activity activity, final RecentOrder recentOrder, final OrderStartCallback callback) {
        newOrder(activity, recentOrder, callback, null, null ,null ,null);
    }

    public static void newOrder(final Activity activity, final RecentOrder recentOrder, final OrderStartCallback callback, final String basketAlertMessage, final String basketAlertTitle, final String basketAlertPositiveButtonTitle, final String basketAlertNegativeButtonTitle) {
        startOrderWithOptionalConfirmation(activity, null, null, recentOrder, callback, true, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle, false);
    }

    public static void newOrder(final Activity activity, final RecentOrder recentOrder, final OrderStartCallback callback, final String basketAlertMessage, final String basketAlertTitle, final String basketAlertPositiveButtonTitle, final String basketAlertNegativeButtonTitle, final  boolean isCurbSide) {
        startOrderWithOptionalConfirmation(activity, null, null, recentOrder, callback, true, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle, isCurbSide);
    }

    /**
     * Central entry for every newOrder overload. At most one of store, favoriteOrder and
     * recentOrder is non-null, depending on the overload used. The isCurbSide flag travels
     * unchanged to createOrderAsync.
     */
    private static void startOrderWithOptionalConfirmation(final Activity activity, final Store store, final FavoriteOrder favoriteOrder, final RecentOrder recentOrder, final OrderStartCallback callback, boolean shouldAskUser, String basketAlertMessage, String basketAlertTitle, String basketAlertPositiveButtonTitle, String basketAlertNegativeButtonTitle, final boolean isCurbSide) {
        // A null or finishing activity returns without calling the callback, so callers get no
        // result at all in that case.
        if (activity == null || activity.isFinishing()) return;

        if (shouldAskUser) {
            confirmBasketReplacement(activity, new OperationCallback() {
                @Override
                public void onOperationCallback(boolean success) {
                    if (success) {
                        startOrderOrFail(activity, store, favoriteOrder, recentOrder, callback, isCurbSide);
                    } else {
                        notifyOrderStarted(callback, false);
                    }
                }
            }, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle);
        } else {
            startOrderOrFail(activity, store, favoriteOrder, recentOrder, callback, isCurbSide);
        }
    }

    /**
     * Guards against all three order sources being null, for example newOrder called with a null
     * Store; that reports false instead of creating an order.
     */
    private static void startOrderOrFail(Activity activity, Store store, FavoriteOrder favoriteOrder, RecentOrder recentOrder, OrderStartCallback callback, boolean isCurbSide) {
        if (store != null || favoriteOrder != null || recentOrder != null) {
            createOrderAsync(activity, store, favoriteOrder, recentOrder, callback, isCurbSide);
        } else {
            notifyOrderStarted(callback, false);
        }
    }

    /**
     * Asks the user only when CheckoutService holds a basket with at least one product. A missing
     * or empty basket answers true at once, with no dialog.
     */
    private static void confirmBasketReplacement(Activity activity, OperationCallback callback, String basketAlertMessage, String basketAlertTitle, String basketAlertPositiveButtonTitle, String basketAlertNegativeButtonTitle){
        if (CheckoutService.sharedInstance().getBasket() != null
                && CheckoutService.sharedInstance().getBasket().getTotalProductsCount() > 0) {
            // The custom title and button texts are only used when a non-empty message is given;
            // otherwise all four fall back to the defaults.
            if (basketAlertMessage == null || basketAlertMessage.isEmpty()) {
                showConfirmationAlert(activity, callback);
            } else {
                showConfirmationAlert(activity, callback, basketAlertMessage, basketAlertTitle, basketAlertPositiveButtonTitle, basketAlertNegativeButtonTitle);
            }
        } else {
            callback.onOperationCallback(true);
        }
    }

    /**
     * Default wording for the basket conflict: the positive button starts a new order and the
     * negative one keeps the existing basket.
     */
    public static void showConfirmationAlert(final Activity activity, final OperationCallback callback) {
        showConfirmationAlert(activity, callback, "You have an order in progress. Would you like to keep that order or start a new one?",
                "Start New Order", "Start New Order", "Keep");
    }

    /**
     * Positive click clears the basket before reporting true. Negative click and the back key
     * report false, so the caller can treat both as "keep".
     */
    public static void showConfirmationAlert(final Activity activity, final OperationCallback callback, String message, String basketAlertTitle, String basketAlertPositiveButtonTitle, String basketAlertNegativeButtonTitle) {

        DialogInterface.OnClickListener posClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                removeBasketAndReport(activity, callback);
            }
        };
        DialogInterface.OnClickListener negClick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                callback.onOperationCallback(false);
            }
        };
        // showAlert may return null; the key listener is then skipped and back-key dismissal
        // produces no callback.
        Dialog dialog = NomNomAlertViewUtils.showAlert(activity, message, basketAlertTitle, basketAlertPositiveButtonTitle, posClick, basketAlertNegativeButtonTitle, negClick, true);

        if (dialog != null) {
            dialog.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                    // Checks for ACTION_UP so that one back press, which sends both DOWN and UP,
                    // reports false only once.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        callback.onOperationCallback(false);
                    }
                    // Returning false leaves the key unconsumed, so the dialog still handles back
                    // in its usual way after the callback runs.
                    return false;
                }
            });
        }
    }

    /**
     * Empties the current basket through AsyncLoader.load. It answers true only after
     * removeAllBasketItems returns; if that throws, it shows the error and answers false, so the
     * new order is not started.
     */
    private static void removeBasketAndReport(final Activity activity, final OperationCallback callback) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    CheckoutService.sharedInstance().removeAllBasketItems();
                    callback.onOperationCallback(true);
                } catch (Exception e) {
                    showErrorAlert(activity, e);
                    callback.onOperationCallback(false);
                }
            }
        });
    }

    /**
     * Builds the alert text from the exception via getErrorMessage and then getProductName, and
     * posts the alert through AsyncLoader.loadOnUIThread.
     */
    private static void showErrorAlert(final Activity activity, final Exception exception) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {

            @Override
            public void run(Exception error) {

                String message = NomNomCoreUtils.getErrorMessage(exception);
                message = NomNomCoreUtils.getProductName(message);

                NomNomAlertViewUtils.showAlert(activity, message);
            }
        });
    }

    /**
     * Creates the order inside AsyncLoader.load. The source precedence is store, then
     * favoriteOrder, then recentOrder. isCurbSide is only passed for favorite and recent orders;
     * store orders ignore it.
     */
    private static void createOrderAsync(final Activity activity, final Store store, final FavoriteOrder favoriteOrder, final RecentOrder recentOrder, final OrderStartCallback callback, final boolean isCurbSide) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                try {
                    if (store != null) {
                        // Store orders split on authentication: signed-in users get
                        // newOrder(store), anonymous users get newGuestOrder(store).
                        if (UserService.sharedInstance().isUserAuthenticated()) {
                            CheckoutService.sharedInstance().newOrder(store);
                        } else {
                            CheckoutService.sharedInstance().newGuestOrder(store);
                        }
                    } else if (favoriteOrder != null) {
                        CheckoutService.sharedInstance().newOrder(favoriteOrder, isCurbSide);
                    } else if (recentOrder != null) {
                        CheckoutService.sharedInstance().newOrder(recentOrder, isCurbSide);
                    }
                    notifyOrderStarted(callback, true);
                } catch (Exception e){
                    // The unavailable-items alert takes priority; the generic error alert only
                    // appears when that method returns false. The callback then gets false in both
                    // cases.
                    if(!showUnavailableItemsAlert(activity, e, recentOrder, favoriteOrder)){
                        showErrorAlert(activity, e);
                    }
                    notifyOrderStarted(callback, false);
                }
            }
        });
    }

    /**
     * Returns true when it has queued a dedicated alert for a "no longer available" error. That
     * requires a non-empty error message containing that phrase in any letter case, plus a store
     * taken from the recent order or else the favorite order. Store-based orders pass both as
     * null, so they always get false here and fall back to the generic error alert.
     */
    private static boolean showUnavailableItemsAlert(final Activity activity, Exception e, final RecentOrder recentOrder, final FavoriteOrder favoriteOrder) {
        if(e != null) {
            final String errorMessage = NomNomCoreUtils.getErrorMessage(e);

            if (!TextUtils.isEmpty(errorMessage)) {
                if (errorMessage.toLowerCase().contains("no longer available".toLowerCase())) {

                    final Store store;
                    if (recentOrder != null) {
                        store = recentOrder.getStore();
                    } else if (favoriteOrder != null) {
                        store = favoriteOrder.getStore();
                    } else {
                        store = null;
                    }

                    if (store != null) {
                        // Resources are fetched here, before the UI block, and reused by both the
                        // normal and the fallback alert.
                        final Resources resources = activity.getResources();

                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {

                            @Override
                            public void run(Exception e) {

                                // Any failure while building the dedicated message drops to a
                                // plain alert that shows the raw error message with no title. A
                                // missing string resource is one such failure, because
                                // getIdentifier returns 0 and getString(0) throws.
                                try {

                                    String disabledMessage = getDisabledOrderMessage(activity, store, recentOrder);
                                    String title = resources.getString(resources.getIdentifier("orderFavDisabledTitle", "string", activity.getPackageName()));
                                    String okay = resources.getString(resources.getIdentifier("confirmationOkay", "string", activity.getPackageName()));
                                    NomNomAlertViewUtils.showAlert(activity, disabledMessage, title, okay, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, null, null, true);
                                } catch (Exception exception) {
                                    String okay = resources.getString(resources.getIdentifier("confirmationOkay", "string", activity.getPackageName()));
                                    NomNomAlertViewUtils.showAlert(activity, errorMessage, null, okay, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, null, null, true);
                                }
                            }
                        });
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Picks the "orderRecentDisabled" string for recent orders and "orderFavDisabled" otherwise,
     * formatting each with the store name. A recent order whose string resource is missing falls
     * back to the favorite wording.
     */
    private static String getDisabledOrderMessage(@NonNull Context context, @NonNull Store store, @Nullable RecentOrder order) {
        String unavailableMessage;
        final Resources resources = context.getResources();
        if(order != null) {
            try {
                unavailableMessage = String.format(resources.getString(resources.getIdentifier("orderRecentDisabled", "string", context.getPackageName())), store.getName());
            } catch (Resources.NotFoundException e) {
                Timber.e(e);
                unavailableMessage = String.format(resources.getString(resources.getIdentifier("orderFavDisabled", "string", context.getPackageName())), store.getName());
            }
        } else {
            unavailableMessage = String.format(resources.getString(resources.getIdentifier("orderFavDisabled", "string", context.getPackageName())), store.getName());
        }
        return unavailableMessage;
    }

    /**
     * Posts the callback through AsyncLoader.loadOnUIThread. The BasketCreated broadcast is sent
     * only after a successful start and after the callback has run.
     */
    private static void notifyOrderStarted(final OrderStartCallback callback, final boolean result) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {

            @Override
            public void run(Exception e) {

                callback.onOrderStartCallback(result);

                if (result) {
                    NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.BasketCreated);
                }
            }
        });
    }
}
