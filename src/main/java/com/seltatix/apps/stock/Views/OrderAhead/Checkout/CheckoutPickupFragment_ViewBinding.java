/*
 * Binds the pickup fragment's store view, save button and time selector to the views with matching
 * ids under the given root, and clears those fields again on unbind. Each lookup is required, so a
 * missing id or a view of the wrong type fails with an exception naming the field.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.StoreView;

public class CheckoutPickupFragment_ViewBinding implements Unbinder {
  private CheckoutPickupFragment target;

  @UiThread
  public CheckoutPickupFragment_ViewBinding(CheckoutPickupFragment target, View source) {
    this.target = target;

    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeView'", StoreView.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.timeSelectorView = Utils.findRequiredViewAsType(source, R.id.timeSelectorView, "field 'timeSelectorView'", CheckoutTimeSelectorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPickupFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeView = null;
    target.saveButton = null;
    target.timeSelectorView = null;
  }
}
