/*
 * Holds one reward card in the basket rewards list. invalidate stores the reward and updates the
 * card with whether it is active for checkout. A tap anywhere on the card opens
 * BasketRewardDetailActivity for the last reward bound; the holder itself is the click listener,
 * registered once in the constructor.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.Views.Rewards.RewardCardView;

public class BasketRewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    RewardCardView card;
    Activity activity;
    LoyaltyReward reward;

    public BasketRewardViewHolder(Activity activity, View view) {
        super(view);
        this.activity = activity;
        // The item view must be a RewardCardView, or the cast throws; the adapter inflates
        // reward_carousel_cardview for it.
        this.card = (RewardCardView) view;
        view.setOnClickListener(this);
    }

    public void invalidate(LoyaltyReward reward, boolean isActiveForCheckout) {
        this.reward = reward;
        card.update(reward, isActiveForCheckout);
    }

    @Override
    public void onClick(View view) {
        // Before the first invalidate, reward is null and show() returns without opening anything.
        BasketRewardDetailActivity.show(activity, reward);
    }

}
