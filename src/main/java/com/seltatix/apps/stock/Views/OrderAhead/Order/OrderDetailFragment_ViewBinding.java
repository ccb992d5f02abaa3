/*
 * Connects each view field of OrderDetailFragment to its view in the fragment's layout and later
 * releases those references. The constructor looks up every id in the source view through
 * ButterKnife's Utils, whose required-view lookups fail with the quoted field description when a
 * view is missing or has the wrong type. ButterKnife.bind in onCreateView creates the instance;
 * unbind nulls every field and may be called only once.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Store.StoreView;

/**
 * Keeps the target fragment so unbind knows which fields to clear.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  private OrderDetailFragment target;

  @UiThread
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    target.storeView = Utils.findRequiredViewAsType(source, R.id.storeView, "field 'storeView'", StoreView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
    target.ctaButton = Utils.findRequiredViewAsType(source, R.id.ctaButton, "field 'ctaButton'", Button.class);
    target.orderEditLayout = Utils.findRequiredViewAsType(source, R.id.orderEditButtonLayout, "field 'orderEditLayout'", LinearLayout.class);
    target.orderAgainButton = Utils.findRequiredViewAsType(source, R.id.orderAgainButton, "field 'orderAgainButton'", Button.class);
    target.orderModifyButton = Utils.findRequiredViewAsType(source, R.id.orderModifyButton, "field 'orderModifyButton'", Button.class);
    // These two fields are plain View, so the untyped lookup is used with no cast.
    target.orderTypeDeliveryLayout = Utils.findRequiredView(source, R.id.orderTypeDeliveryLayout, "field 'orderTypeDeliveryLayout'");
    target.orderTypePickUpLayout = Utils.findRequiredView(source, R.id.orderTypePickUpLayout, "field 'orderTypePickUpLayout'");
    // The orderReadyTime id is assigned to the orderStatus field.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderReadyTime, "field 'orderStatus'", TextView.class);
    target.orderPlacedTimePickup = Utils.findRequiredViewAsType(source, R.id.orderPlacedTimePickup, "field 'orderPlacedTimePickup'", TextView.class);
    target.deliveryStatus = Utils.findRequiredViewAsType(source, R.id.deliveryStatus, "field 'deliveryStatus'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddress'", TextView.class);
    target.orderPlacedTime = Utils.findRequiredViewAsType(source, R.id.orderPlacedTime, "field 'orderPlacedTime'", TextView.class);
    target.deliveryTitle = Utils.findRequiredViewAsType(source, R.id.deliveryTitle, "field 'deliveryTitle'", TextView.class);
    target.pickupOrderHeader = Utils.findRequiredViewAsType(source, R.id.pickUpOrderHeader, "field 'pickupOrderHeader'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.orderNumberLabel = Utils.findRequiredViewAsType(source, R.id.orderNumberLabel, "field 'orderNumberLabel'", TextView.class);
    target.orderNumberVal = Utils.findRequiredViewAsType(source, R.id.orderNumberVal, "field 'orderNumberVal'", TextView.class);
    target.lineItemRecycler = Utils.findRequiredViewAsType(source, R.id.line_item_recycler, "field 'lineItemRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeView = null;
    target.productLayout = null;
    target.ctaButton = null;
    target.orderEditLayout = null;
    target.orderAgainButton = null;
    target.orderModifyButton = null;
    target.orderTypeDeliveryLayout = null;
    target.orderTypePickUpLayout = null;
    target.orderStatus = null;
    target.orderPlacedTimePickup = null;
    target.deliveryStatus = null;
    target.deliveryAddress = null;
    target.orderPlacedTime = null;
    target.deliveryTitle = null;
    target.pickupOrderHeader = null;
    target.totalAmount = null;
    target.orderNumberLabel = null;
    target.orderNumberVal = null;
    target.lineItemRecycler = null;
  }
}
