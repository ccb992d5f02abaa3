/*
 * Binds the fragment's recycler view and refresh layout from its inflated view, and clears them
 * again on unbind.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class OrderFavoritesFragment_ViewBinding implements Unbinder {
    private OrderFavoritesFragment target;

    @UiThread
    public OrderFavoritesFragment_ViewBinding(OrderFavoritesFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The quoted text names
        // the field when a required view is missing.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFavoritesFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled fields are why the fragment checks swipeRefreshLayout for null before use.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
