/*
 * Supplies a view pager with three order tabs: the menu, recent orders and favorites. Titles come
 * from string resources in that order. getItem maps positions 0 and 1 directly and sends every
 * other position to favorites, while getCount keeps the range at 0 to 2. The page-change callbacks
 * do nothing.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.MenuFragment;

public class OrderViewerPager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private String[] titles;

    public OrderViewerPager(FragmentManager fm, Context context) {
        super(fm);
        // Titles are read once from the Context given at construction, and their order must match
        // the positions in getItem.
        titles = new String[] {
                context.getString(R.string.orderMenuHeader),
                context.getString(R.string.orderRecentHeader),
                context.getString(R.string.orderFavoriteHeader),
        };
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return MenuFragment.getInstance();
        if (position == 1) return OrderRecentsFragment.getInstance();
        return OrderFavoritesFragment.getInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) { }
}
