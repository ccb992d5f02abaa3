/*
 * Supplies the two checkout-type tabs, pickup and then delivery, as fragments with localized
 * titles.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.apps.stock.R;

public class CheckoutTypeViewerPager extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private String[] pageTitles;

    public CheckoutTypeViewerPager(FragmentManager fm, Context context, Basket basket) {
        super(fm);
        // The title array fixes the page count and order: position 0 is pickup and position 1 is
        // delivery, matching getItem.
        pageTitles = new String[]{context.getString(R.string.checkoutOrderTypePickup), context.getString(R.string.checkoutOrderTypeDelivery)};
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the delivery fragment.
        if (position == 0)
            return CheckoutPickupFragment.getInstance();
        else
            return CheckoutDeliveryFragment.getInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
