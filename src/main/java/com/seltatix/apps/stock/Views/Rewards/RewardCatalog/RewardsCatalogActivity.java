/*
 * Hosts the reward catalog: a header with the user's redeemable points above a two-column grid of
 * redeemable rewards. On creation it fills the header, builds the grid and its adapter, loads the
 * rewards on a background thread and adds them to a list on the UI thread. A broadcast receiver
 * refreshes the header and rebinds every row whenever account history or loyalty redemptions
 * change, and it is unregistered in onDestroy. Rows call back into getLoyaltyRedemption while
 * binding.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.NomNomUISDK.Views.VerticalSpacesGridItemDecoration;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RewardsCatalogActivity extends BaseActivity {
    RewardCatalogAdapter adapter;
    /**
     * Kept as one list object that is cleared and refilled in place rather than reassigned.
     */
    List<LoyaltyRedeemableReward> redeemables = new ArrayList<>();

    /**
     * Truncates the cached point balance, so 250.7 shows as 250. If reading the balance throws,
     * the error is logged and 0 is shown.
     */
    private int getAccountPoints() {
        try {
            double points = RewardService.sharedInstance().accountStatus(DataOrigin.CachedData).getRedeemablePoints();
            return (int) points;
        } catch (Exception e) {
            Timber.e(e);
        }
        return 0;
    }

    private void loadRedeemables(final DataOrigin dataOrigin) {
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                // Runs off the UI thread. This local shadows the field, which is why the UI block
                // names the field through RewardsCatalogActivity.this.
                final List<LoyaltyRedeemableReward> redeemables = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getRedeemables();
                AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception exception) {
                        // List changes and the adapter notification happen on the UI thread, where
                        // RecyclerView requires them.
                        RewardsCatalogActivity.this.redeemables.clear();
                        RewardsCatalogActivity.this.redeemables.addAll(redeemables);
                        RewardsCatalogActivity.this.adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void updateRedeemablePoints() {
        ((TextView) findViewById(R.id.redeemablePoints)).setText(String.format(getString(R.string.rewardCatalogPoints), getAccountPoints()));
    }

    /**
     * Both the header total and each row's look depend on cached points and redemptions, so both
     * are refreshed on every update notification.
     */
    BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RewardsCatalogActivity.this.updateRedeemablePoints();
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * The same receiver listens for two notification types, and a single unregister call in
     * onDestroy removes it.
     */
    private void registerUpdateReceivers() {
        NomNomNotificationManager.registerReceiver(this, updateReceiver, NomNomNotificationTypes.AccountHistoryUpdated);
        NomNomNotificationManager.registerReceiver(this, updateReceiver, NomNomNotificationTypes.LoyaltyRedemptionUpdated);
    }

    private void setUpRecyclerView() {
        adapter = new RewardCatalogAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Lays rows out in two columns, with spacing given in dp and converted to pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        VerticalSpacesGridItemDecoration decoration = new VerticalSpacesGridItemDecoration(
                NomNomUIUtils.dpToPx(10),
                NomNomUIUtils.dpToPx(15),
                false,
                false);
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * Swallows lookup errors and returns null, so a failed lookup shows the reward as not
     * redeemed.
     */
    public LoyaltyRedemption getLoyaltyRedemption(int id) {
        try {
            return RewardService.sharedInstance().getLoyaltyRedemptionForId(id);
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_catalog);
        setTitle(getString(R.string.rewardCatalog));
        // Must follow setContentView because it looks up the points TextView in the inflated
        // layout.
        updateRedeemablePoints();
        // Must run before loadRedeemables, whose completion calls the adapter.
        setUpRecyclerView();
        loadRedeemables(DataOrigin.CachedData);
        registerUpdateReceivers();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so a later broadcast cannot touch its
        // views.
        NomNomNotificationManager.unRegisterReceiver(this, updateReceiver);
        super.onDestroy();
    }
}
