/*
 * Shows recent orders in a pull-to-refresh list and opens an order's details in a child fragment
 * on request. Each reload goes through refreshOrders, which cancels the previous load, runs
 * loadRecentOrders through AsyncLoader.load, and clears the spinner in the completion.
 * loadRecentOrders fetches orders from OrderService and then, on the UI thread, replaces the
 * contents of the list shared with OrderRecentsAdapter and notifies it. Cached loads come from
 * first view setup, every resume and the OrdersUpdated broadcast, while a pull asks for original
 * data. The view is inflated once and reused across later onCreateView calls.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class OrderRecentsFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Same instance as the adapter's list; it is only cleared and refilled, never reassigned, so
     * the adapter keeps seeing current data.
     */
    private List<RecentOrder> recentOrders               = new ArrayList<>();
    /**
     * The most recent load, cancelled before a new one starts and when the view is destroyed.
     */
    private Subscription      loadSubscription;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout        swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView              recyclerView;
    @BindView(R.id.orderListWrapper)
    RelativeLayout orderListWrapper;
    private OrderRecentsAdapter adapter;


    /**
     * Registered once in onCreateView and unregistered in onDestroy; reloads from cached data
     * whenever an OrdersUpdated intent arrives.
     */
    BroadcastReceiver ordersUpdatedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.OrdersUpdated.val)) {
                refreshOrders(DataOrigin.CachedData);
            }
        }
    };

    /**
     * The OrderService fetch runs in the calling thread, which inside refreshOrders is
     * AsyncLoader's sync block, and any exception propagates out of that block; only the list swap
     * and adapter notify are posted to the UI thread.
     */
    private void loadRecentOrders(final DataOrigin origin) throws Exception {
        final List<RecentOrder> orders = OrderService.sharedInstance().recentOrders(origin);
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                recentOrders.clear();
                recentOrders.addAll(orders);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshOrders(final DataOrigin origin) {
        // Views are null until onCreateView binds them, so calls that arrive before then do
        // nothing.
        if (swipeRefreshLayout == null) return;
        // Only OriginalData loads, such as a pull, show the spinner; cached loads update silently.
        if (origin == DataOrigin.OriginalData) {
            swipeRefreshLayout.setRefreshing(true);
        }
        cancelPendingLoad();
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                loadRecentOrders(origin);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                if (error != null) {
                    Timber.e(error);
                }
                // The spinner is stopped whether or not the load failed, after any error is
                // logged.
                if (null != swipeRefreshLayout) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Only when the host is RecentOrderActivity are its title and back arrow set; other hosts are
     * left unchanged.
     */
    private void updateToolbarTitle() {
        if (getActivity() != null && getActivity() instanceof RecentOrderActivity) {
            ((RecentOrderActivity) getActivity()).setCustomTitle(getString(R.string.recentOrdersScreenTitle));
            ((RecentOrderActivity) getActivity()).setCustomArrowImaege(R.drawable.back_arrow);
        }
    }

    private void registerOrdersUpdatedReceiver() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), ordersUpdatedReceiver, NomNomNotificationTypes.OrdersUpdated);
    }

    private void cancelPendingLoad() {
        if (null != loadSubscription && !loadSubscription.isUnsubscribed()) {
            loadSubscription.unsubscribe();
        }
    }

    public static OrderRecentsFragment getInstance() {
        return new OrderRecentsFragment();
    }

    private void setUpRecyclerView() {
        // The adapter receives the fragment's list itself, which loadRecentOrders later refills in
        // place.
        adapter = new OrderRecentsAdapter(this, recentOrders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);

        // First view setup loads cached orders; onResume then requests another cached load, which
        // cancels this one if it is still subscribed.
        refreshOrders(DataOrigin.CachedData);
    }

    @Override
    public void enableAccessibility(final boolean enableAccess) {
        // Disabled while an order detail is shown over the list, which hides the whole list
        // subtree from accessibility services.
        if (enableAccess) {
            orderListWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            orderListWrapper.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.recentOrdersScreenTitle);
    }



    @Override
    protected int isToolBarVisible() {
        return View.VISIBLE;
    }

    @Override
    protected boolean showCrossButton() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isLogoVisible() {
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public boolean isBottomBarVisible() {
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item, including any added by super, so this screen shows no menu actions.
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned on later calls, so binding, receiver registration
        // and adapter setup run once per fragment instance.
        if (this.view == null) {
            this.view = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, this.view);
            setHasOptionsMenu(true);
            registerOrdersUpdatedReceiver();
            setUpRecyclerView();
            enableAccessibility(true);
        }
        return this.view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the single registration in onCreateView; it is done here rather than in
        // onDestroyView because the cached view and the receiver outlive view destruction.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), ordersUpdatedReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any in-flight load and the spinner when the view is torn down; the view itself
        // stays cached for reuse.
        cancelPendingLoad();
        if (null != swipeRefreshLayout) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks for original rather than cached data, which also shows the spinner.
        refreshOrders(DataOrigin.OriginalData);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateToolbarTitle();
        // Reloads cached orders each time the screen resumes, picking up changes made while it was
        // hidden.
        refreshOrders(DataOrigin.CachedData);
    }

    public void showOrderDetails(RecentOrder recentOrder) {
        // Hides the list from accessibility services while the detail fragment covers it.
        enableAccessibility(false);
        OrderDetailFragment orderDetailsFragment = OrderDetailFragment.getInstance(recentOrder);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, orderDetailsFragment);
        fragmentTransaction.addToBackStack("orderDetailsFragment");
        // Allows the commit even after the fragment's state is saved, at the cost of the
        // transaction not being kept in that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
