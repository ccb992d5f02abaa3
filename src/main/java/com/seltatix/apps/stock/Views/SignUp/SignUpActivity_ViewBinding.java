/*
 * Wires the sign-up screen's views into fields of a SignUpActivity and sends four click sources to
 * its handler methods. It also undoes all of this on unbind. The constructor looks up each view by
 * id under a root view and casts it where a type is given. Each of the four clickable views is
 * also kept in a field of this object so unbind can detach its listener. unbind must follow
 * construction and may run only once: it nulls target first, so a second call throws.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class SignUpActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null check in unbind uses it to reject a
   * repeat call.
   */
  private SignUpActivity target;

  /**
   * Each view that gets a click listener is held in one of these four fields only so unbind can
   * remove that listener later.
   */
  private View passwordShowHideView;

  private View createAccountView;

  private View termsTextView;

  private View privacyTextView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window and must already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, with the quoted description in its message, when
    // the id is absent from source or the view is not of the given class. A layout change that
    // drops or retypes a view therefore fails here at bind time.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MaterialEditText.class);
    // The toggle is fetched untyped first so that the same view object can be cast into the field
    // and also be given the listener.
    view = Utils.findRequiredView(source, R.id.passwordShowHideSignUp, "field 'passwordShowHide' and method 'togglePasswordSignUp'");
    target.passwordShowHide = Utils.castView(view, R.id.passwordShowHideSignUp, "field 'passwordShowHide'", ImageButton.class);
    this.passwordShowHideView = view;
    // The view passed to doClick is not used; the click always goes to togglePasswordSignUp on the
    // captured target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePasswordSignUp();
      }
    });
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.lastNameLabel, "field 'lastNameLabel'", CustomTextInputLayout.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.emailAddressLabel, "field 'emailAddressLabel'", CustomTextInputLayout.class);
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.passwordLabel, "field 'passwordLabel'", CustomTextInputLayout.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", CustomTextInputLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthdayLabel, "field 'birthdayLabel'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    // The layout id createAccount, the field createAccountButton and the handler
    // proceedToBirthdayClub all have different names, so renaming any one of them needs a matching
    // edit here.
    view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccountButton' and method 'proceedToBirthdayClub'");
    target.createAccountButton = Utils.castView(view, R.id.createAccount, "field 'createAccountButton'", Button.class);
    this.createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceedToBirthdayClub();
      }
    });
    target.favoriteStoreTextView = Utils.findRequiredViewAsType(source, R.id.favoriteStore, "field 'favoriteStoreTextView'", NomNomTextView.class);
    target.termsAndConditions = Utils.findRequiredViewAsType(source, R.id.termsAndConditionsSwitch, "field 'termsAndConditions'", SwitchCompat.class);
    target.emailSubscription = Utils.findRequiredViewAsType(source, R.id.emailSubscription, "field 'emailSubscription'", SwitchCompat.class);
    target.favoriteStoreTitle = Utils.findRequiredViewAsType(source, R.id.favoriteStoreTitle, "field 'favoriteStoreTitle'", NomNomTextView.class);
    // No class is given, so this is stored as a plain View without a cast.
    target.selectFavStoreLayout = Utils.findRequiredView(source, R.id.select_fav_store, "field 'selectFavStoreLayout'");
    target.optional = Utils.findRequiredViewAsType(source, R.id.optional, "field 'optional'", NomNomTextView.class);
    target.fwdIcon = Utils.findRequiredViewAsType(source, R.id.fwdIcon, "field 'fwdIcon'", ImageView.class);
    // The terms and privacy texts have no field on the activity and are bound only for their
    // clicks, so the view reference lives only in this object.
    view = Utils.findRequiredView(source, R.id.termsText, "method 'termsAndConditionsClicked'");
    this.termsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyText, "method 'privacyPolicyClicked'");
    this.privacyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacyPolicyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call fails the check above.
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.password = null;
    target.passwordShowHide = null;
    target.phoneNumber = null;
    target.birthday = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.emailAddressLabel = null;
    target.passwordLabel = null;
    target.phoneNumberLabel = null;
    target.birthdayLabel = null;
    target.validationAlert = null;
    target.createAccountButton = null;
    target.favoriteStoreTextView = null;
    target.termsAndConditions = null;
    target.emailSubscription = null;
    target.favoriteStoreTitle = null;
    target.selectFavStoreLayout = null;
    target.optional = null;
    target.fwdIcon = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity after unbind.
    passwordShowHideView.setOnClickListener(null);
    passwordShowHideView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    termsTextView.setOnClickListener(null);
    termsTextView = null;
    privacyTextView.setOnClickListener(null);
    privacyTextView = null;
  }
}
