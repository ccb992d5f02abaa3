/*
 * Binds and releases the startOrder button of a GuestOrderFragment. The constructor finds
 * R.id.startOrder in the source view and fails if it is missing or is not a Button; unbind clears
 * the field.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class GuestOrderFragment_ViewBinding implements Unbinder {
  private GuestOrderFragment target;

  @UiThread
  public GuestOrderFragment_ViewBinding(GuestOrderFragment target, View source) {
    this.target = target;

    target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrder, "field 'startOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuestOrderFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startOrder = null;
  }
}
