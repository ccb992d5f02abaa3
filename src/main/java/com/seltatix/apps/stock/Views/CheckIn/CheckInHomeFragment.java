/*
 * Shows the Pay/Earn check-in tab: a pull-to-refresh list of the user's stored-value cards and
 * current loyalty rewards, plus a poor-connection banner. onCreateView builds the view once,
 * registers a broadcast receiver and checks download status. onResume and data-update broadcasts
 * call loadData, which reads rewards and cards on a background thread and then refills, on the UI
 * thread, the lists it shares with CheckInHomeAdapter. Pull-to-refresh forces a fresh
 * AccountStatus and GiftCards download, and the DataDownloaded broadcast ends the spinner and
 * updates the banner through checkDownloadStatus. preferredCard is kept across loads by matching
 * card ids.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Utils.SimpleListDividerDecorator;
import com.seltatix.NomNomUISDK.Utils.VerticalSpaceItemDecoration;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.BrightnessHandler;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Dashboard.BaseDashboardFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.PoorConnectionItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.functions.Func2;

public class CheckInHomeFragment extends BaseDashboardFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.poorConnectionViewContainer)
    View poorConnectionViewContainer;

    CheckInHomeAdapter adapter;
    /**
     * Raw list handed to the adapter; loadData refills it in place on the UI thread with
     * non-future rewards ordered by expiry.
     */
    ArrayList rewards = new ArrayList();

    public List<StoreValueCard> storeValueCardList = new ArrayList<>();

    /**
     * Card chosen for display; set from a picker result in onActivityResult and re-resolved
     * against the freshly fetched cards on every loadData.
     */
    public StoreValueCard preferredCard;
    /**
     * Origin passed to loadData on each resume; starts as CachedData.
     */
    public DataOrigin dataOrigin = DataOrigin.CachedData;
    /**
     * Only the most recent loadData subscription is kept, since each call overwrites it; onDestroy
     * cancels that one.
     */
    Subscription dataSubscription;

    private PoorConnectionItemViewHolder poorConnectionViewHolder;
    /**
     * Registered for five notification types in registerReceivers: DataDownloaded only re-checks
     * download status, while the cards, rewards, account-status and metadata updates reload from
     * cache.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val))
                checkDownloadStatus();
            else
                loadData(DataOrigin.CachedData);
        }
    };

    @Override
    public String getTitle() {
        // Depends on the global tab type: Pay shows the pay string, any other value the earn
        // string.
        return getString(Constants.checkInTabType == Constants.CheckInTabType.Pay ? R.string.pay : R.string.earn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent leaves the current card, and the adapter check skips
        // results that arrive before setUpRecyclerView has run.
        if (data != null) {
            if (adapter != null) {
                // The "selectedCard" extra is a Parceler-wrapped card; the next loadData swaps it
                // for the fetched card with the same id, or drops it if none matches.
                preferredCard = Parcels.unwrap(data.getParcelableExtra("selectedCard"));
                notifyAdapter();
            }
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        // Ignores clicks while detached or finishing; the host is cast to DashboardActivity, so
        // any other host fails here.
        if (activity != null && !activity.isFinishing())
            ((DashboardActivity) activity).openDrawer();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so binding, setup and receiver registration happen
        // once per fragment instance. Order matters: ButterKnife must fill the fields before the
        // setup calls use them, and checkDownloadStatus comes after setUpToolbar, which creates
        // the banner holder it updates.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_checkin_home, container, false);
            ButterKnife.bind(this, view);
            setUpTitle();
            setUpRecyclerView();
            registerReceivers();
            setUpSwipeRefresh();
            setUpToolbar();
            checkDownloadStatus();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending load; the receiver is unregistered with the same application context
        // used to register it.
        if (dataSubscription != null)
            dataSubscription.unsubscribe();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), receiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view survives onDestroyView for reuse, so the spinner and its animation are stopped
        // here instead of being left running on a detached layout.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayout.destroyDrawingCache();
            swipeRefreshLayout.clearAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Screen brightness is reset through BrightnessHandler whenever the tab leaves the
        // foreground.
        BrightnessHandler.resetBrightness();
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until the download finishes: the DataDownloaded broadcast reaches
        // checkDownloadStatus, which clears it once both AccountStatus and GiftCards are done.
        swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.AccountStatus, DataDownloadManager.ServiceType.GiftCards);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(dataOrigin);
    }

    @Override
    protected int isToolBarVisible() {
        // Hides the base toolbar; this layout has its own title and drawer icon, set up in
        // setUpTitle and setUpToolbar.
        return View.GONE;
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void setUpTitle() {
        TextView title = view.findViewById(R.id.title);
        title.setText(getTitle());
    }

    private void setUpSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while the first attached row's top is at or
                // below the list top. Example: a row top of -40 after scrolling down disables it,
                // and an empty list counts as 0 and enables it.
                int scrollTop = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(scrollTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.CardsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.RewardsUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.AccountStatusUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.MetaDataUpdated);
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(), receiver, NomNomNotificationTypes.DataDownloaded);
    }

    private void loadData(final DataOrigin dataOrigin) {
        // Does nothing while the layout is not bound, so neither the spinner nor the adapter is
        // touched without views.
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setRefreshing(true);
        dataSubscription = AsyncLoader.load(new AsyncLoader.SyncBlock() {
            public void run() throws Exception {
                // Runs synchronously inside the background block: future rewards are dropped, the
                // rest sorted, and toBlocking().single() yields the one sorted list.
                final List list = Observable.from(RewardService.sharedInstance().getAvailableRewards(dataOrigin))
                        .filter(new Func1<LoyaltyReward, Boolean>() {
                            @Override
                            public Boolean call(LoyaltyReward loyaltyReward) {
                                return !loyaltyReward.isFuture();
                            }
                        })
                        .toSortedList(new Func2<LoyaltyReward, LoyaltyReward, Integer>() {
                            @Override
                            public Integer call(LoyaltyReward one, LoyaltyReward two) {
                                // Rewards with no expiry date sort first, then the rest by
                                // ascending date. Trace: null vs null gives 0, null vs dated gives
                                // -1, dated vs null reaches the second test and gives 1, and two
                                // dates compare directly.
                                if (one.getExpiresOn() == null) {
                                    return two.getExpiresOn() == null ? 0 : -1;
                                } else if (one.getExpiresOn() == null || two.getExpiresOn() == null) {
                                    return 1;
                                }  else {
                                    return one.getExpiresOn().compareTo(two.getExpiresOn());
                                }
                            }
                        }).toBlocking().single();

                final List cards = StoreValueCardService.sharedInstance().fetchAllCards(dataOrigin);
                // Keeps preferredCard pointing at an object from the fresh list. Example:
                // preferred id 7 with fetched ids 3 and 7 takes the fetched 7; with only 3 it
                // becomes null and then falls back to card 3 below.
                if (cards.isEmpty()) {
                    preferredCard = null;
                } else if (preferredCard != null) {
                    boolean isFound = false;
                    for (StoreValueCard card : (List<StoreValueCard>) cards) {
                        if (card.getCardId().equals(preferredCard.getCardId())) {
                            isFound = true;
                            preferredCard = card;
                            break;
                        }
                    }
                    if (!isFound)
                        preferredCard = null;
                } else { // Initiate first time with a card
                    // With no earlier choice, the service is asked for its stored preferred card.
                    try {
                        preferredCard = StoreValueCardService.sharedInstance().getPreferredCard();
                    } catch (NotImplementedException e) {
                        // The configured repository keeps no preferred card: the first card below.
                    }
                }
                // A card still unresolved here falls back to the first fetched card; with no cards
                // preferredCard stays null.
                if (preferredCard == null && cards.size() > 0) {
                    preferredCard = (StoreValueCard) cards.get(0);
                }
                // The lists are refilled on the UI thread, clearing and reusing the same objects
                // that setUpRecyclerView gave the adapter rather than reassigning the fields,
                // before notifyDataSetChanged.
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    public void run(Exception e) {
                        if (swipeRefreshLayout == null) return;
                        rewards.clear();
                        rewards.addAll(list);
                        storeValueCardList.clear();
                        storeValueCardList.addAll(cards);
                        notifyAdapter();
                    }
                });
            }
        }, new AsyncLoader.CompletionBlock() {
            // Runs after the background block and turns off the spinner; the data itself is
            // delivered by the nested UI block above.
            public void run(Exception e) {
                if (swipeRefreshLayout == null) return;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setUpToolbar() {
        ImageView navDrawerIcon = view.findViewById(R.id.navDrawerIcon);
        navDrawerIcon.setOnClickListener(this);
        NomNomUtils.setImageColor(navDrawerIcon, R.color.colorAction);
        appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAction));
        // Created here, after binding, because checkDownloadStatus and updateConnectionStatus use
        // it right after setUpToolbar in onCreateView.
        poorConnectionViewHolder = new PoorConnectionItemViewHolder(poorConnectionViewContainer);
    }

    private void checkDownloadStatus() {
        DataDownloadManager.ServiceType[] serviceTypes = {
                DataDownloadManager.ServiceType.AccountStatus,
                DataDownloadManager.ServiceType.GiftCards
        };
        // The spinner and banner change only once both AccountStatus and GiftCards have finished;
        // until then a later DataDownloaded broadcast calls this again.
        boolean isDownloadCompletes = DataDownloadManager.areAllCallsDownloaded(serviceTypes);
        boolean isSuccess = DataDownloadManager.isSuccess(serviceTypes[0], serviceTypes[1]);
        if (isDownloadCompletes)
            updateConnectionStatus(isSuccess);
    }

    private void updateConnectionStatus(boolean isSuccess) {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (isSuccess) {
            // On success a last-updated time is stored under the "CheckInHome" key and the banner
            // is hidden; on failure the banner shows the time last stored under that key.
            DataDownloadManager.persistLastUpdated("CheckInHome");
            if (poorConnectionViewHolder != null)
                poorConnectionViewHolder.hide();
        } else {
            long timeMillis = DataDownloadManager.getLastUpdatedAt("CheckInHome");
            if (poorConnectionViewHolder != null)
                poorConnectionViewHolder.setText(timeMillis);
        }
    }

    private void setUpRecyclerView() {
        // The adapter gets this fragment's own card and reward lists, which loadData later refills
        // in place; the host activity must be a BaseActivity.
        adapter = new CheckInHomeAdapter((BaseActivity) getActivity(), this, storeValueCardList, rewards);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getActivity(), R.drawable.list_divider), true));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(NomNomUIUtils.dpToPx(0), NomNomUIUtils.dpToPx(10)));
    }
}
