/*
 * Connects a GiftCardTransferFailureActivity to its layout: the constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches debounced click listeners that call
 * retryClicked, onTryAgainClick and onClick. The three clickable views are also kept in this
 * object so unbind can later detach their listeners. unbind reverses all of this once: it clears
 * the activity's view fields and the listeners, and a second call fails because the target has
 * already been set to null.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class GiftCardTransferFailureActivity_ViewBinding implements Unbinder {
    private GiftCardTransferFailureActivity target;

    /**
     * Held only so unbind can remove the listeners; the activity's own fields are cleared
     * separately.
     */
    private View retryBtnView;
    private View tryAgainBtnView;
    private View sendMsgBtnView;

    @UiThread
    public GiftCardTransferFailureActivity_ViewBinding(GiftCardTransferFailureActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // view tree, and the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftCardTransferFailureActivity_ViewBinding(final GiftCardTransferFailureActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the searched tree, so a layout missing
        // any of these views cannot be bound.
        view = Utils.findRequiredView(source, R.id.retryBtn, "field 'retryBtn' and method 'retryClicked'");
        target.retryBtn = Utils.castView(view, R.id.retryBtn, "field 'retryBtn'", Button.class);
        retryBtnView = view;
        // The debouncing listener ignores further taps that arrive in the same main-thread pass as
        // one already handled, so a quick double tap runs retryClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tryAgainBtn, "field 'tryAgainBtn' and method 'onTryAgainClick'");
        target.tryAgainBtn = Utils.castView(view, R.id.tryAgainBtn, "field 'tryAgainBtn'", Button.class);
        tryAgainBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTryAgainClick();
            }
        });
        target.failText = Utils.findRequiredViewAsType(source, R.id.failText, "field 'failText'", NomNomTextView.class);
        target.failInstructionText = Utils.findRequiredViewAsType(source, R.id.failInstructionText, "field 'failInstructionText'", NomNomTextView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.sendMsgBtn, "field 'sendMsgBtn' and method 'onClick'");
        target.sendMsgBtn = Utils.castView(view, R.id.sendMsgBtn, "field 'sendMsgBtn'", Button.class);
        sendMsgBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.recipientImage = Utils.findRequiredViewAsType(source, R.id.recipientImage, "field 'recipientImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCardTransferFailureActivity target = this.target;
        // Taking a local copy lets the field be cleared at once while the views reached through
        // the copy are still nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.retryBtn = null;
        target.tryAgainBtn = null;
        target.failText = null;
        target.failInstructionText = null;
        target.userAvatar = null;
        target.sendMsgBtn = null;
        target.recipientImage = null;

        retryBtnView.setOnClickListener(null);
        retryBtnView = null;
        tryAgainBtnView.setOnClickListener(null);
        tryAgainBtnView = null;
        sendMsgBtnView.setOnClickListener(null);
        sendMsgBtnView = null;
    }
}
