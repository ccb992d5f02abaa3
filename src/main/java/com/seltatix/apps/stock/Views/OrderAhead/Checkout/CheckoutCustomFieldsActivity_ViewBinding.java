/*
 * Binds the continue button, the field container and the validation alert of
 * CheckoutCustomFieldsActivity, and clears them on unbind. Lookups start from the given view, or
 * from the window's decor view with the one-argument constructor.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class CheckoutCustomFieldsActivity_ViewBinding implements Unbinder {
  private CheckoutCustomFieldsActivity target;

  @UiThread
  public CheckoutCustomFieldsActivity_ViewBinding(CheckoutCustomFieldsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutCustomFieldsActivity_ViewBinding(CheckoutCustomFieldsActivity target, View source) {
    this.target = target;

    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    // The field fieldLayout is bound to the view with id fieldsLayout; the names differ.
    target.fieldLayout = Utils.findRequiredViewAsType(source, R.id.fieldsLayout, "field 'fieldLayout'", LinearLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutCustomFieldsActivity target = this.target;
    // Unbinding twice throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueButton = null;
    target.fieldLayout = null;
    target.validationAlert = null;
  }
}
