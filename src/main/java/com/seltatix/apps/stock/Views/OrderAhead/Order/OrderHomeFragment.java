/*
 * Drives the order-type screen. The pickup, curbside and drive-thru buttons put a store fragment
 * into the child container, the delivery button starts a separate activity, and the nav icon opens
 * the drawer. Each time the view is built, replaceFragments chooses what the container shows,
 * based on static flags in NomNomUtils and the current basket. It can start a pending pickup, show
 * the menu when a basket exists, or pick a store from favourites, recent orders or the nearest
 * cached store. A shared broadcast receiver reruns that choice on basket changes and retries a
 * pending deep-linked product once a menu is downloaded.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Core.UserLocation;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseFragment;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.MenuFragment;
import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.OrderDeliveryActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

public class OrderHomeFragment extends BaseDashboardFragment implements View.OnClickListener {

    @BindView(R.id.pickupButton)
    NomNomButton pickupButton;

    @BindView(R.id.carsideButton)
    NomNomButton carsideButton;

    @BindView(R.id.driveThruButton)
    NomNomButton driveThruButton;

    @BindView(R.id.deliveryButton)
    NomNomButton deliveryButton;
    @BindView(R.id.orderHomeWrapper)
    ConstraintLayout orderHomeWrapper;

    @BindView(R.id.catering_link)
    TextView cateringLink;

    /**
     * Set when replaceFragments runs while the dashboard activity is not active; onResume checks
     * it and performs the deferred rebuild.
     */
    protected boolean haveToReplaceFragments = false;
    /**
     * Product ids waiting to be opened, as text; empty means none.
     * NomNomUtils.convertToIntergerList parses it into a list of ids, and it is cleared once a
     * matching product opens or when setProductId receives "0".
     */
    private String pendingProductId = "";

    static public OrderHomeFragment getInstance() {
        OrderHomeFragment orderHomeFragment = new OrderHomeFragment();
        return orderHomeFragment;
    }

    /**
     * One receiver handles several actions. Pickup requests open the store picker, basket changes
     * rebuild the child fragments, a downloaded menu retries the pending product, and the
     * favourite-orders deep link opens the favourite orders.
     */
    BroadcastReceiver storeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, "openPickUpFragment")) {
                startPickUpOrder();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketCreated.val)
                    || NomNomNotificationManager.isIntentActionEqual(intent, "NewBasketUpdate")
                    || NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketDeleted.val)
                    || NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.BasketStoreChanged.val)) {
                // Any basket lifecycle change reruns the container decision, which may show the
                // menu or try a store again.
                replaceFragments();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.MenuDownloaded.val)) {
                OrderHomeFragment.this.openPendingProduct();
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, "OpenFavoriteOrder")) {
                TransitionManager.startActivity(getActivity(), FavoriteOrderActivity.class);
            }
        }
    };

    /**
     * Asks StoreService for stores near the location from cached data only, filters them through
     * NomNomUtils.filterAndGetHoursForStores with DeliveryMode.Unknown, and returns the first
     * store left, or null if none remain. A null location falls back to latitude 0 and longitude
     * 0.
     */
    private Store findNearestStore(Location location) throws Exception {
        double latitude = 0;
        double longitude = 0;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        Location selectedLocation = new Location("Location");
        selectedLocation.setLongitude(longitude);
        selectedLocation.setLatitude(latitude);
        List<Store> stores = NomNomUtils.filterAndGetHoursForStores(StoreService.sharedInstance().storesNearLocation(selectedLocation, DataOrigin.CachedData).stores, DeliveryMode.Unknown);

        // The order of the filtered list decides which store counts as nearest.
        if (!stores.isEmpty()) {
            return stores.get(0);
        }
        return null;
    }

    /**
     * True only when a basket exists and its store's product list holds a product whose
     * chainProductId equals the id. 0 is treated as no id and any exception during the lookup is
     * logged and reported as false.
     */
    private boolean isProductInStoreMenu(int productId) {
        if (productId == 0) {
            return false;
        }
        try {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket != null) {
                // firstOrDefault(null) yields null instead of throwing when no product matches, so
                // a miss falls through to false.
                Product product = Observable.from(ProductMenuService.sharedInstance().allProducts(basket.store))
                        .filter(new Func1<Product, Boolean>() {
                            @Override
                            public Boolean call(Product product) {
                                return product.chainProductId == productId;
                            }
                        }).toBlocking().firstOrDefault(null);
                if (product != null) {
                    return true;
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
        return false;
    }

    private boolean isActivityAlive() {
        Activity activity = getActivity();
        return activity != null && !activity.isFinishing();
    }

    private void openDeliveryActivity() {
        TransitionManager.startActivity(getActivity(), OrderDeliveryActivity.class);
    }

    /**
     * Adds a menu fragment only when none is found under the "menuFragment" tag, so repeated calls
     * do not stack copies. The same name is used for the back-stack entry that clearChildFragments
     * pops back to. The wrapper is hidden from accessibility while the menu is shown.
     */
    private void showMenuFragment() {
        String KEY_NOM_MENU_FRAGMENT = "menuFragment";
        BaseFragment storeFragment = (BaseFragment) getChildFragmentManager().findFragmentByTag(KEY_NOM_MENU_FRAGMENT);
        if (storeFragment == null) {
            this.enableAccessibility(false);
            MenuFragment menuFragment = new MenuFragment();
            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
            transaction.replace(R.id.container, menuFragment, KEY_NOM_MENU_FRAGMENT);
            transaction.addToBackStack(KEY_NOM_MENU_FRAGMENT);
            // commitAllowingStateLoss lets the commit go through even after the activity has saved
            // its state, at the cost of the change being dropped if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Picks the first id in pendingProductId that is on the basket store's menu, opens
     * ProductActivity for it and clears the pending value. Example: with pending ids 12 and 34
     * where only 34 is on the menu, 12 fails the check and 34 is opened. With no basket, no match
     * or an exception the value stays pending, so a later MenuDownloaded broadcast or
     * replaceFragments call retries it.
     */
    private void openPendingProduct() {
        if (pendingProductId.isEmpty()) {
            return;
        }
        int productId = 0;
        List<Integer> productIds = NomNomUtils.convertToIntergerList(pendingProductId);
        for (int id : productIds) {
            if (isProductInStoreMenu(id)) {
                productId = id;
                break;
            }
        }
        if (productId == 0) {
            return;
        }
        // A final copy is needed because the anonymous Func1 below captures it.
        final int chainProductId = productId;
        try {
            Basket basket = CheckoutService.sharedInstance().getBasket();
            if (basket != null) {
                // Looks the chosen id up again in the same store's products to get the Product
                // object to show.
                Product product = Observable.from(ProductMenuService.sharedInstance().allProducts(basket.store))
                        .filter(new Func1<Product, Boolean>() {
                            @Override
                            public Boolean call(Product product) {
                                return product.chainProductId == chainProductId;
                            }
                        }).toBlocking().first();
                if (product != null) {
                    ProductActivity.show(getActivity(), product, null);
                    // Cleared only after the activity is started, so later broadcasts do not
                    // reopen the same value.
                    pendingProductId = "";
                }
            }
        } catch (Exception ex) {
            Timber.e(ex);
        }
    }

    /**
     * When the activity is alive and this fragment visible, looks for a fragment under the
     * store-home tag and, if none is found, replaces the container with the store fragment for the
     * given mode. Otherwise it sets NomNomUtils.isPickUpOrderStartManual and switches the
     * dashboard to the start-order tab. That flag makes the next replaceFragments call start the
     * pickup flow.
     */
    private void showStoreHomeFragment(DeliveryMode deliveryMode) {
        if (isActivityAlive() && isVisible()) {
            String KEY_STORE_HOME_FRAGMENT = "storeHomeFragmentFromOrder";
            FragmentManager fragmentManager = getChildFragmentManager();
            BaseFragment existingFragment = (BaseFragment) fragmentManager.findFragmentByTag(KEY_STORE_HOME_FRAGMENT);
            if (existingFragment == null) {
                this.enableAccessibility(false);
                Fragment storeFragment = NomNomUtils.getCurrentStoreFragment(deliveryMode);

                // Slide transitions exist only from API 21.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    storeFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                    storeFragment.setExitTransition(new Slide(Gravity.LEFT));
                }
                // The arguments bundle from NomNomUtils.getCurrentStoreFragment must already
                // exist, since the flag is put straight into it.
                Bundle args = storeFragment.getArguments();
                args.putBoolean("isPickUpOrCurbside", true);
                storeFragment.setArguments(args);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.container, storeFragment);
                transaction.addToBackStack(KEY_STORE_HOME_FRAGMENT);
                transaction.commitAllowingStateLoss();
            }
            // Runs whether or not a new fragment was added, so the wrapper stays hidden while a
            // store fragment is up.
            this.enableAccessibility(false);
        } else {
            if (getActivity() instanceof DashboardActivity) {
                NomNomUtils.isPickUpOrderStartManual = true;
                NomNomUtils.showStartOrderTab((DashboardActivity) getActivity());
            }
        }
    }

    /**
     * Posts to a Handler on the calling thread's looper and, 200 ms later, opens the pickup store
     * fragment through AsyncLoader.loadOnUIThread, ignoring the error it passes.
     */
    private void startPickUpOrder() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        OrderHomeFragment.this.showStoreHomeFragment(DeliveryMode.Pickup);
                    }
                });
            }
        }, 200);
    }

    /**
     * Hands the store to OrderStarter.newOrder. The callback closes the loading dialog that
     * tryToAutoSelectStore opened, and its autoSelected value is ignored.
     */
    void startOrderForStore(Store store) {
        OrderStarter.newOrder(getActivity(), store, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean autoSelected) {
                LoadingDialog.dismiss();
            }
        }, false);
    }

    /**
     * With a basket, it returns the child stack to the menu entry (keeping the menu) and has the
     * menu clear and refresh its own children, or only refreshes this view when no menu is found.
     * Without a basket the base class behaviour applies. Exceptions are logged, not rethrown.
     */
    @Override
    public void clearChildFragments() {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket != null) {
            try {
                FragmentManager fragmentManager = getChildFragmentManager();
                BaseFragment menuFragment = (BaseFragment) fragmentManager.findFragmentByTag("menuFragment");

                if (menuFragment != null) {
                    // Pops off up stack to menuFragment if it is in stack..
                    fragmentManager.popBackStackImmediate("menuFragment", 0);
                    // Runs queued transactions now, so the menu's clear and update act on the
                    // settled stack.
                    fragmentManager.executePendingTransactions();
                    menuFragment.clearChildFragments();
                    menuFragment.updateFragmentView();

                } else {
                    updateFragmentView();
                }
            } catch (Exception ex) {
                Timber.e(ex);
            }
        } else {
            super.clearChildFragments();
        }
    }

    @Override
    public void enableAccessibility(boolean flag) {
        // The wrapper is null before binding and after unbinding. NO_HIDE_DESCENDANTS hides the
        // wrapper and every child from accessibility services.
        if (orderHomeWrapper != null) {
            if (flag) {
                orderHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else {
                orderHomeWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.orderTypeHeader);
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    protected int isToolBarVisible() {
        // Returns a View visibility constant rather than a boolean.
        return View.GONE;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes first because enableAccessibility and initOrderHome use the bound views;
        // replaceFragments then fills the child container.
        View view = inflater.inflate(R.layout.fragment_order_home, container, false);
        ButterKnife.bind(this, view);
        registerReceiver();
        enableAccessibility(true);
        initOrderHome(view);
        replaceFragments();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same application context used to register, so the receiver stays
        // active from view creation until the fragment itself is destroyed.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storeReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the pending product; the open attempt that follows returns at once because the
        // value is now empty.
        setProductId("0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Completes a rebuild that replaceFragments put off while the activity was inactive.
        if (haveToReplaceFragments) {
            replaceFragments();
        }
    }

    @Override
    protected View.OnClickListener getTitleClickListener() {
        // Title taps reach onClick, where a view that is neither the nav icon nor one of the
        // buttons does nothing.
        return this;
    }

    protected void initOrderHome(View view) {
        ImageView navDrawerIcon = view.findViewById(R.id.navDrawerIcon);
        navDrawerIcon.setOnClickListener(this);
        pickupButton.setOnClickListener(this);
        carsideButton.setOnClickListener(this);
        deliveryButton.setOnClickListener(this);
        driveThruButton.setOnClickListener(this);
        // LinkMovementMethod makes links in the catering text clickable.
        cateringLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void registerReceiver() {
        // onCreateView runs again each time the tab is shown; one registration at a time.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), storeReceiver);
        // Each action needs its own registration; onReceive dispatches on the same action names.
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, NomNomNotificationTypes.BasketCreated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, NomNomNotificationTypes.BasketStoreChanged);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, "openPickUpFragment");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, "NewBasketUpdate");
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, NomNomNotificationTypes.MenuDownloaded);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), storeReceiver, "OpenFavoriteOrder");
    }

    /**
     * Assumes the host is a DashboardActivity. If that activity is inactive, only the deferral
     * flag is set. Otherwise child fragments are cleared and the first matching case wins: a
     * delivery-start flag (consumed, nothing shown), a manual pickup flag (consumed, pickup flow
     * started), an existing basket (menu shown), or else automatic store selection. A pending
     * product is retried last.
     */
    protected void replaceFragments() {
        if (!((DashboardActivity) getActivity()).isActivityActive()) {
            haveToReplaceFragments = true;
            return;
        }
        clearChildFragments();
        if (NomNomUtils.isDeliveryOrderStart) {
            // These flags are static and shared with other screens; each is reset as soon as it is
            // acted on, so it fires once.
            NomNomUtils.isDeliveryOrderStart = false;
        } else if (NomNomUtils.isPickUpOrderStartManual) {
            NomNomUtils.isPickUpOrderStartManual = false;
            startPickUpOrder();
        } else if (CheckoutService.sharedInstance().getBasket() != null) {
            showMenuFragment();
        } else {
            tryToAutoSelectStore();
        }
        haveToReplaceFragments = false;
        openPendingProduct();
    }

    /**
     * "0" means no product. Any other string becomes pending, and an open is tried at once, which
     * succeeds only if a basket's store menu contains one of its ids.
     */
    public void setProductId(String productId) {
        if (productId.equals("0")) {
            pendingProductId = "";
        } else {
            pendingProductId = productId;
        }
        openPendingProduct();
    }

    /**
     * Shows a loading dialog, then in the block given to AsyncLoader.load picks a store from
     * cached data. It tries the first favourite store first, then the store of the first recent
     * order, then the cached store nearest the current device location. Success closes the dialog
     * through startOrderForStore's callback; an exception closes it in the completion block and
     * opens the store picker with no delivery mode.
     */
    public void tryToAutoSelectStore() {
        LoadingDialog.show(getActivity(), "Loading your restaurant");
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                List<Store> favStores = StoreService.sharedInstance().favoriteStores(DataOrigin.CachedData);
                if (!favStores.isEmpty()) {
                    Store store = favStores.get(0);
                    OrderHomeFragment.this.startOrderForStore(store);
                } else {
                    List<RecentOrder> recentOrders = OrderService.sharedInstance().recentOrders(DataOrigin.CachedData);
                    if (!recentOrders.isEmpty()) {
                        RecentOrder recentOrder = recentOrders.get(0);
                        OrderHomeFragment.this.startOrderForStore(recentOrder.store);
                    } else {
                        Location selectedLocation = UserLocation.fetchCurrentLocation(NomNomApplication.getAppContext());
                        Store nearestStore = findNearestStore(selectedLocation);
                        OrderHomeFragment.this.startOrderForStore(nearestStore);
                    }
                }
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                // Only failures are handled here, since on success the order start callback closes
                // the dialog.
                if (error != null) {
                    LoadingDialog.dismiss();
                    OrderHomeFragment.this.showStoreHomeFragment(DeliveryMode.Unknown);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.navDrawerIcon) {
            Activity activity = getActivity();
            // The cast needs the host to be a DashboardActivity.
            if (activity != null && !activity.isFinishing()) {
                ((DashboardActivity) activity).openDrawer();
            }
        } else {
            // Buttons are matched by instance, so only the bound views trigger these actions.
            if (view.equals(pickupButton)) {
                showStoreHomeFragment(DeliveryMode.Pickup);
            } else if (view.equals(carsideButton)) {
                showStoreHomeFragment(DeliveryMode.Curbside);
            } else if (view.equals(driveThruButton)) {
                showStoreHomeFragment(DeliveryMode.DriveThru);
            } else if (view.equals(deliveryButton)) {
                openDeliveryActivity();
            }
        }
    }
}
