/*
 * Binds GiftCardTransferSuccessActivity to its layout: it fills the message and two image fields
 * from the view tree, routes done button taps to onClick, and unbind undoes both.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class GiftCardTransferSuccessActivity_ViewBinding implements Unbinder {
    private GiftCardTransferSuccessActivity target;

    /**
     * The done button has no field in the activity, so this reference is the only way unbind can
     * reach it to remove its listener.
     */
    private View doneBtnView;

    @UiThread
    public GiftCardTransferSuccessActivity_ViewBinding(GiftCardTransferSuccessActivity target) {
        // Searches from the window decor view, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GiftCardTransferSuccessActivity_ViewBinding(final GiftCardTransferSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.successText = Utils.findRequiredViewAsType(source, R.id.successText, "field 'successText'", NomNomTextView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.userAvatar, "field 'userAvatar'", ImageView.class);
        target.recipientImage = Utils.findRequiredViewAsType(source, R.id.recipientImage, "field 'recipientImage'", ImageView.class);
        // Looked up only for its click handler; findRequiredView still fails if the id is missing.
        view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onClick'");
        doneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCardTransferSuccessActivity target = this.target;
        // A second unbind throws here because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.successText = null;
        target.userAvatar = null;
        target.recipientImage = null;

        doneBtnView.setOnClickListener(null);
        doneBtnView = null;
    }
}
