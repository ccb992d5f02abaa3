/*
 * Binds the activity's annotated fields by looking up each view id under a root view and failing
 * with the quoted field description when a view is missing or of the wrong type. The save and find
 * buttons are also wired to saveAddress and findStore through debouncing click listeners. unbind
 * reverses all of this: it clears every field, detaches both listeners and drops the target, and a
 * second call throws.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class SearchDeliveryAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a repeated unbind is detected.
   */
  private SearchDeliveryAddressActivity target;

  /**
   * The two button views are kept apart from the target's fields so unbind can still remove their
   * click listeners after those fields are nulled.
   */
  private View saveButtonView;
  private View findButtonView;

  @UiThread
  public SearchDeliveryAddressActivity_ViewBinding(SearchDeliveryAddressActivity target) {
    // Uses the window's decor view as the root, which holds the layout from setContentView, so
    // this must run after setContentView, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDeliveryAddressActivity_ViewBinding(final SearchDeliveryAddressActivity target,
      View source) {
    this.target = target;

    View view;
    target.building = Utils.findRequiredViewAsType(source, R.id.building, "field 'building'", MaterialEditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", MaterialEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialEditText.class);
    target.zip = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zip'", MaterialEditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phone'", MaterialEditText.class);
    target.instructions = Utils.findRequiredViewAsType(source, R.id.deliveryInstruction, "field 'instructions'", MaterialEditText.class);
    // The view is looked up once and cast separately because it serves both as the field and as
    // the click source; the description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'saveAddress'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap cannot start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.findButton, "field 'findButton' and method 'findStore'");
    target.findButton = Utils.castView(view, R.id.findButton, "field 'findButton'", Button.class);
    findButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findStore();
      }
    });
    target.buildingLabel = Utils.findRequiredViewAsType(source, R.id.buildingLabel, "field 'buildingLabel'", CustomTextInputLayout.class);
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.addressLabel, "field 'addressLabel'", CustomTextInputLayout.class);
    target.cityLabel = Utils.findRequiredViewAsType(source, R.id.cityLabel, "field 'cityLabel'", CustomTextInputLayout.class);
    target.zipLabel = Utils.findRequiredViewAsType(source, R.id.zipCodeLabel, "field 'zipLabel'", CustomTextInputLayout.class);
    target.phoneLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneLabel'", CustomTextInputLayout.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.deliveryInstructionLabel, "field 'instructionsLabel'", CustomTextInputLayout.class);
    target.buildingOptional = Utils.findRequiredViewAsType(source, R.id.buildingOptional, "field 'buildingOptional'", TextView.class);
    target.deliveryInstructionOptional = Utils.findRequiredViewAsType(source, R.id.deliveryInstructionOptional, "field 'deliveryInstructionOptional'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeliveryAddressActivity target = this.target;
    // Guards against clearing the bindings twice; target is set to null right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.building = null;
    target.address = null;
    target.city = null;
    target.zip = null;
    target.phone = null;
    target.instructions = null;
    target.saveButton = null;
    target.findButton = null;
    target.buildingLabel = null;
    target.addressLabel = null;
    target.cityLabel = null;
    target.zipLabel = null;
    target.phoneLabel = null;
    target.instructionsLabel = null;
    target.buildingOptional = null;
    target.deliveryInstructionOptional = null;

    // Removing the listeners stops the buttons from holding on to the activity through these
    // anonymous classes.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    findButtonView.setOnClickListener(null);
    findButtonView = null;
  }
}
