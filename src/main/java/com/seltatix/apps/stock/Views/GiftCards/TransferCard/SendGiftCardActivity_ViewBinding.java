/*
 * Wires SendGiftCardActivity's four tap targets to their handlers: the buy button and buy layout,
 * and the transfer button and transfer layout, each through a debounced listener. No views are
 * stored in the activity; this object keeps the four views only so unbind can remove their
 * listeners. unbind works once and throws if called again.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class SendGiftCardActivity_ViewBinding implements Unbinder {
    private SendGiftCardActivity target;

    private View buyNewCardBtnView;
    private View buyGiftCardLayoutView;
    private View transferExistingCardBtnView;
    private View transferLayoutView;

    @UiThread
    public SendGiftCardActivity_ViewBinding(SendGiftCardActivity target) {
        // Uses the window decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendGiftCardActivity_ViewBinding(final SendGiftCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if its id is missing from the layout, so all four views must exist
        // even though the activity holds no field for them.
        view = Utils.findRequiredView(source, R.id.buyNewCardBtn, "method 'buyCardPressed'");
        buyNewCardBtnView = view;
        // Debounced listeners ignore taps that arrive in the same main-thread pass as one already
        // handled, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyCardPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.butGiftCardLayout, "method 'buyGiftCardLayout'");
        buyGiftCardLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyGiftCardLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.transferExistingCardBtn, "method 'transferExistingCardPressed'");
        transferExistingCardBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transferExistingCardPressed();
            }
        });
        view = Utils.findRequiredView(source, R.id.transferLayout, "method 'transferLayoutPressed'");
        transferLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transferLayoutPressed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGiftCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // No target fields need clearing because none were bound; only the listeners are detached.
        buyNewCardBtnView.setOnClickListener(null);
        buyNewCardBtnView = null;
        buyGiftCardLayoutView.setOnClickListener(null);
        buyGiftCardLayoutView = null;
        transferExistingCardBtnView.setOnClickListener(null);
        transferExistingCardBtnView = null;
        transferLayoutView.setOnClickListener(null);
        transferLayoutView = null;
    }
}
