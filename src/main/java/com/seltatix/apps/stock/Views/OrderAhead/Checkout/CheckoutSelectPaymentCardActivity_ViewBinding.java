/*
 * Binds the select-card activity's done button on top of the card management screen's bindings,
 * and routes its clicks to doneButtonPressed. The single-argument constructor uses the window's
 * decor view as the root.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity_ViewBinding;

public class CheckoutSelectPaymentCardActivity_ViewBinding extends ManageCardsActivity_ViewBinding {
  private CheckoutSelectPaymentCardActivity target;

  private View doneButtonView;

  @UiThread
  public CheckoutSelectPaymentCardActivity_ViewBinding(CheckoutSelectPaymentCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutSelectPaymentCardActivity_ViewBinding(final CheckoutSelectPaymentCardActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneButtonPressed'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    // A debouncing listener ignores rapid repeat taps, so one press gives one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutSelectPaymentCardActivity target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;

    // The listener is cleared and the view dropped before the parent releases its own bindings.
    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
