/*
 * Shows the user's favorite orders in a pull-to-refresh list. Each refresh first cancels any load
 * still running, then reads favorites from OrderService and copies them into the list shared with
 * the adapter. A pull forces a fresh download. App-wide broadcasts then drive the rest: an
 * orders-updated notice reloads from cache, and a data-downloaded notice stops the spinner once
 * every favorite-order call has finished. Receivers are registered with the view's first creation
 * and removed only in onDestroy.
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

import timber.log.Timber;

public class OrderFavoritesFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener{

    public static OrderFavoritesFragment getInstance() {
        return new OrderFavoritesFragment();
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    private List<FavoriteOrder> favoriteOrders = new ArrayList<>();
    private OrderFavoritesAdapter adapter;

    private Subscription loadSubscription;

    @Override
    public String getTitle() {
        return getString(R.string.orderFavoriteTitle);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inherited view is inflated only once. If the fragment's view is recreated, the same
        // view is returned and the receivers and adapter are not set up a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, view);
            setHasOptionsMenu(true);
            registerNotifications();
            setUpRecyclerView();
        }
        return view;
    }

    @Override
    public boolean isBottomBarVisible(){
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerNotifications in onCreateView. Receivers live as long as the
        // fragment, not its view.
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), notificationReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a load still in flight from completing after the view is torn down.
        cancelPendingLoad();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.FavoriteOrders);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from cache every time the fragment comes back to the foreground.
        refreshFavorites(DataOrigin.CachedData);
    }

    /**
     * Any exception from the service leaves through the sync block for refreshFavorites'
     * completion to log. On success, the list contents are replaced in place so the adapter, which
     * holds the same list, sees the new rows.
     */
    private void loadFavoriteOrders(DataOrigin origin) throws Exception {
        final List<FavoriteOrder> orders = OrderService.sharedInstance().favoriteOrders(origin);
        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                favoriteOrders.clear();
                favoriteOrders.addAll(orders);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshFavorites(final DataOrigin origin) {
        // Returns early while no view is bound, or after unbind has cleared the field.
        if (swipeRefreshLayout == null) return;

        // Only OriginalData loads show the spinner. Cached loads update the rows silently.
        if (origin == DataOrigin.OriginalData) swipeRefreshLayout.setRefreshing(true);
        // Cancelling first means only the most recent request applies its results.
        cancelPendingLoad();
        loadSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                loadFavoriteOrders(origin);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception error) {
                if (error != null) Timber.e(error);
                if ((origin == DataOrigin.OriginalData) && (swipeRefreshLayout != null)) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Registered for two notification types. Orders changing triggers a cache reload, and a
     * finished download may end the pull-to-refresh spinner.
     */
    BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.OrdersUpdated.val)) {
                refreshFavorites(DataOrigin.CachedData);
            } else if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
                stopRefreshIfDownloaded();
            }
        }
    };

    private void registerNotifications() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.OrdersUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), notificationReceiver, NomNomNotificationTypes.DataDownloaded);
    }

    private void stopRefreshIfDownloaded() {
        if (DataDownloadManager.areAllCallsDownloaded(DataDownloadManager.ServiceType.FavoriteOrders)) swipeRefreshLayout.setRefreshing(false);
    }

    private void cancelPendingLoad() {
        // Skipped before the first load and when the subscription has already ended.
        if ((loadSubscription != null) && !loadSubscription.isUnsubscribed()) loadSubscription.unsubscribe();
    }

    private void setUpRecyclerView() {
        // The adapter is given the same favoriteOrders list that loadFavoriteOrders refills.
        adapter = new OrderFavoritesAdapter(this, favoriteOrders);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);

        // Shows cached favorites as soon as the list is built.
        refreshFavorites(DataOrigin.CachedData);
    }

    @Override
    protected int isToolBarVisible() {
        return 0;
    }

    @Override
    protected boolean isLogoVisible(){
        return false;
    }

    @Override
    protected boolean showCrossButton() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnabled() {
        return true;
    }
}
