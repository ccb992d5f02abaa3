/*
 * Binds OrderTimingActivity's start-order button and its day and time spinners to views found in a
 * hierarchy, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as that hierarchy. Each lookup fails if the id is missing or the
 * view has the wrong type.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class OrderTimingActivity_ViewBinding implements Unbinder {
  private OrderTimingActivity target;

  @UiThread
  public OrderTimingActivity_ViewBinding(OrderTimingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTimingActivity_ViewBinding(OrderTimingActivity target, View source) {
    this.target = target;

    target.startOrder = Utils.findRequiredViewAsType(source, R.id.startOrderButton, "field 'startOrder'", Button.class);
    target.daySpinner = Utils.findRequiredViewAsType(source, R.id.daySpinner, "field 'daySpinner'", Spinner.class);
    target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.timeSpinner, "field 'timeSpinner'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTimingActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startOrder = null;
    target.daySpinner = null;
    target.timeSpinner = null;
  }
}
