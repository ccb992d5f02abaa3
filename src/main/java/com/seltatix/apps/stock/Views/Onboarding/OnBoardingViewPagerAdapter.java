/*
 * Feeds onboarding pages to a view pager. It builds one OnBoardingFragment per model in the list,
 * and the list size is the page count.
 */
package com.seltatix.apps.stock.Views.Onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class OnBoardingViewPagerAdapter extends FragmentStatePagerAdapter {

    List<OnBoardingViewPagerModel> models;

    public OnBoardingViewPagerAdapter(FragmentManager fm, List<OnBoardingViewPagerModel> models) {
        super(fm);
        this.models = models;
    }

    @Override
    public Fragment getItem(int position) {
        return OnBoardingFragment.getInstance(models.get(position), position);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every existing page as stale and recreate it
        // whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
