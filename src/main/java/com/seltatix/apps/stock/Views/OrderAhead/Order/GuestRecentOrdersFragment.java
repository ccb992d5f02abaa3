/*
 * Reuses the guest sign-in prompt of GuestRecentAndFavoriteOrdersFragment with the recent-orders
 * title, and getInstance creates a new instance on each call.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import com.seltatix.apps.stock.R;

public class GuestRecentOrdersFragment extends GuestRecentAndFavoriteOrdersFragment {

    public static GuestRecentOrdersFragment getInstance() {
        return new GuestRecentOrdersFragment();
    }

    @Override
    public String getTitle() {
        return getString(R.string.recentOrdersScreenTitle);
    }
}
