/*
 * ButterKnife binding for CheckoutAddCardBottomSheetFragment. It attaches a debounced click
 * listener to the gift card, credit card and cancel views. Each listener passes the clicked view
 * to the fragment's single onClick, which switches on the view id. The views are kept so unbind
 * can detach the listeners.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CheckoutAddCardBottomSheetFragment_ViewBinding implements Unbinder {
  private CheckoutAddCardBottomSheetFragment target;

  private View addGiftCardView;
  private View addCreditCardView;
  private View cancelView;

  @UiThread
  public CheckoutAddCardBottomSheetFragment_ViewBinding(final CheckoutAddCardBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addGiftCard, "method 'onClick'");
    addGiftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCreditCard, "method 'onClick'");
    addCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // This unbind clears no fragment fields, since the fragment has no bound view fields. A second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops clicks from reaching a fragment whose view has been destroyed.
    addGiftCardView.setOnClickListener(null);
    addGiftCardView = null;
    addCreditCardView.setOnClickListener(null);
    addCreditCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
