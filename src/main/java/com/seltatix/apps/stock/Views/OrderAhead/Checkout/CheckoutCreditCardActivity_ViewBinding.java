/*
 * Binds the view fields of CheckoutCreditCardActivity to views in its layout and later clears
 * them, following ButterKnife's Unbinder contract. The one-argument constructor passes the
 * window's decor view as the search root to the two-argument constructor. That constructor looks
 * up each id and casts it to the field's type. unbind may run only once: it drops the target
 * reference first, then sets every bound field back to null.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.stripe.android.view.CardInputWidget;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class CheckoutCreditCardActivity_ViewBinding implements Unbinder {
  private CheckoutCreditCardActivity target;

  @UiThread
  public CheckoutCreditCardActivity_ViewBinding(CheckoutCreditCardActivity target) {
    // The decor view is the root of the whole window, so every id set through the activity's
    // content view can be found under it; the lookups only succeed once that content is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutCreditCardActivity_ViewBinding(CheckoutCreditCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name is used in that error message.
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
    target.zipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'zipCode'", MaterialEditText.class);
    // The field name and the layout id differ here: saveOnFile is bound to the view with id
    // saveOnFileCheck.
    target.saveOnFile = Utils.findRequiredViewAsType(source, R.id.saveOnFileCheck, "field 'saveOnFile'", CheckBox.class);
    target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    target.additionalCCFields = Utils.findRequiredViewAsType(source, R.id.additionalCCFields, "field 'additionalCCFields'", LinearLayout.class);
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", MaterialEditText.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", MaterialEditText.class);
    target.streetAddress1 = Utils.findRequiredViewAsType(source, R.id.streetAddress1, "field 'streetAddress1'", MaterialEditText.class);
    target.streetAddress2 = Utils.findRequiredViewAsType(source, R.id.streetAddress2, "field 'streetAddress2'", MaterialEditText.class);
    target.zipCodeLabel = Utils.findRequiredViewAsType(source, R.id.zipCodeLabel, "field 'zipCodeLabel'", CustomTextInputLayout.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.lastNameLabel, "field 'lastNameLabel'", CustomTextInputLayout.class);
    target.stateLabel = Utils.findRequiredViewAsType(source, R.id.stateLabel, "field 'stateLabel'", CustomTextInputLayout.class);
    target.cityLabel = Utils.findRequiredViewAsType(source, R.id.cityLabel, "field 'cityLabel'", CustomTextInputLayout.class);
    target.streetAddress1Label = Utils.findRequiredViewAsType(source, R.id.streetAddress1Label, "field 'streetAddress1Label'", CustomTextInputLayout.class);
    target.streetAddress2Label = Utils.findRequiredViewAsType(source, R.id.streetAddress2Label, "field 'streetAddress2Label'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    target.optional = Utils.findRequiredViewAsType(source, R.id.optional, "field 'optional'", NomNomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutCreditCardActivity target = this.target;
    // A second call finds target already null and throws, so the activity must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from keeping references to its views after unbinding.
    target.saveButton = null;
    target.zipCode = null;
    target.saveOnFile = null;
    target.cardInputWidget = null;
    target.additionalCCFields = null;
    target.firstName = null;
    target.lastName = null;
    target.state = null;
    target.city = null;
    target.streetAddress1 = null;
    target.streetAddress2 = null;
    target.zipCodeLabel = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.stateLabel = null;
    target.cityLabel = null;
    target.streetAddress1Label = null;
    target.streetAddress2Label = null;
    target.validationAlert = null;
    target.optional = null;
  }
}
