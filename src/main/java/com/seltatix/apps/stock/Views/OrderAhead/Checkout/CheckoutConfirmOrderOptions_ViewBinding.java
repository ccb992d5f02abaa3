/*
 * Binds the views of the checkout order-options screen to the fields of its
 * CheckoutConfirmOrderOptions target, and routes taps on the store distance to
 * openDirectionsToStore. Construction looks up each view under one root view and assigns it to the
 * target. unbind reverses this: it nulls every field and detaches the click listener. unbind may
 * run only once per binding.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class CheckoutConfirmOrderOptions_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses a null value here to detect a second
     * call.
     */
    private CheckoutConfirmOrderOptions target;

    /**
     * The only view given a click listener, kept so unbind can remove the listener from it later.
     */
    private View sourceView;

    @UiThread
    public CheckoutConfirmOrderOptions_ViewBinding(CheckoutConfirmOrderOptions target) {
        // Uses the window's decor view as the lookup root, so the target's content view must
        // already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckoutConfirmOrderOptions_ViewBinding(final CheckoutConfirmOrderOptions target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, when the id is absent under source
        // or the view is not of the given class. A layout change must keep these ids and view
        // types.
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.checkoutButton, "field 'continueButton'", Button.class);
        target.orderTypeEditLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeEditLayout, "field 'orderTypeEditLayout'", LinearLayout.class);
        target.orderStoreText = Utils.findRequiredViewAsType(source, R.id.orderStore, "field 'orderStoreText'", NomNomTextView.class);
        target.orderStoreDescriptionText = Utils.findRequiredViewAsType(source, R.id.orderStoreDescription, "field 'orderStoreDescriptionText'", NomNomTextView.class);
        target.orderDeliveryModeText = Utils.findRequiredViewAsType(source, R.id.orderDeliveryMode, "field 'orderDeliveryModeText'", NomNomTextView.class);
        target.orderTimingText = Utils.findRequiredViewAsType(source, R.id.orderTiming, "field 'orderTimingText'", NomNomTextView.class);
        target.orderStoreChange = Utils.findRequiredViewAsType(source, R.id.orderStoreChange, "field 'orderStoreChange'", NomNomTextView.class);
        target.orderTimingChange = Utils.findRequiredViewAsType(source, R.id.orderTimingChange, "field 'orderTimingChange'", NomNomTextView.class);
        target.orderTypeChange = Utils.findRequiredViewAsType(source, R.id.orderChangeDeliveryMode, "field 'orderTypeChange'", NomNomTextView.class);
        target.orderAddSpecialInstructions = Utils.findRequiredViewAsType(source, R.id.orderAddSpecialInstructions, "field 'orderAddSpecialInstructions'", NomNomTextView.class);
        target.deliveryContainer = Utils.findRequiredViewAsType(source, R.id.deliveryContainer, "field 'deliveryContainer'", RelativeLayout.class);
        target.orderStoreChangeLayout = Utils.findRequiredViewAsType(source, R.id.orderStoreChangeLayout, "field 'orderStoreChangeLayout'", RelativeLayout.class);
        target.orderChangeDeliveryModeLayout = Utils.findRequiredViewAsType(source, R.id.orderChangeDeliveryModeLayout, "field 'orderChangeDeliveryModeLayout'", RelativeLayout.class);
        target.orderTimingChangeLayout = Utils.findRequiredViewAsType(source, R.id.orderTimingChangeLayout, "field 'orderTimingChangeLayout'", RelativeLayout.class);
        target.specialInstuctionsContainer = Utils.findRequiredViewAsType(source, R.id.specialInstructionContainer, "field 'specialInstuctionsContainer'", LinearLayout.class);
        // Looked up once to serve both a field and a click handler. castView then checks the type
        // separately so an error names the field.
        view = Utils.findRequiredView(source, R.id.storeDistance, "field 'storeDistance' and method 'openDirectionsToStore'");
        target.storeDistance = Utils.castView(view, R.id.storeDistance, "field 'storeDistance'", NomNomTextView.class);
        sourceView = view;
        // Taps are debounced before openDirectionsToStore runs on the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.openDirectionsToStore();
            }
        });
        // Bound as a plain View, so no type check applies.
        target.specialInstructionDivider = Utils.findRequiredView(source, R.id.specialInstructionDivider, "field 'specialInstructionDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutConfirmOrderOptions target = this.target;
        // A second unbind finds target already null and throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the target's references into the view tree once the bindings
        // are cleared.
        target.continueButton = null;
        target.orderTypeEditLayout = null;
        target.orderStoreText = null;
        target.orderStoreDescriptionText = null;
        target.orderDeliveryModeText = null;
        target.orderTimingText = null;
        target.orderStoreChange = null;
        target.orderTimingChange = null;
        target.orderTypeChange = null;
        target.orderAddSpecialInstructions = null;
        target.deliveryContainer = null;
        target.orderStoreChangeLayout = null;
        target.orderChangeDeliveryModeLayout = null;
        target.orderTimingChangeLayout = null;
        target.specialInstuctionsContainer = null;
        target.storeDistance = null;
        target.specialInstructionDivider = null;

        // Removing the listener stops the view from holding the anonymous listener, which itself
        // holds the target.
        sourceView.setOnClickListener(null);
        sourceView = null;
    }
}
