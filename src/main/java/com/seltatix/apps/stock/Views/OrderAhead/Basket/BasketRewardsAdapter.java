/*
 * Feeds a list of loyalty rewards into a RecyclerView as reward cards. Every row uses the one
 * holder type built in onCreateViewHolder. At bind time a reward is marked active when the current
 * basket has applied it or when it has no external reference, which is the same rule the detail
 * screen uses to show its remove button. The basket is fetched from CheckoutService on each bind,
 * so a rebind reflects basket changes.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.R;

import java.util.List;

public class BasketRewardsAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, as passed in, so the caller's later changes show up after a notify.
     */
    List<LoyaltyReward> rewards;

    Activity activity;

    public BasketRewardsAdapter(Activity activity, List<LoyaltyReward> rewards) {
        this.activity = activity;
        this.rewards = rewards;
    }

    @Override
    public int getItemCount() {
        // Evaluates to rewards.size(); an empty list gives 0 rows.
        return rewards.size() > 0 ? rewards.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        if (holder instanceof BasketRewardViewHolder) {
            BasketRewardViewHolder rewardViewHolder = (BasketRewardViewHolder) holder;
            LoyaltyReward reward = rewards.get(position);
            // Example: a reward with a null external reference is active even with no basket,
            // while one with a reference is active only if a basket exists and has applied it.
            boolean isActive = (basket != null && basket.hasApplied(reward)) || reward.getExternalReference() == null;
            rewardViewHolder.invalidate(reward, isActive);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reward_carousel_cardview, parent, false);
        return new BasketRewardViewHolder(this.activity, view);
    }
}
