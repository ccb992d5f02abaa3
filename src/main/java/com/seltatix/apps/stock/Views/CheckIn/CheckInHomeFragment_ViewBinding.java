/*
 * Connects CheckInHomeFragment's four view fields to views in the inflated layout by id, using
 * ButterKnife's required lookups, which fail when a view is missing or of the wrong type. unbind
 * later clears those fields and the target reference.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.seltatix.apps.stock.R;

public class CheckInHomeFragment_ViewBinding implements Unbinder {
    private CheckInHomeFragment target;

    @UiThread
    public CheckInHomeFragment_ViewBinding(CheckInHomeFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.poorConnectionViewContainer = Utils.findRequiredView(source, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckInHomeFragment target = this.target;
        // A second unbind finds the target already null and throws, so each binding can be cleared
        // only once; the reference is dropped before the fields for that reason.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.appBarLayout = null;
        target.poorConnectionViewContainer = null;
    }
}
