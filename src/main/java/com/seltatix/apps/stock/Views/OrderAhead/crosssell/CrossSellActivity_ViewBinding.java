/*
 * Links CrossSellActivity's view fields and its continue-to-order handler to views in its layout,
 * and clears those links again in unbind. The one-argument constructor looks the views up in the
 * activity's window decor view. The two-argument constructor assigns each field and attaches a
 * click listener that calls continueToOrderButtonClicked.
 */
package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CrossSellActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CrossSellActivity target;
    private View continueToOrderView;

    @UiThread
    public CrossSellActivity_ViewBinding(CrossSellActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CrossSellActivity_ViewBinding(final CrossSellActivity target, View source) {
        this.target = target;

        // Each lookup fails with a message naming the field when the view is missing or has the
        // wrong type.
        target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.leftArrow = Utils.findRequiredViewAsType(source, R.id.leftArrow, "field 'leftArrow'", ImageView.class);
        target.rightArrow = Utils.findRequiredViewAsType(source, R.id.rightArrow, "field 'rightArrow'", ImageView.class);
        target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeButton'", ImageView.class);

        // Kept in a field so that unbind can detach its listener.
        continueToOrderView = Utils.findRequiredView(source, R.id.continueToOrderButton, "method 'continueToOrderButtonClicked'");
        // The debouncing listener drops rapid repeat taps, so the continue handler does not run
        // twice for one double tap.
        continueToOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.continueToOrderButtonClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CrossSellActivity target = this.target;
        // A second call throws, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.continueButton = null;
        target.recyclerView = null;
        target.leftArrow = null;
        target.rightArrow = null;
        target.closeButton = null;

        continueToOrderView.setOnClickListener(null);
        continueToOrderView = null;
    }
}
