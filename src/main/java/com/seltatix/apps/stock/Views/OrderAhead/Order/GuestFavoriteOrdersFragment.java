/*
 * Reuses the guest sign-in prompt of GuestRecentAndFavoriteOrdersFragment with the favorite-orders
 * title, and getInstance returns a new instance on every call.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import com.seltatix.apps.stock.R;

public class GuestFavoriteOrdersFragment extends GuestRecentAndFavoriteOrdersFragment {

    public static GuestFavoriteOrdersFragment getInstance() {
        return new GuestFavoriteOrdersFragment();
    }

    @Override
    public String getTitle() {
        return getString(R.string.favoriteOrdersScreenTitle);
    }
}
