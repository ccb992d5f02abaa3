/*
 * Connects each view field of CheckoutDeliveryFragment to its view in an inflated layout and later
 * clears those fields. The constructor looks up every id in the source view and casts it to the
 * field's type; unbind sets all eleven fields back to null.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;

public class CheckoutDeliveryFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks this binding as used up.
   */
  private CheckoutDeliveryFragment target;

  /**
   * Each lookup is required: a missing id, or a view of another type, throws, and the quoted field
   * name identifies which binding failed. Must be called on the UI thread.
   */
  @UiThread
  public CheckoutDeliveryFragment_ViewBinding(CheckoutDeliveryFragment target, View source) {
    this.target = target;

    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.timeSelectorView = Utils.findRequiredViewAsType(source, R.id.timeSelectorView, "field 'timeSelectorView'", CheckoutTimeSelectorView.class);
    target.newAddressButton = Utils.findRequiredViewAsType(source, R.id.radioNewAddress, "field 'newAddressButton'", RadioButton.class);
    target.addrLayout = Utils.findRequiredViewAsType(source, R.id.addressLayout, "field 'addrLayout'", LinearLayout.class);
    target.newAddressLayout = Utils.findRequiredViewAsType(source, R.id.newAddressLayout, "field 'newAddressLayout'", LinearLayout.class);
    target.address1 = Utils.findRequiredViewAsType(source, R.id.addr1, "field 'address1'", MaterialEditText.class);
    target.address2 = Utils.findRequiredViewAsType(source, R.id.addr2, "field 'address2'", MaterialEditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zip'", MaterialEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phone'", MaterialEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialEditText.class);
    target.instuctions = Utils.findRequiredViewAsType(source, R.id.deliveryInstruction, "field 'instuctions'", MaterialEditText.class);
  }

  /**
   * Can run only once; a second call throws IllegalStateException. The target reference is dropped
   * before the fields are cleared, and any subclass overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckoutDeliveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveButton = null;
    target.timeSelectorView = null;
    target.newAddressButton = null;
    target.addrLayout = null;
    target.newAddressLayout = null;
    target.address1 = null;
    target.address2 = null;
    target.zip = null;
    target.phone = null;
    target.city = null;
    target.instuctions = null;
  }
}
