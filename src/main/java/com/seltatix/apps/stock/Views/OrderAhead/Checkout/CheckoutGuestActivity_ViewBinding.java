/*
 * Binds the guest checkout screen's views into CheckoutGuestActivity fields and wires its sign-up
 * and login buttons to the activity's handlers. The constructor looks up ten required views plus
 * the two buttons, keeping the buttons so their listeners can be removed later. unbind() nulls the
 * activity's fields, detaches both click listeners and drops the target, and may be called only
 * once.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class CheckoutGuestActivity_ViewBinding implements Unbinder {
  private CheckoutGuestActivity target;

  /**
   * Kept only so unbind() can remove the click listener from this button; it is not copied into
   * the activity.
   */
  private View signUpButtonView;

  private View loginButtonView;

  @UiThread
  public CheckoutGuestActivity_ViewBinding(CheckoutGuestActivity target) {
    // Defaults the search root to the window's decor view, which contains the activity's content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckoutGuestActivity_ViewBinding(final CheckoutGuestActivity target, View source) {
    this.target = target;

    // Reused for both button lookups; each is stored in its own field before the variable is
    // overwritten.
    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.continueButton = Utils.findRequiredViewAsType(source, R.id.continueButton, "field 'continueButton'", Button.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.lastNameLabel, "field 'lastNameLabel'", CustomTextInputLayout.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.emailAddressLabel, "field 'emailAddressLabel'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    // The layout id phoneLabel is bound to the field phoneNumberLabel, so the id and the field
    // name differ.
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneLabel, "field 'phoneNumberLabel'", CustomTextInputLayout.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    // The message names the handler method, so a missing button produces an error that points at
    // signUpButton().
    view = Utils.findRequiredView(source, R.id.signUpButton, "method 'signUpButton'");
    signUpButtonView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signUpButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "method 'loginButton'");
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutGuestActivity target = this.target;
    // Throws on a second call, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.continueButton = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.emailAddressLabel = null;
    target.validationAlert = null;
    target.phoneNumberLabel = null;
    target.phoneNumberEditText = null;

    // Removing the listeners stops the anonymous click handlers from keeping a reference to the
    // activity after unbinding.
    signUpButtonView.setOnClickListener(null);
    signUpButtonView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
