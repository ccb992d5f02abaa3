/*
 * Extends the base design-screen binding with the done button. The base constructor binds its
 * views first, then this one sets doneBtn and routes its taps to onClick. unbind clears the done
 * button and its listener before handing over to the base unbind.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.AddCard.BaseSelectCardDesignActivity_ViewBinding;

public class SelectGiftCardDesignActivity_ViewBinding extends BaseSelectCardDesignActivity_ViewBinding {
    /**
     * Set to null on unbind, so a second call throws before it reaches the base unbind.
     */
    private SelectGiftCardDesignActivity target;

    private View doneBtnView;

    @UiThread
    public SelectGiftCardDesignActivity_ViewBinding(SelectGiftCardDesignActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectGiftCardDesignActivity_ViewBinding(final SelectGiftCardDesignActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
        target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
        doneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectGiftCardDesignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.doneBtn = null;

        doneBtnView.setOnClickListener(null);
        doneBtnView = null;

        // Called last so the base class clears its views only after this subclass has finished
        // with doneBtn.
        super.unbind();
    }
}
