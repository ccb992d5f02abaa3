/*
 * Lists the user's loyalty account history and store value card transactions, merged, newest first
 * and grouped by month. `loadData` fetches both sources off the UI thread into a fresh list, sorts
 * it, and then on completion refills `groupedTransactions`. That is the map instance the adapter
 * was built with, so `notifyDataSetChanged` is enough to redraw. Pull-to-refresh calls `loadData`
 * again, and a scroll listener allows the pull only while the list is at its top.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyTransaction;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardTransaction;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.SimpleListDividerDecorator;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TransactionHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    TransactionHistoryAdapter adapter;
    /**
     * The insertion order of this map is the display order of months. It is cleared and refilled
     * in place, never replaced, because the adapter holds this exact instance.
     */
    LinkedHashMap<String, List<LoyaltyTransaction>> groupedTransactions = new LinkedHashMap<>();
    @BindView(R.id.background)
    ImageView background;

    /**
     * For example, with a month pattern from resources and sorted dates of 5 and 1 March then 20
     * February, the keys are March (two rows) then February (one row). Transactions without a date
     * are dropped from the groups.
     */
    private void groupByMonth(List<LoyaltyTransaction> transactions) {
        groupedTransactions.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.formatTransactionMonths));
        for (LoyaltyTransaction transaction : transactions) {
            if (transaction.getDate() == null) continue;
            String month = simpleDateFormat.format(transaction.getDate());
            if (!groupedTransactions.containsKey(month)) {
                List<LoyaltyTransaction> transactionList = new ArrayList<>();
                transactionList.add(transaction);
                groupedTransactions.put(month, transactionList);
            } else {
                groupedTransactions.get(month).add(transaction);
            }
        }
    }

    private List<LoyaltyTransaction> fetchAccountHistory() throws Exception {
        // Both fetches ask for `DataOrigin.OriginalData` and may throw; a throw reaches the
        // completion block as its exception.
        return RewardService.sharedInstance().getAccountHistory(DataOrigin.OriginalData);
    }

    private List<LoyaltyTransaction> fetchCardTransactions() throws Exception {
        List<StoreValueCardTransaction> cardTransactionList = StoreValueCardService.sharedInstance().fetchTransactionsForAllCards(DataOrigin.OriginalData);
        // Wraps each card transaction in a `LoyaltyTransaction` so both sources share one type.
        // `toBlocking().single()` waits for the one list that `toList` emits; an empty input gives
        // an empty list. Blocking is fine because this runs inside the background block.
        return Observable.from(cardTransactionList).map(new Func1<StoreValueCardTransaction, LoyaltyTransaction>() {
            @Override
            public LoyaltyTransaction call(StoreValueCardTransaction storeValueCardTransaction) {
                return new LoyaltyTransaction(storeValueCardTransaction);
            }
        }).toList().toBlocking().single();
    }

    private void setUpSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        swipeRefreshLayout.setEnabled(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the top edge of the first laid-out child: e.g. 40 pixels scrolled into the
                // first row gives -40, which disables pull-to-refresh until the list is back at
                // its top. An empty list counts as 0, so refresh stays enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled((topRowVerticalPosition >= 0));
            }
        });
    }

    private void sortByDateDescending(List<LoyaltyTransaction> transactions) {
        Collections.sort(transactions, new Comparator<LoyaltyTransaction>() {
            @Override
            public int compare(LoyaltyTransaction o1, LoyaltyTransaction o2) {
                // Any pair involving a null date compares as equal; otherwise the later date sorts
                // first.
                if (o1.getDate() == null || o2.getDate() == null)
                    return 0;
                return o2.getDate().compareTo(o1.getDate());
            }
        });
    }

    private void loadData() {
        // Posted so the spinner is started from the view's message queue; the guard skips it if
        // the views were unbound or the activity is closing.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout == null || isFinishing()) return;
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // A new list on each call, filled in the background block and read only in the completion
        // block.
        final List<LoyaltyTransaction> transactions = new ArrayList<>();
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                List<LoyaltyTransaction> accountHistoryList = fetchAccountHistory();
                List<LoyaltyTransaction> cardTransactionList = fetchCardTransactions();
                // Account history goes in before card transactions, but the sort then interleaves
                // them by date.
                transactions.addAll(accountHistoryList);
                transactions.addAll(cardTransactionList);
                sortByDateDescending(transactions);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception e) {
                // Returning early avoids touching views or showing an alert on a closing activity.
                if (isFinishing()) return;
                swipeRefreshLayout.setRefreshing(false);
                if (e != null) {
                    NomNomUtils.showErrorAlert(TransactionHistoryActivity.this, e);
                } else {
                    // Grouping runs after sorting, so months and the rows inside them come out newest
                    // first. The adapter reads the groups while it lays the list out, so they are
                    // refilled here on the UI thread, in place: notifying the same adapter is enough.
                    groupByMonth(transactions);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void setUpRecyclerView() {
        // The adapter receives the same map that `groupByMonth` later refills.
        adapter = new TransactionHistoryAdapter(this, groupedTransactions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(this,
                R.drawable.list_divider), true));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_history);
        ButterKnife.bind(this);
        setTitle(getString(R.string.transactionHistoryTitle));
        // The adapter and swipe layout must exist before `loadData`, whose callbacks use both.
        setUpRecyclerView();
        setUpSwipeRefresh();
        loadData();
    }

    @Override
    public void onRefresh() {
        // Each pull starts a full reload of both sources; the previous groups stay on screen until
        // the new ones arrive.
        loadData();
    }
}
