/*
 * Binds the update button and the four order-type radio buttons of an OrderChangeTypeActivity, and
 * clears them again. Each lookup fails with an error naming the field if its id is missing or the
 * view has the wrong type. unbind nulls the target and all five fields, and a second call throws
 * IllegalStateException.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class OrderChangeTypeActivity_ViewBinding implements Unbinder {
  private OrderChangeTypeActivity target;

  @UiThread
  public OrderChangeTypeActivity_ViewBinding(OrderChangeTypeActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChangeTypeActivity_ViewBinding(OrderChangeTypeActivity target, View source) {
    this.target = target;

    // Every field is required, so construction succeeds only if the layout contains all five ids
    // with the expected view types.
    target.updateOrder = Utils.findRequiredViewAsType(source, R.id.orderUpdateButton, "field 'updateOrder'", Button.class);
    target.radioPickup = Utils.findRequiredViewAsType(source, R.id.radioPickup, "field 'radioPickup'", RadioButton.class);
    target.radioCurbside = Utils.findRequiredViewAsType(source, R.id.radioCurbside, "field 'radioCurbside'", RadioButton.class);
    target.radioDriveThru = Utils.findRequiredViewAsType(source, R.id.radioDriveThru, "field 'radioDriveThru'", RadioButton.class);
    target.radioDelivery = Utils.findRequiredViewAsType(source, R.id.radioDelivery, "field 'radioDelivery'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updateOrder = null;
    target.radioPickup = null;
    target.radioCurbside = null;
    target.radioDriveThru = null;
    target.radioDelivery = null;
  }
}
