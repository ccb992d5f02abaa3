/*
 * Connects CheckoutTipView's apply button to its onApplyTipClick method through a debouncing click
 * listener, and removes that listener again on unbind.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CheckoutTipView_ViewBinding implements Unbinder {
    private CheckoutTipView target;

    private View applyButtonView;

    @UiThread
    public CheckoutTipView_ViewBinding(CheckoutTipView target) {
        // The view serves as its own root for the lookup.
        this(target, target);
    }

    @UiThread
    public CheckoutTipView_ViewBinding(final CheckoutTipView target, View source) {
        this.target = target;
        // Fails at once when the layout has no apply button; the description names the bound
        // method.
        applyButtonView = Utils.findRequiredView(source, R.id.applyTipButton, "method 'onApplyTipClick'");
        applyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickable) {
                target.onApplyTipClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
    }
}
