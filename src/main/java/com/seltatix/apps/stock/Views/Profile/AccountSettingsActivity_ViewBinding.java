/*
 * Binds the account settings screen's views and click handlers into an AccountSettingsActivity,
 * then releases them. The constructor looks up each required view by id in the source view, casts
 * it to the field's type and assigns it to the activity. Four views also get debouncing click
 * listeners that call back into the activity, and those views are kept here so the listeners can
 * be detached later. unbind undoes all of this and may run only once per binding.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class AccountSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private AccountSettingsActivity target;

  /**
   * Views holding click listeners are kept only so unbind can clear those listeners;
   * changePassword and notificationPref have no activity field, so these references are the only
   * way back to them.
   */
  private View birthdayView;

  private View saveButtonView;

  private View changePasswordView;

  private View notificationPrefView;

  /**
   * Binds against the window's decor view, so setContentView must already have run or the lookups
   * fail.
   */
  @UiThread
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    this.target = target;

    // The view variable is reused for each lookup that also needs a listener: it is first assigned
    // to the field (if any), then given the click handler.
    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastName'", MaterialEditText.class);
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", MaterialEditText.class);
    // birthday is both a field and a click target, so it is found once as a plain View and then
    // cast for the field instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayView = view;
    // The ButterKnife debouncing listener ignores a repeated click that arrives before the
    // previous one has been handled, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthdayDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'saveButton' and method 'onClick'");
    target.saveButton = Utils.castView(view, R.id.saveButton, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // saveButton calls the no-argument onClick, while changePassword and notificationPref call
    // onClick(View), a separate overload that receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.birthdayLock = Utils.findRequiredViewAsType(source, R.id.birthdaylock, "field 'birthdayLock'", ImageView.class);
    target.questionsContainer = Utils.findRequiredViewAsType(source, R.id.questionsContainer, "field 'questionsContainer'", LinearLayout.class);
    // emailLayout and birthdayLayout are bound as plain View with no cast, so any view type at
    // those ids fits.
    target.emailLayout = Utils.findRequiredView(source, R.id.emailLayout, "field 'emailLayout'");
    target.birthdayLayout = Utils.findRequiredView(source, R.id.birthdayLayout, "field 'birthdayLayout'");
    target.favoriteStoreName = Utils.findRequiredViewAsType(source, R.id.favoriteStoreName, "field 'favoriteStoreName'", TextView.class);
    target.changeFavoriteStore = Utils.findRequiredViewAsType(source, R.id.changeFavoriteStore, "field 'changeFavoriteStore'", LinearLayout.class);
    target.favoriteStoreAddress = Utils.findRequiredViewAsType(source, R.id.favoriteStoreAddress, "field 'favoriteStoreAddress'", TextView.class);
    target.favoriteStoreLabel = Utils.findRequiredViewAsType(source, R.id.favoriteStoreLabel, "field 'favoriteStoreLabel'", NomNomTextView.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.lastNameLabel = Utils.findRequiredViewAsType(source, R.id.lastNameLabel, "field 'lastNameLabel'", CustomTextInputLayout.class);
    target.emailAddressLabel = Utils.findRequiredViewAsType(source, R.id.emailAddressLabel, "field 'emailAddressLabel'", CustomTextInputLayout.class);
    target.phoneNumberLabel = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'phoneNumberLabel'", CustomTextInputLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthdayLabel, "field 'birthdayLabel'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    // No field is bound here, only the listener; the description names the method alone so a
    // missing view reports only the method.
    view = Utils.findRequiredView(source, R.id.changePassword, "method 'onClick'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notificationPref, "method 'onClick'");
    notificationPrefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // A second unbind throws instead of silently passing, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.emailAddress = null;
    target.phoneNumber = null;
    target.birthday = null;
    target.saveButton = null;
    target.birthdayLock = null;
    target.questionsContainer = null;
    target.emailLayout = null;
    target.birthdayLayout = null;
    target.favoriteStoreName = null;
    target.changeFavoriteStore = null;
    target.favoriteStoreAddress = null;
    target.favoriteStoreLabel = null;
    target.firstNameLabel = null;
    target.lastNameLabel = null;
    target.emailAddressLabel = null;
    target.phoneNumberLabel = null;
    target.birthdayLabel = null;
    target.validationAlert = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it alive after unbind.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    notificationPrefView.setOnClickListener(null);
    notificationPrefView = null;
  }
}
