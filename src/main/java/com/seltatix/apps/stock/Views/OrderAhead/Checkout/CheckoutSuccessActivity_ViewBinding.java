/*
 * Connects the activity's annotated fields and click handler to views from its layout. The
 * constructor looks up each required view by id, casts it and stores it in the matching activity
 * field. It also attaches debounced click listeners that pass both buttons to the activity's
 * onClick. unbind reverses all of this and may run only once per binding.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CheckoutSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and that null is also how a second unbind call is detected.
     */
    private CheckoutSuccessActivity target;

    /**
     * Kept so that unbind can detach the listener from the same view that got it.
     */
    private View cancelBtnView;
    private View getDirectionsBtnView;

    @UiThread
    public CheckoutSuccessActivity_ViewBinding(CheckoutSuccessActivity target) {
        // Searches the whole window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckoutSuccessActivity_ViewBinding(final CheckoutSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is of another type; the quoted text names the
        // field in that error.
        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type_text, "field 'orderType'", TextView.class);
        target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name_text, "field 'storeName'", TextView.class);
        target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
        target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddress'", TextView.class);
        target.readyAt = Utils.findRequiredViewAsType(source, R.id.ready_text, "field 'readyAt'", TextView.class);
        target.deliveryPersonInfo = Utils.findRequiredViewAsType(source, R.id.deliveryPersonInfo, "field 'deliveryPersonInfo'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.messageBoxLayout = Utils.findRequiredViewAsType(source, R.id.messageBoxLayout, "field 'messageBoxLayout'", CardView.class);
        target.messageBoxDesc = Utils.findRequiredViewAsType(source, R.id.messageBoxDesc, "field 'messageBoxDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancelBtn, "method 'onClick'");
        cancelBtnView = view;
        // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before passing
        // the view on, so the activity's switch on the view id still decides what happens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.getDirectionsBtn, "method 'onClick'");
        getDirectionsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutSuccessActivity target = this.target;
        // A second call fails at once instead of leaving the activity half-cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderType = null;
        target.storeName = null;
        target.storeAddress = null;
        target.deliveryAddress = null;
        target.readyAt = null;
        target.deliveryPersonInfo = null;
        target.swipeRefreshLayout = null;
        target.messageBoxLayout = null;
        target.messageBoxDesc = null;

        // Removing the listeners breaks the link from the views back to this binding and to the
        // activity through target.
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
        getDirectionsBtnView.setOnClickListener(null);
        getDirectionsBtnView = null;
    }
}
