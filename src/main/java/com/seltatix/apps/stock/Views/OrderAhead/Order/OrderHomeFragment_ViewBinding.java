/*
 * Connects the six annotated fields of OrderHomeFragment to views in an inflated layout and clears
 * them later. The constructor looks up each id in the source view and casts the result to the
 * field's type; ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or of
 * another type. unbind nulls the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;

public class OrderHomeFragment_ViewBinding implements Unbinder {
    private OrderHomeFragment orderHomeFragment;

    /**
     * Must run on the main thread, as it reads views.
     */
    @UiThread
    public OrderHomeFragment_ViewBinding(OrderHomeFragment target, View source) {
        this.orderHomeFragment = target;
        target.pickupButton = (NomNomButton) Utils.findRequiredViewAsType(source, R.id.pickupButton, "field 'pickupButton'", NomNomButton.class);
        target.carsideButton = (NomNomButton) Utils.findRequiredViewAsType(source, R.id.carsideButton, "field 'carsideButton'", NomNomButton.class);
        target.driveThruButton = (NomNomButton) Utils.findRequiredViewAsType(source, R.id.driveThruButton, "field 'driveThruButton'", NomNomButton.class);
        target.deliveryButton = (NomNomButton) Utils.findRequiredViewAsType(source, R.id.deliveryButton, "field 'deliveryButton'", NomNomButton.class);
        target.orderHomeWrapper = (ConstraintLayout) Utils.findRequiredViewAsType(source, R.id.orderHomeWrapper, "field 'orderHomeWrapper'", ConstraintLayout.class);
        target.cateringLink = (TextView) Utils.findRequiredViewAsType(source, R.id.catering_link, "field 'cateringLink'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so its view fields can still
        // be cleared.
        OrderHomeFragment target = this.orderHomeFragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.orderHomeFragment = null;
            target.pickupButton = null;
            target.carsideButton = null;
            target.driveThruButton = null;
            target.deliveryButton = null;
            target.orderHomeWrapper = null;
            target.cateringLink = null;
        }
    }
}
