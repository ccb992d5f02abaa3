/*
 * Turns a tapped store into the start or transfer of an order for fragments built on this class. A
 * subclass sets selectedStore and calls storeSelected. storeSelected rejects stores that lack
 * order-ahead or the requested delivery mode. It then branches on two inputs: the store-selecting
 * flag from the fragment arguments, and whether CheckoutService holds a basket. The branches move
 * that basket to the new store, open the order timing screen, ask before changing store, or start
 * a fresh order through OrderStarter.
 */
package com.seltatix.apps.stock.Views.Store;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;

public abstract class BaseStoreFragment extends BaseDashboardFragment {
    /**
     * Must be set before storeSelected is called; that method returns silently on null, and the
     * other methods here read it without a check.
     */
    public Store selectedStore;

    protected void showOrderTiming(Store store) {
        OrderTimingActivity.show(getActivity(), store, getOrderType(), false, false);
    }

    protected void startNewOrder() {
        final FragmentActivity activity = getActivity();

        LoadingDialog.show(activity, getString(R.string.pleaseWait));
        // The boolean passed after the callback is true unless the fragment is in store-selecting
        // mode.
        OrderStarter.newOrder(activity, selectedStore, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {

                // Dismissed before the success check, so a failed start does not leave the dialog
                // showing; only success opens the timing screen.
                LoadingDialog.dismiss();
                if (success) {
                    OrderTimingActivity.show(activity, selectedStore, getOrderType(), false, false);
                }
            }
        }, !isSelectingStore(), activity.getString(R.string.basketOrderAlreadyWarningText), activity.getString(R.string.basketStartNewOrderTitle)
                , activity.getString(R.string.basketStartNewOrderText), activity.getString(R.string.basketDontDeleteOrderText));
    }

    public void storeSelected() {
        if (selectedStore == null) {
            return;
        }

        final FragmentActivity activity = getActivity();

        // Order-ahead is checked first, so a store lacking both it and the delivery mode shows
        // only the order-ahead alert.
        if (!NomNomUtils.isSupportingOrderAhead(selectedStore)) {
            NomNomAlertViewUtils.showAlert(activity, getString(R.string.storeNoOrderAhead));
            return;
        }
        if (!NomNomUtils.storeSupportsDeliveryMode(selectedStore, getOrderType())) {
            String orderType = NomNomUtils.getOrderDescription(selectedStore, getOrderType());
            NomNomAlertViewUtils.showAlert(activity, String.format(getString(R.string.storeOrderTypeNotSupported), orderType));
            return;
        }

        final Basket basket = CheckoutService.sharedInstance().getBasket();


        // Example: in selecting mode with a basket, the basket moves to selectedStore at once; in
        // normal mode with a basket, the user is asked first; with no basket, selecting mode opens
        // the timing screen directly and normal mode goes through startNewOrder.
        if (isSelectingStore()) {
            if (basket != null) {
                proceedWithBasket(basket.store);
            } else {
                showOrderTiming(selectedStore);
            }
        } else if (basket != null) {
            // Only YES acts; the NO listener is empty, so declining leaves the basket and the
            // screen unchanged.
            NomNomAlertViewUtils.showAlert(getActivity(), getString(R.string.basketOrderAlreadyStoreChangeWarningText), null, getString(R.string.confirmationYES), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    proceedWithBasket(basket.store);

                }
            }, getString(R.string.confirmationNO), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, false);
        } else {
            startNewOrder();
        }
    }

    /**
     * Reads the basket again rather than taking it as a parameter, so nothing happens if there is
     * no basket by now; oldStore feeds only the analytics event.
     */
    private void proceedWithBasket(Store oldStore) {
        FragmentActivity activity = getActivity();
        Basket basket = CheckoutService.sharedInstance().getBasket();

        if (basket != null) {
            Analytics.getInstance().trackBasketTransfer("", oldStore.getName(), selectedStore.getName(), basket.getTotalProductsCount(), basket.basketId);
            // Delivery and dispatch baskets transfer only if the new store supports dispatch or
            // order-ahead and has a delivery or dispatch schedule; otherwise a new order is
            // started. Any other mode transfers with no such checks.
            if (basket.deliveryMode.equalsIgnoreCase(DeliveryMode.Delivery.val) || basket.deliveryMode.equalsIgnoreCase(DeliveryMode.Dispatch.val)) {
                StoreSchedule deliverySchedule = selectedStore.getStoreSchedule(DeliveryMode.getCalenderType(DeliveryMode.Delivery).val);
                StoreSchedule dispatchSchedule = selectedStore.getStoreSchedule(DeliveryMode.getCalenderType(DeliveryMode.Dispatch).val);

                if (selectedStore.isSupportsDispatch() || selectedStore.isSupportsOrderAhead()) {
                    if (deliverySchedule != null || dispatchSchedule != null) {
                        // Both transfer paths start the dashboard with openOrder first and then
                        // the timing screen, passing true where startNewOrder passes false.
                        openDashboardWithOrder();
                        OrderTimingActivity.show(activity, selectedStore, basket.getDeliveryMode(), true, false);
                        return;
                    }
                }
                startNewOrder();
            } else {
                openDashboardWithOrder();
                OrderTimingActivity.show(activity, selectedStore, basket.getDeliveryMode(), true, false);
            }
        }
    }

    private void openDashboardWithOrder() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("openOrder", true);
        TransitionManager.startActivity(getActivity(), DashboardActivity.class, bundle);
    }

    /**
     * Missing arguments or a missing key both give false.
     */
    public boolean isSelectingFavorite() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            return bundle.getBoolean("IsSelectingFavoriteKey");
        }

        return false;
    }

    public boolean isSelectingStore() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            return bundle.getBoolean("IsSelectingStoreKey");
        }

        return false;
    }

    @Override
    public boolean isBottomBarVisible() {
        return !isSelectingStore();
    }

    /**
     * Unknown is returned only when there are no arguments at all; a bundle without orderType
     * hands null to fromString.
     */
    public DeliveryMode getOrderType() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            DeliveryMode type = DeliveryMode.fromString(bundle.getString("orderType"));
            return type;
        }

        return DeliveryMode.Unknown;
    }
}
