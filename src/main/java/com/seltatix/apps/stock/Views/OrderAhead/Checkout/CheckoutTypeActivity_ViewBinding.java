/*
 * Fills CheckoutTypeActivity's tab layout and view pager fields from its layout and clears them
 * again on unbind.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.seltatix.apps.stock.R;

public class CheckoutTypeActivity_ViewBinding implements Unbinder {
    private CheckoutTypeActivity target;

    @UiThread
    public CheckoutTypeActivity_ViewBinding(CheckoutTypeActivity target) {
        // Looks the views up from the window's decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckoutTypeActivity_ViewBinding(CheckoutTypeActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so the fields can still be cleared after the binding forgets its target.
        CheckoutTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
