/*
 * Screen that lists the user's stored-value gift cards, keeps that list in step with background
 * downloads and lets the user add cards. Cards are read from the card service off the UI thread
 * into storeValueCards, which the adapter is given, and the view is redrawn on the UI thread. One
 * receiver handles two notification types. A finished download goes through checkDownloadState to
 * handleDownloadResult, which stops the spinner and shows or hides the poor-connection banner. A
 * cards update reloads the list. Pull-to-refresh forces a gift card download whose result arrives
 * through that same receiver.
 */
package com.seltatix.apps.stock.Views.GiftCards.ManageCards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.PoorConnectionItemViewHolder;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard.AddExistingCardActivity;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardsAdapter;
import com.seltatix.apps.stock.Views.GiftCards.Reload.AddCardOptionsDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ManageCardsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.scrollView)
    protected ScrollView scrollView;
    @BindView(R.id.background)
    protected ImageView background;
    @BindView(R.id.swipe_refresh_layout)
    protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.poorConnectionViewContainer)
    protected View poorConnectionViewContainer;
    @BindView(R.id.doneButton)
    Button doneButton;
    /**
     * Shared with the adapter built in setUpRecyclerView; loadCards refills this same object
     * instead of replacing it, so the adapter and getStoreValueCards see the current cards.
     */
    protected List<StoreValueCard> storeValueCards = new ArrayList<>();
    protected GiftCardsAdapter giftCardsAdapter;
    protected PoorConnectionItemViewHolder poorConnectionItemViewHolder;
    /**
     * Chooses where fetchAllCards reads from; onCreate sets it to cached data before the first
     * load.
     */
    private DataOrigin dataOrigin;
    BroadcastReceiver cardsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Broadcasts can still arrive while the screen is closing, and they are dropped then.
            if (isFinishing()) return;
            // Only the download-finished type goes to checkDownloadState; any other action, here
            // the cards-updated one registered in registerReceivers, reloads the list from the
            // service.
            if (NomNomNotificationManager.isIntentActionEqual(intent, NomNomNotificationTypes.DataDownloaded.val)) {
                checkDownloadState();
            } else {
                loadCards();
            }
        }
    };

    private void handleDownloadResult(boolean success) {

        // Ends the spinner started by onRefresh or loadCards, whatever the outcome.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // On success the gift card timestamp is saved and the banner hidden; on failure the banner
        // shows the last saved time instead, so a failed pull still tells the user how old the
        // cards are.
        if (success) {
            DataDownloadManager.persistLastUpdated(DataDownloadManager.ServiceType.GiftCards.type);
            if (poorConnectionItemViewHolder != null) {
                poorConnectionItemViewHolder.hide();
            }
        } else {
            long lastUpdatedAt = DataDownloadManager.getLastUpdatedAt(DataDownloadManager.ServiceType.GiftCards.type);
            if (poorConnectionItemViewHolder != null) {
                poorConnectionItemViewHolder.setText(lastUpdatedAt);
            }

        }
    }

    /**
     * Fetching runs through AsyncLoader off the UI thread, and the result is applied in a
     * UI-thread completion block, because views and the adapter may only be touched there.
     */
    private void loadCards() {
        swipeRefreshLayout.setRefreshing(true);
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            // Carries the fetched list from the background block into the completion block that
            // runs later on the UI thread.
            List<StoreValueCard> cards = null;

            @Override
            public void run() throws Exception {
                cards = StoreValueCardService.sharedInstance().fetchAllCards(dataOrigin);
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        // The activity may have finished while the fetch ran.
                        if (isFinishing()) return;
                        swipeRefreshLayout.setRefreshing(false);
                        // Nothing is applied when the completion reports an exception or the
                        // adapter does not exist yet; a null result keeps the previous cards but
                        // still redraws the view.
                        if (exception == null && giftCardsAdapter != null) {
                            if (cards != null) {
                                storeValueCards.clear();
                                storeValueCards.addAll(cards);
                            }
                            reloadView();
                        }
                    }
                });
            }
        });
    }

    /**
     * Both types use the one receiver, registered on the application context; onDestroy
     * unregisters it, since that context outlives this screen.
     */
    private void registerReceivers() {
        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(),
                cardsReceiver,
                NomNomNotificationTypes.CardsUpdated);

        NomNomNotificationManager.registerReceiver(NomNomApplication.getAppContext(),
                cardsReceiver,
                NomNomNotificationTypes.DataDownloaded);
    }

    private void setUpListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));

        // Swipe-to-refresh is enabled only while the scroll view is at its top. At scrollY 0 a
        // downward pull refreshes; at scrollY 120 refresh is disabled, so the pull scrolls the
        // content instead.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int scrollY = scrollView.getScrollY();
                swipeRefreshLayout.setEnabled(scrollY > 0 ? false : true);
            }
        });

    }

    //region Data Download
    private void checkDownloadState() {
        // Only the gift card service is checked, and its result is acted on only once its download
        // is complete, so a call made while it is still running changes nothing.
        DataDownloadManager.ServiceType[] types = new DataDownloadManager.ServiceType[]{DataDownloadManager.ServiceType.GiftCards};
        boolean areAllCallsDownloaded = DataDownloadManager.areAllCallsDownloaded(types);
        boolean success = DataDownloadManager.isSuccess(types[0]);
        if (areAllCallsDownloaded) {
            handleDownloadResult(success);
        }
    }

    /**
     * Returns the live list itself, not a copy.
     */
    protected List<StoreValueCard> getStoreValueCards() {
        return storeValueCards;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The congratulation alert shows only for request code 123 with resultCode -1, which is
        // Activity.RESULT_OK, and a non-empty message under the resultMessage key.
        if ((data != null) && (requestCode == 123) && (resultCode == -1)) {
            String resultMessage = data.getStringExtra(getString(R.string.resultMessage));
            if (resultMessage != null && !resultMessage.isEmpty()) {
                NomNomAlertViewUtils.showAlert(this, resultMessage, getString(R.string.resultCongrats));
            }
        }
    }

    //endregion
    //region Overrides
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_cards);
        // Binding must happen before any step below touches the bound views.
        ButterKnife.bind(this);
        // Set before loadCards so the first fetch reads cached cards.
        dataOrigin = DataOrigin.CachedData;
        setTitle(getString(R.string.giftCardManageTitle));
        loadCards();
        // Creates the adapter after loadCards has started; the load's UI-thread completion only
        // updates the list once giftCardsAdapter is non-null.
        setUpRecyclerView();
        setUpListeners();
        registerReceivers();
        // Runs after the receiver is registered, so a gift card download that has already
        // completed is handled now instead of waiting for a broadcast.
        checkDownloadState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NomNomNotificationManager.unRegisterReceiver(NomNomApplication.getAppContext(), cardsReceiver);
    }

    @Override
    public void onRefresh() {
        // Only starts the download; handleDownloadResult stops the spinner when the
        // download-finished broadcast reaches cardsReceiver.
        swipeRefreshLayout.setRefreshing(true);
        DataDownloadManager.forceDownload(DataDownloadManager.ServiceType.GiftCards);
    }
    //endregion

    protected void reloadView() {
        // Does nothing before setUpRecyclerView has created the adapter.
        if (giftCardsAdapter != null) {
            giftCardsAdapter.notifyDataSetChanged();
            // The done button shows only when at least one card exists; with zero cards it is
            // removed from the layout with GONE.
            if (storeValueCards.size() > 0) {
                doneButton.setVisibility(View.VISIBLE);
                doneButton.setEnabled(true);
                doneButton.setActivated(true);
                // Accessibility readers announce the button's visible text.
                doneButton.setContentDescription(doneButton.getText().toString());
            } else {
                doneButton.setVisibility(View.GONE);
            }
        }
    }

    protected void setUpRecyclerView() {
        // Passes the same storeValueCards object that loadCards refills, along with the transfer
        // mode from isTransferringCard.
        giftCardsAdapter = new GiftCardsAdapter(this, isTransferringCard(), storeValueCards);
        poorConnectionItemViewHolder = new PoorConnectionItemViewHolder(poorConnectionViewContainer);

    }

    /**
     * Always false here; because it is protected, a subclass can override it to put the adapter
     * and the add-card flow into transfer mode.
     */
    protected boolean isTransferringCard() {
        return false;
    }


    public void refreshSelectCardListState(List<StoreValueCard> selectedStoreValueCards) {
    }

    /**
     * The transfer flag goes into the bundle for either target. If cards already exist, the import
     * screen opens directly; if the list is empty, a bottom sheet of add options is shown instead.
     */
    public void showUpBottomSheet() {
        boolean isTransferringCard = isTransferringCard();
        Bundle bundle = new Bundle();
        bundle.putBoolean("transferringCard", isTransferringCard);
        if (!storeValueCards.isEmpty()) {
            AddExistingCardActivity.show(this, bundle);
        } else {
            AddCardOptionsDialogFragment bottomSheetFragment = new AddCardOptionsDialogFragment();
            bottomSheetFragment.setArguments(bundle);
            bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        }
    }
}
