/*
 * Connects the fragment's three view fields to views found by id inside the inflated layout, and
 * clears them again on unbind. The constructor must run before those fields are used. unbind may
 * be called only once, since a second call finds no target and throws.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class OrderRecentsFragment_ViewBinding implements Unbinder {
    private OrderRecentsFragment target;

    @UiThread
    public OrderRecentsFragment_ViewBinding(OrderRecentsFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.orderListWrapper = Utils.findRequiredViewAsType(source, R.id.orderListWrapper, "field 'orderListWrapper'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderRecentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.orderListWrapper = null;

    }
}
