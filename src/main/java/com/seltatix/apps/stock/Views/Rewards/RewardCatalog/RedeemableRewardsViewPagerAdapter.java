/*
 * Supplies the rewards pager with a ShopRewardHeader page first, then one RedeemableRewardFragment
 * for each reward in list order.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;

import java.util.List;

public class RedeemableRewardsViewPagerAdapter extends FragmentStatePagerAdapter {
    //region VARIABLES

    List<LoyaltyRedeemableReward> rewards;

    //endregion

    //region OVERRIDES
    public RedeemableRewardsViewPagerAdapter(FragmentManager fm, List<LoyaltyRedeemableReward> rewards) {
        super(fm);
        this.rewards = rewards;
    }

    @Override
    public int getCount(){
        // One extra page for the header, e.g. 3 rewards give 4 pages.
        return this.rewards.size() +1;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages on notifyDataSetChanged,
        // so list changes show up.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        if(position == 0)
            return new ShopRewardHeader();

        // Shifts the index by one past the header: page 1 shows rewards.get(0).
        return RedeemableRewardFragment.getInstance(rewards.get(position-1));
    }

    //endregion
}
