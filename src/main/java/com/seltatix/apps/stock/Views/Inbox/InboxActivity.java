/*
 * Shows rewards and news items together in one list, newest first. onCreate fills the items list
 * from the cache synchronously, hands that same list to InboxAdapter and registers dataReceiver
 * before starting a fresh fetch. loadOffers builds each new list off the UI thread and swaps it
 * into items on the UI thread before notifying the adapter. A swipe forces a download, and each
 * offers or news update broadcast reloads from the cache. Scrolling marks on-screen items read
 * through BadgeManager, and a once-only dialog prompts users who lack push notifications.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.NomNomUISDK.Utils.NomNomNotificationServices;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.SimpleListDividerDecorator;
import com.seltatix.NomNomUISDK.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.stock.Managers.BadgeManager;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.More.StayConnectedDialog;
import com.seltatix.apps.stock.Views.Rewards.LoyaltyRewardAndNewsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class InboxActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Preference key for the once-only notifications prompt; it reads true until the dialog has
     * been shown.
     */
    public static final String SHOW_ENABLE_NOTIFICATIONS_DIALOG_KEY = "InboxActivity.SHOW_ENABLE_NOTIFICATIONS_DIALOG_KEY";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    InboxAdapter adapter;
    /**
     * The adapter reads this list directly, so it is only changed in place (clear then addAll) and
     * never reassigned.
     */
    List<LoyaltyRewardAndNewsItem> items = new ArrayList<>();

    /**
     * Each offers or news broadcast re-reads the cached offers; this is also how a swipe refresh
     * reaches the list.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Load cached offers
            loadOffers(DataOrigin.CachedData);
        }
    };

    /**
     * Fills items on the calling thread without notifying an adapter, which is why onCreate runs
     * it before the adapter exists. On any exception the error is logged and items keeps its
     * earlier contents.
     */
    private void loadCachedOffers() {
        try {
            UserOffers userOffers = RewardService.sharedInstance().getUserOffers(DataOrigin.CachedData);
            List<LoyaltyReward> rewards = userOffers.rewards;
            List<LoyaltyRewardAndNewsItem> list = new ArrayList<>();
            for (LoyaltyReward x : rewards) {
                list.add(new LoyaltyRewardAndNewsItem(x));
            }
            for (NewsItem x : userOffers.notifications) {
                list.add(new LoyaltyRewardAndNewsItem(x));
            }
            sortByDate(list);
            items.clear();
            items.addAll(list);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Marks items from the first visible position through the last fully visible one as read.
     * Example: first visible 2 and last fully visible 5 give the range 2 up to 6, so items 2, 3, 4
     * and 5 are marked.
     */
    private void markVisibleItemsAsRead() {
        if (recyclerView != null) {
            int firstVisiblePosition = 0, lastVisiblePosition = 0;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            // The +1 makes the bound exclusive; with no fully visible row the result is -1, so the
            // bound becomes 0 and nothing is marked.
            lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition() + 1;

            if (firstVisiblePosition < 0) {
                firstVisiblePosition = 0;
            }
            // Caps the bound at the list size, so an empty inbox, which shows only the no-item
            // cell, marks nothing.
            if (lastVisiblePosition >= items.size()) {
                lastVisiblePosition = items.size();
            }

            for (int i = firstVisiblePosition; i < lastVisiblePosition; i++) {
                BadgeManager.getInstance().markAsRead(items.get(i));
            }
        }
    }

    /**
     * The new list is built and sorted on a background thread; only the swap into items and
     * notifyDataSetChanged run on the UI thread, so the adapter never reads a half-built list. The
     * second block hides the spinner once the load ends.
     */
    private void loadOffers(final DataOrigin origin) {
        swipeRefreshLayout.setRefreshing(true);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserOffers userOffers = RewardService.sharedInstance().getUserOffers(origin);
                List<LoyaltyReward> rewards = userOffers.rewards;
                final List list = new ArrayList<>();
                for (LoyaltyReward x : rewards) {
                    list.add(new LoyaltyRewardAndNewsItem(x));
                }
                for (NewsItem x : userOffers.notifications) {
                    list.add(new LoyaltyRewardAndNewsItem(x));
                }
                sortByDate(list);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception e) {
                        // The view binding's unbind sets swipeRefreshLayout to null; in that case
                        // the result is dropped.
                        if (swipeRefreshLayout == null) {
                            return;
                        }
                        items.clear();
                        items.addAll(list);
                        if (null != adapter) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * One receiver serves both types; onDestroy unregisters it from the same application context.
     */
    private void registerOffersReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), dataReceiver,  NomNomNotificationTypes.UserOffersUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), dataReceiver, NomNomNotificationTypes.NewsItemsUpdated);
    }

    /**
     * Applies only to a logged-in user with push subscription off or system notifications
     * disabled. The flag is written false before the dialog opens, so it appears at most once,
     * even if dismissed without action.
     */
    private void showEnableNotificationsDialogIfNeeded() {
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user == null) {
            return;
        }
        if (!user.isPushNotificationSubscription() || !NomNomNotificationServices.areNotificationsEnabled(this)) {
            // Dont want to show dialog to user more than once
            boolean show = NomNomSharedPreferenceHandler.getBoolean(SHOW_ENABLE_NOTIFICATIONS_DIALOG_KEY, true);
            if (show) {
                NomNomSharedPreferenceHandler.put(SHOW_ENABLE_NOTIFICATIONS_DIALOG_KEY, false);

                StayConnectedDialog dialog = new StayConnectedDialog();
                dialog.show(getSupportFragmentManager(), "StayConnectedDialog");
            }
        }
    }

    /**
     * Newest date first. Any pair with a null date compares as equal, and because Collections.sort
     * is stable such items keep their appended order relative to each other.
     */
    private void sortByDate(List<LoyaltyRewardAndNewsItem> list) {
        Collections.sort(list, new Comparator<LoyaltyRewardAndNewsItem>() {
            public int compare(LoyaltyRewardAndNewsItem s1, LoyaltyRewardAndNewsItem s2) {
                if (s1.getDate() != null && s2.getDate() != null) {
                    //descending order
                    return s2.getDate().compareTo(s1.getDate());
                }
                return 0;
            }
        });
    }

    /**
     * The adapter wraps the shared items list. Rows get a divider and 10 dp of vertical spacing,
     * swipes go to onRefresh, and each scroll event re-marks visible items as read.
     */
    private void setUpRecyclerView() {
        adapter = new InboxAdapter(this, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this, R.drawable.list_divider), true));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(0, NomNomUIUtils.dpToPx(10)));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                markVisibleItemsAsRead();
            }
        });
    }

    /**
     * Order matters: views are bound before use, cached rows load before the adapter is built, and
     * receivers are registered before the network load so a broadcast during it still reaches
     * dataReceiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        ButterKnife.bind(this);
        setTitle(getString(R.string.inboxScreenTitle));
        loadCachedOffers();
        setUpRecyclerView();
        registerOffersReceivers();
        markVisibleItemsAsRead();
        loadOffers(DataOrigin.OriginalData);
        showEnableNotificationsDialogIfNeeded();
    }

    /**
     * Only starts a forced download; the list changes when a broadcast reaches dataReceiver, and
     * the completion of that loadOffers call hides the spinner.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.UserOffers);
    }

    @Override
    protected void onDestroy() {
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), dataReceiver);
        super.onDestroy();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    public void setCrossButtonIfRequired() {
        setNavigationIcon(R.drawable.cancel_btn, getString(R.string.adaCloseBtn));
    }
}
