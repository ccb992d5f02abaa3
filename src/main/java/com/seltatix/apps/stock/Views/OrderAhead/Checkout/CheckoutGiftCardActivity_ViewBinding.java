/*
 * Binds the gift card checkout screen's views into fields of CheckoutGiftCardActivity and clears
 * them again. The constructor looks up six required views under a root view and assigns each to
 * its field on the activity. unbind() nulls those fields and forgets the target, so it can run
 * only once per binding. Both constructors must run on the UI thread, after the activity's layout
 * has been set.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class CheckoutGiftCardActivity_ViewBinding implements Unbinder {
  private CheckoutGiftCardActivity target;

  @UiThread
  public CheckoutGiftCardActivity_ViewBinding(CheckoutGiftCardActivity target) {
    // With no explicit root, the window's decor view is searched, so every id in the activity's
    // content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutGiftCardActivity_ViewBinding(CheckoutGiftCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", MaterialEditText.class);
    target.cardPin = Utils.findRequiredViewAsType(source, R.id.cardPin, "field 'cardPin'", MaterialEditText.class);
    target.cardPinLabel = Utils.findRequiredViewAsType(source, R.id.cardPinLabel, "field 'cardPinLabel'", CustomTextInputLayout.class);
    target.cardNumberLabel = Utils.findRequiredViewAsType(source, R.id.cardNumberLabel, "field 'cardNumberLabel'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutGiftCardActivity target = this.target;
    // A second unbind() finds the target already null and throws, rather than silently nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.cardNumber = null;
    target.cardPin = null;
    target.cardPinLabel = null;
    target.cardNumberLabel = null;
    target.validationAlert = null;
  }
}
