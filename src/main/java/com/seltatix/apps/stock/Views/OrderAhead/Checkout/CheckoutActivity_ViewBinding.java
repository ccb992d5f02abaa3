/*
 * ButterKnife binding for CheckoutActivity. The constructor finds each of the checkout screen's
 * views by id and stores it in the matching activity field, and unbind sets all those fields back
 * to null. No click listeners are attached here, so unbind keeps no view references of its own.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class CheckoutActivity_ViewBinding implements Unbinder {
  private CheckoutActivity target;

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    // Uses the window decor view as the root, so every id must exist somewhere in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutActivity_ViewBinding(CheckoutActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view has another type. A layout change therefore shows up at bind time rather than later as
    // a null.
    target.lineItemRecycler = Utils.findRequiredViewAsType(source, R.id.line_item_recycler, "field 'lineItemRecycler'", RecyclerView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    target.productLayout = Utils.findRequiredViewAsType(source, R.id.productLayout, "field 'productLayout'", LinearLayout.class);
    target.orderTypeName = Utils.findRequiredViewAsType(source, R.id.orderTypeName, "field 'orderTypeName'", TextView.class);
    target.orderStoreName = Utils.findRequiredViewAsType(source, R.id.orderStoreName, "field 'orderStoreName'", TextView.class);
    target.orderStoreAddress = Utils.findRequiredViewAsType(source, R.id.orderStoreAddress, "field 'orderStoreAddress'", TextView.class);
    target.readyText = Utils.findRequiredViewAsType(source, R.id.readyText, "field 'readyText'", TextView.class);
    target.deliveryAddress = Utils.findRequiredViewAsType(source, R.id.deliveryAddress, "field 'deliveryAddress'", TextView.class);
    target.orderPlaceTime = Utils.findRequiredViewAsType(source, R.id.orderPlaceTime, "field 'orderPlaceTime'", TextView.class);
    target.orderTypeLayout = Utils.findRequiredViewAsType(source, R.id.orderTypeLayout, "field 'orderTypeLayout'", LinearLayout.class);
    // Several ids here and below differ from their field names: tipSelection to tipView,
    // cardRecycler to creditRecycler, emailAddressEditText to emailAddressText, phoneLabel to
    // phoneNumberLabel, activity_main_tooltip to toolTipMainLayout. Searching for a field name
    // will not find its layout id.
    target.tipView = Utils.findRequiredViewAsType(source, R.id.tipSelection, "field 'tipView'", CheckoutTipView.class);
    target.tipSelectionContainer = Utils.findRequiredViewAsType(source, R.id.tipSelectionContainer, "field 'tipSelectionContainer'", LinearLayout.class);
    target.processOrder = Utils.findRequiredViewAsType(source, R.id.processOrder, "field 'processOrder'", Button.class);
    target.applyCouponCode = Utils.findRequiredViewAsType(source, R.id.applyCouponCode, "field 'applyCouponCode'", NomNomTextView.class);
    target.fraudProtectionTextView = Utils.findRequiredViewAsType(source, R.id.fraudProtectionTextView, "field 'fraudProtectionTextView'", NomNomTextView.class);
    target.creditRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'creditRecycler'", RecyclerView.class);
    // Bound without a type check, so any view class is accepted for noPaymentRequiredView.
    target.noPaymentRequiredView = Utils.findRequiredView(source, R.id.noPaymentRequiredView, "field 'noPaymentRequiredView'");
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    // The email id is bound into a TextView field; an EditText also passes this check because it
    // extends TextView.
    target.emailAddressText = Utils.findRequiredViewAsType(source, R.id.emailAddressEditText, "field 'emailAddressText'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", LinearLayout.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneLabel, "field 'phoneNumberLabel'", CustomTextInputLayout.class);
    target.toolTipMainLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_tooltip, "field 'toolTipMainLayout'", ToolTipRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the activity drop its view references. The fields stay null
    // afterwards, so code that runs after unbind must not touch them.
    target.lineItemRecycler = null;
    target.totalAmount = null;
    target.productLayout = null;
    target.orderTypeName = null;
    target.orderStoreName = null;
    target.orderStoreAddress = null;
    target.readyText = null;
    target.deliveryAddress = null;
    target.orderPlaceTime = null;
    target.orderTypeLayout = null;
    target.tipView = null;
    target.tipSelectionContainer = null;
    target.processOrder = null;
    target.applyCouponCode = null;
    target.fraudProtectionTextView = null;
    target.creditRecycler = null;
    target.noPaymentRequiredView = null;
    target.phoneNumberEditText = null;
    target.emailAddressText = null;
    target.phoneLayout = null;
    target.phoneNumberLabel = null;
    target.toolTipMainLayout = null;
  }
}
