/*
 * Routes a deep link carried in a Bundle to a screen of the dashboard activity. checkForDeepLink
 * reads the "type" key and maps it through DeepLinkType. It then either switches the dashboard tab
 * directly or starts a helper that loads data through AsyncLoader and posts UI work back with
 * loadOnUIThread. Product links take one of two paths. With an existing basket the ids are
 * searched in the checkout store's menu; otherwise OrderStartBlock picks a store, starts a new
 * order and comes back to openProductsInBasket through OrderStartResultCallback. All helpers share
 * the dashboardActivity field, so checkForDeepLink must run before any of them.
 */
package com.seltatix.apps.stock.Managers;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyAccount;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.StoresAndRegion;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.More.SocialReferralActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardDetailActivity;
import com.seltatix.apps.stock.Views.Store.StoreDetail.StoreDetailFragment;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class DeepLinkManager {

    /**
     * Link types, each paired with the lowercase string a link carries as its "type" value;
     * Unknown holds the empty string and is the fallback for anything unmatched.
     */
    public enum DeepLinkType {
        Rewards("rewards"),
        Pay("pay"),
        Stores("stores"),
        Order("order"),
        FavoriteOrders("favorite_orders"),
        More("more"),
        StoreDetail("store_detail"),
        Product("product"),
        RewardDetail("reward_detail"),
        SocialReferral("referafriend"),
        Unknown("");

        public String val;

        DeepLinkType(String val) {
            this.val = val;
        }

        /**
         * Compares case-insensitively against each constant's string in declaration order, so
         * "Store_Detail" yields StoreDetail. A null or unmatched value gives Unknown, and an empty
         * string also lands on Unknown because that is its own string.
         */
        public static DeepLinkType fromString(String val) {
            if (val != null) {
                for (DeepLinkType type : DeepLinkType.values()) {
                    if (val.equalsIgnoreCase(type.val)) {
                        return type;
                    }
                }
            }
            return Unknown;
        }
    }

    /**
     * Bundle keys: the link type is read under "type", and the optional id for store, product and
     * reward links under "id".
     */
    public final static String DeepLinkTypeText = "type";
    public final static String DeepLinkIdText = "id";

    /**
     * Loads the full menu of the given store and returns the first product whose chainProductId
     * equals productId. When nothing matches, RxJava's blocking first() throws
     * NoSuchElementException. That error, like any failure while loading the menu, is logged and
     * turned into null, so callers only need to check for null.
     */
    private Product findProductByChainId(final int productId, Store store) throws Exception {
        Product product;

        List<Product> products;

        try {

            products = ProductMenuService.sharedInstance().allProducts(store);

            Observable<Product> productObservable = Observable.from(products).filter(new Func1<Product, Boolean>() {
                @Override
                public Boolean call(Product product) {
                    return product.chainProductId == productId;
                }
            });

            product = productObservable.toBlocking().first();

        } catch (Exception ex) {
            Timber.e(ex);
            product = null;
        }

        return product;
    }

    /**
     * Picks the store a product link should order from, using cached data only, in this order: the
     * first favourite store, then the first recent store, then the first store near the current
     * location if location is enabled. Returns null when every source is empty, when location is
     * off, or when any lookup throws.
     */
    private Store findStoreForDeepLink() {
        try {
            StoreService storeService = StoreService.sharedInstance();

            List<Store> stores = storeService.favoriteStores(DataOrigin.CachedData);

            if (stores != null && !stores.isEmpty()) {
                return stores.get(0);
            }

            stores = StoreService.sharedInstance().recentStores(DataOrigin.CachedData);
            if (stores != null && !stores.isEmpty()) {
                return stores.get(0);
            }

            // The location checks need the dashboard activity, so this relies on dashboardActivity
            // having been set by checkForDeepLink.
            if (UserLocation.isLocationEnabled(dashboardActivity)) {

                StoresAndRegion response = StoreService.sharedInstance().storesNearUserLocation(UserLocation.fetchCurrentLocation(dashboardActivity), DataOrigin.CachedData);

                if (response == null || response.stores.isEmpty()) {
                    return null;
                }

                return response.stores.get(0);
            }

        } catch (Exception ex) {
            Timber.e(ex);
            return null;
        }
        return null;
    }

    /**
     * Makes the store found by findStoreForDeepLink the secondary store, using fresh data, before
     * an order is started for it. A null result is passed through unchanged so the caller can show
     * the no-store alert.
     */
    final Store selectStoreForOrder() throws Exception {
        Store nearStore = findStoreForDeepLink();
        if (nearStore != null) {
            StoreService.sharedInstance().applySecondaryStore(nearStore, DataOrigin.OriginalData);
        }

        return nearStore;
    }

    /**
     * Shows one of two alerts with a custom title view. With productUnavailable true, the product
     * is missing from the store's menu, and the buttons lead either to the order tab or,
     * forcefully, to store selection. With false, no store could be found, and the choice is to
     * start a new order or just close the alert.
     */
    final void showStoreUnavailableAlert(boolean productUnavailable) {
        if (productUnavailable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
            NomNomTextView nomNomTextView = (NomNomTextView) dashboardActivity.getLayoutInflater().inflate(R.layout.alert_title, null);
            builder.setCustomTitle(nomNomTextView);

            nomNomTextView.setText(dashboardActivity.getString(R.string.prodictInStoreNotAvailable));
            builder.setPositiveButton(R.string.confirmationOkay, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dashboardActivity.showOrderFragment();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.selectRestrauntBtn, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dashboardActivity.showStoreFragmentForcefully();
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(dashboardActivity);
            NomNomTextView nomNomTextView = (NomNomTextView) dashboardActivity.getLayoutInflater().inflate(R.layout.alert_title, null);
            builder.setCustomTitle(nomNomTextView);
            nomNomTextView.setText(dashboardActivity.getString(R.string.storeNotAvailable));
            builder.setPositiveButton(R.string.deeplinkStartNewOrder, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dashboardActivity.showOrderFragment();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(R.string.deeplinkFallbackCancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * Posts to the UI thread, closes the loading dialog opened by the caller, and opens the
     * product on top of the order tab. A null product falls back to the product-unavailable alert.
     */
    private void openProductScreen(final Product product) {
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                LoadingDialog.dismiss();
                if (product != null) {
                    dashboardActivity.showOrderFragment();
                    ProductActivity.show(dashboardActivity, product, null);
                } else {
                    showStoreUnavailableAlert(true);
                }
            }
        });
    }

    /**
     * Switches to the order tab first and sends the "OpenFavoriteOrder" broadcast one second
     * later, after that switch has been requested.
     */
    private void openFavoriteOrders() {
        dashboardActivity.showOrderFragment();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                NomNomNotificationManager.sendBroadcast(NomNomCore.context, "OpenFavoriteOrder");
            }
        }, 1000);
    }

    /**
     * Activity that every helper uses for dialogs, strings and navigation; OrderStartBlock reads
     * it as well. It is set only in checkForDeepLink, so it stays null until a bundle with a type
     * key has been handled.
     */
    DashboardActivity dashboardActivity;

    /**
     * Searches the current checkout store's menu for the given chain product ids and opens the
     * first one found. Ids are tried in list order, so for ids 5 and 9 with 5 missing and 9
     * present, product 9 opens. No store leads to the store-not-available alert, and no match
     * leads to the product-unavailable alert. Every path dismisses the loading dialog shown here.
     */
    final void openProductsInBasket(final List<Integer> productIds) {
        LoadingDialog.show(dashboardActivity, dashboardActivity.getString(R.string.pleaseWait));
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // check if store available
                Store store = CheckoutService.sharedInstance().getStore();

                if (store == null) {
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            LoadingDialog.dismiss();
                            showStoreNotAvailableAlert();
                        }
                    });
                    return;
                }

                Product product = null;

                // Each lookup loads the store's full menu again. The first hit returns at once, so
                // later ids are never checked.
                for (int productId : productIds) {
                    product = findProductByChainId(productId, store);
                    if (product != null) {
                        openProductScreen(product);
                        return;
                    }
                }

                // Reached only when no id matched, including an empty id list, so product is null
                // here.
                if (product == null) {
                    AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                        @Override
                        public void run(Exception exception) {
                            LoadingDialog.dismiss();
                            showStoreUnavailableAlert(true);
                        }
                    });
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // The completion acts only on failure; the success paths have already dismissed
                // the dialog from inside the block.
                if (exception != null) {
                    LoadingDialog.dismiss();
                    showStoreUnavailableAlert(true);
                }
            }
        });
    }

    private void openSocialReferral() {
        TransitionManager.startActivity(dashboardActivity, SocialReferralActivity.class);
    }

    /**
     * Single-button alert for links that cannot be handled: unknown types, and product links
     * without usable ids.
     */
    private void showFallbackAlert() {
        NomNomAlertViewUtils.showAlert(dashboardActivity, dashboardActivity.getString(R.string.deeplinkFallback), null, dashboardActivity.getString(R.string.deeplinkFallbackCancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a closing window.
     * "Start new order" opens the order tab; the other button only closes the alert.
     */
    private void showStoreNotAvailableAlert() {
        if (!dashboardActivity.isFinishing()) {
            NomNomAlertViewUtils.showAlert(dashboardActivity, dashboardActivity.getString(R.string.storeNotAvailable), null, dashboardActivity.getString(R.string.startNewOrder), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dashboardActivity.showOrderFragment();
                    dialog.dismiss();
                }
            }, dashboardActivity.getString(R.string.deeplinkFallbackCancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, true);
        }
    }

    /**
     * Path for product links when there is no basket. The loading dialog stays up while
     * OrderStartBlock finds a store and starts an order. It is dismissed later by
     * NoStoreCompletion, OrderStartResultCallback or the basket search.
     */
    private void startOrderWithProducts(final List<Integer> productIds) {
        LoadingDialog.show(dashboardActivity, dashboardActivity.getString(R.string.pleaseWait));
        AsyncLoader.load(new OrderStartBlock(this, productIds));
    }

    /**
     * Requires a signed-in user; otherwise it shows an error and loads nothing. The loyalty
     * account is fetched fresh, and its rewards are scanned for the matching id, which opens the
     * reward detail screen. A failed account fetch is only logged and ends in the same
     * reward-not-found error as a missing id.
     */
    private void openRewardDetail(final int rewardId) {
        if (!UserService.sharedInstance().isUserAuthenticated()) {
            NomNomUtils.showErrorAlert(dashboardActivity, dashboardActivity.getString(R.string.userNotLogged));
            return;
        }

        LoadingDialog.show(dashboardActivity, dashboardActivity.getString(R.string.pleaseWait));

        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                LoyaltyAccount loyaltyAccount = null;
                try {
                    loyaltyAccount = RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
                } catch (Exception ex) {
                    Timber.e(ex);
                }
                if (loyaltyAccount != null) {
                    for (final LoyaltyReward reward : loyaltyAccount.getRewards()) {
                        if (reward.getRewardId() == rewardId) {
                            AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                                @Override
                                public void run(Exception exception) {
                                    LoadingDialog.dismiss();
                                    RewardDetailActivity.show(dashboardActivity, reward);
                                }
                            });
                            return;
                        }
                    }
                }
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        LoadingDialog.dismiss();
                        NomNomUtils.showErrorAlert(dashboardActivity, dashboardActivity.getString(R.string.rewardNotFound));
                    }
                });

            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                if (exception != null) {
                    LoadingDialog.dismiss();
                    NomNomUtils.showErrorAlert(dashboardActivity, dashboardActivity.getString(R.string.rewardNotFound));
                }
            }
        });
    }

    /**
     * Loads the store by id from fresh data. On the UI thread it then opens the store's detail
     * sheet, or shows the store-not-available alert when the lookup returns null. No loading
     * dialog is shown for this path.
     */
    private void openStoreDetail(final int storeId) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                final Store store = StoreService.sharedInstance().storeById(storeId, DataOrigin.OriginalData);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        if (store == null) {
                            showStoreNotAvailableAlert();
                        } else {
                            StoreDetailFragment.show(dashboardActivity.getSupportFragmentManager(), store, false);
                        }
                    }
                });
            }
        });
    }

    /**
     * Parses the id value into a list of product ids. A null or empty list, or a list holding only
     * 0, counts as no product and shows the fallback alert. Otherwise an existing basket keeps its
     * store and is searched directly, while a missing basket first needs a store and a new order.
     */
    private void openProductLink(String productId) {
        List<Integer> productIds = NomNomUtils.convertToIntergerList(productId);

        if (productIds == null || productIds.size() == 0 || (productIds.size() == 1 && productIds.get(0) == 0)) {
            showFallbackAlert();
        } else {
            if (CheckoutService.sharedInstance().getBasket() != null) {
                openProductsInBasket(productIds);
            } else {
                startOrderWithProducts(productIds);
            }
        }
    }

    /**
     * Returns without doing anything when the bundle is null, lacks the "type" key or holds a null
     * type. Otherwise it stores the activity for the helpers and dispatches on the type. For
     * example, type "reward_detail" with id "42" leads to openRewardDetail with the id converted
     * by NomNomUtils.toInt. Simple types only switch the dashboard tab.
     */
    public void checkForDeepLink(DashboardActivity activity, Bundle bundle) {

        if (bundle == null || !bundle.containsKey(DeepLinkTypeText)) {
            return;
        }

        // Set before dispatch because every helper below reads this field.
        dashboardActivity = activity;

        String deepLinkType = bundle.getString(DeepLinkTypeText);
        if (deepLinkType == null) {
            return;
        }

        DeepLinkType type = DeepLinkType.fromString(deepLinkType);
        switch (type) {
            case Rewards:
                dashboardActivity.showHomeFragment();
                break;
            case Pay:
                dashboardActivity.showPayFragment();
                break;
            case Stores:
                dashboardActivity.showStoreFragmentForcefully();
                break;
            case Order:
                dashboardActivity.showOrderFragment();
                break;
            case FavoriteOrders:
                openFavoriteOrders();
                break;
            case More:
                dashboardActivity.openMoreUI();
                break;
            case StoreDetail:
                openStoreDetail(NomNomUtils.toInt(bundle.getString(DeepLinkIdText)));
                break;
            case Product:
                openProductLink(bundle.getString(DeepLinkIdText));
                break;
            case RewardDetail:
                openRewardDetail(NomNomUtils.toInt(bundle.getString(DeepLinkIdText)));
                break;
            case SocialReferral:
                openSocialReferral();
                break;
            // Reached for Unknown, which covers unmatched and empty type strings.
            default:
                showFallbackAlert();
                break;
        }

    }
}
