/*
 * Rewards home screen variant whose title is null.
 */
package com.seltatix.apps.stock.Views.Rewards;

public class GuestRewardsFragment extends RewardsHomeFragment {

    @Override
    public String getTitle() {
        return null;
    }
}
