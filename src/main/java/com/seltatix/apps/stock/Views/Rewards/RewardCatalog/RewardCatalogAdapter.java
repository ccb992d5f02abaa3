/*
 * Lists the reward catalog in a RecyclerView, reading items straight from the owning activity's
 * redeemables list and handing each one to a RewardCatalogViewHolder.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.apps.stock.R;

public class RewardCatalogAdapter extends RecyclerView.Adapter<RewardCatalogViewHolder> {
    RewardsCatalogActivity activity;
    public RewardCatalogAdapter(RewardsCatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // No copy is kept, so after activity.redeemables changes, a notify call is needed for the
        // list to follow.
        return activity.redeemables.size();
    }

    @Override
    public void onBindViewHolder(RewardCatalogViewHolder holder, int position) {
        LoyaltyRedeemableReward redeemable = activity.redeemables.get(position);
        holder.invalidate(redeemable);
    }


    @Override
    public RewardCatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds item views itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_reward_catalog, parent, false);

        // Each holder receives the activity together with its row view.
        return new RewardCatalogViewHolder(activity,itemView);
    }

}
