/*
 * Shows one favorite order row, with the vendor name and order name and the item list hidden, and
 * turns a tap into a new order. On a tap, onClick either starts the order directly or first asks
 * for confirmation when the favorite is disabled. startOrder shows a loading dialog and hands the
 * favorite, a callback and the warning texts to OrderStarter. On success, onBasketReady reads the
 * basket, records analytics for a logged-in user and opens the dashboard with the
 * "onfavOrRecentOrder" flag. invalidate must run before a tap, because it is the only place order
 * is set.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

import timber.log.Timber;

public class FavoriteOrderItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView orderNameView;
    TextView orderItemsView;
    TextView storeNameView;
    FavoriteOrder order;
    Fragment fragment;

    public FavoriteOrderItemViewHolder(Fragment fragment, View itemView) {
        super(itemView);
        bindViews(itemView);

        this.fragment = fragment;
    }

    /**
     * The item list is hidden for favorites, and the whole row, not just one child view, receives
     * taps.
     */
    private void bindViews(View view) {
        storeNameView = view.findViewById(R.id.storeName);
        orderNameView = view.findViewById(R.id.orderName);
        orderItemsView = view.findViewById(R.id.orderItems);
        orderItemsView.setVisibility(View.GONE);

        view.setOnClickListener(this);
    }

    /**
     * Returns silently when checkout holds no basket. Tracking needs a logged-in user and
     * navigation needs a live activity, so analytics can be recorded even when the dashboard is
     * not opened.
     */
    private void onBasketReady(final Activity activity) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (basket == null){
            return;
        }

        User user = UserService.sharedInstance().getLoggedInUser();
        if (user != null) {
            Analytics.getInstance().trackStartNewOrder("favorite", order.store.getName(), order.store.getStoreId(), user.getEmailAddress(), basket.basketId);
        }
        if (activity == null || activity.isFinishing()){
            return;
        }
        openDashboard(activity);
    }

    private void startOrder() {
        // The activity is read once and captured by the callback; onBasketReady later checks
        // whether that same activity is finishing.
        final FragmentActivity activity = fragment.getActivity();
        LoadingDialog.show(activity, activity.getString(R.string.pleaseWait));
        OrderStarter.newOrder(activity, order, new OrderStarter.OrderStartCallback() {
            @Override
            public void onOrderStartCallback(boolean success) {
                // Dismissed on both outcomes; a failed start leaves the user on the list with no
                // further action here.
                LoadingDialog.dismiss();
                if (success) {
                    onBasketReady(activity);
                }
            }
        }, activity.getString(R.string.basketOrderAlreadyWarningText), activity.getString(R.string.basketStartNewOrderTitle), activity.getString(R.string.basketStartNewOrderText), activity.getString(R.string.basketDontDeleteOrderText));
    }

    private void openDashboard(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("onfavOrRecentOrder", true);
        TransitionManager.startActivity(activity, DashboardActivity.class, bundle);
    }

    /**
     * Keeps the order for onClick and shows its vendor and name; a recycled holder is rebound to a
     * new order through this call.
     */
    public void invalidate(FavoriteOrder order) {
        this.order = order;

        storeNameView.setText(order.vendorName);
        orderNameView.setText(order.name);
    }

    @Override
    public void onClick(View view) {
        // A holder built without a fragment ignores taps.
        if (fragment == null) {
            return;
        }
        try {
            Activity activity = fragment.getActivity();
            // For a disabled favorite, the positive button still starts the order and the negative
            // button has no listener, so it only closes the alert.
            if (order.disabled) {
                NomNomAlertViewUtils.showAlert(activity,
                        activity.getString(R.string.favoriteOrderChanged), "",
                        activity.getString(R.string.favoriteOrderChangedPositive),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startOrder();
                            }
                        },
                        activity.getString(R.string.favoriteOrderChangedNegative), null,
                        true
                );
            } else {
                startOrder();
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

}
