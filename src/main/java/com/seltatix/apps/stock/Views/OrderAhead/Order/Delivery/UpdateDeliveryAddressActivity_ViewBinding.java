/*
 * Binds the update screen's save button to saveAddress, on top of the bindings its parent binding
 * class makes. The constructor looks up a required view and attaches a debouncing listener to it.
 * unbind clears this class's listener and references before calling the parent's unbind. A second
 * call throws IllegalStateException.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class UpdateDeliveryAddressActivity_ViewBinding extends SearchDeliveryAddressActivity_ViewBinding {
    private UpdateDeliveryAddressActivity target6;
    private View saveButton;

    @UiThread
    public UpdateDeliveryAddressActivity_ViewBinding(UpdateDeliveryAddressActivity target) {
        // Uses the activity's decor view as the root, so the whole window is searched for bound
        // views.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        // A null target6 marks bindings already cleared; this is how a repeated unbind is
        // detected.
        if (this.target6 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target6 = null;
            this.saveButton.setOnClickListener((View.OnClickListener) null);
            this.saveButton = null;
            super.unbind();
        }
    }

    @UiThread
    public UpdateDeliveryAddressActivity_ViewBinding(final UpdateDeliveryAddressActivity target, View source) {
        super(target, source);
        this.target6 = target;
        View view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveAddress'");
        this.saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAddress();
            }
        });
    }
}
