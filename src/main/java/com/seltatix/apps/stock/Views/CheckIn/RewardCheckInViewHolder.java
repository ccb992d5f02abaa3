/*
 * Binds one reward row on the check-in page. invalidate passes the reward to the item view, which
 * must be a RewardCardView. A tap on the row, or on its optional detail container, marks the
 * fragment's data origin and then opens the reward detail screen for the last bound reward.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Rewards.RewardCardView;
import com.seltatix.apps.stock.Views.Rewards.RewardDetailActivity;

/**
 * @description: RewardCheckInViewHolder manages UI and behavior of view item of reward listing.
 */
public class RewardCheckInViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected Activity activity;
    CheckInHomeFragment homeFragment;
    protected LoyaltyReward loyaltyReward;

    public RewardCheckInViewHolder(Activity activity, CheckInHomeFragment homeFragment, View itemView) {
        super(itemView);
        initViews(activity, homeFragment, itemView);
    }

    private void initViews(Activity activity, CheckInHomeFragment homeFragment, View itemView) {
        this.activity = activity;
        this.homeFragment = homeFragment;
        // ButterKnife binds this holder's annotated fields and listeners to views under itemView.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        View rootView = itemView.findViewById(R.id.rewardDetailContainer);
        // The detail container may be missing from the layout; when it is present, it gets the
        // same click handling as the row.
        if (rootView != null) {
            rootView.setOnClickListener(this);
        }
    }

    public void invalidate(LoyaltyReward loyaltyReward) {
        // Kept for onClick, which opens the detail for whichever reward was bound last.
        this.loyaltyReward = loyaltyReward;
        ((RewardCardView)itemView).update(loyaltyReward);
    }

    @Override
    public void onClick(View v) {
        if (homeFragment != null) {
            // Marks the fragment's data origin as OriginalData before leaving for the detail
            // screen.
            homeFragment.dataOrigin = DataOrigin.OriginalData;
        }
        RewardDetailActivity.show(activity, loyaltyReward);
    }

}
