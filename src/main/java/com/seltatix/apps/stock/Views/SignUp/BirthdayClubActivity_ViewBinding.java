/*
 * Connects BirthdayClubActivity's bound fields and click handlers to views found under a root
 * view, and removes those connections again. Each required id is looked up, cast to the field's
 * type and stored on the target. The birthday, addMore and createAccount views also get
 * DebouncingOnClickListener instances that forward to showBirthdayDialog, addChildDetailsView and
 * createAccount. Those three views are kept in fields so unbind can detach their listeners.
 */
package com.seltatix.apps.stock.Views.SignUp;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class BirthdayClubActivity_ViewBinding implements Unbinder {
  private BirthdayClubActivity target;

  private View birthdayView;

  private View addMoreView;

  private View createAccountView;

  @UiThread
  public BirthdayClubActivity_ViewBinding(BirthdayClubActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as setUpView
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayClubActivity_ViewBinding(final BirthdayClubActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing or the view has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayView = view;
    // Debounced so that rapid repeated taps do not call the handler more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthdayDialog();
      }
    });
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datePicker, "field 'datePicker'", DatePicker.class);
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.doneButton, "field 'doneButton'", Button.class);
    target.addChild = Utils.findRequiredViewAsType(source, R.id.addChild, "field 'addChild'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.introText = Utils.findRequiredViewAsType(source, R.id.introText, "field 'introText'", NomNomTextView.class);
    view = Utils.findRequiredView(source, R.id.addMore, "field 'addMore' and method 'addChildDetailsView'");
    target.addMore = Utils.castView(view, R.id.addMore, "field 'addMore'", Button.class);
    addMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addChildDetailsView();
      }
    });
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthdayLabel, "field 'birthdayLabel'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.createAccount, "field 'createAccount' and method 'createAccount'");
    target.createAccount = Utils.castView(view, R.id.createAccount, "field 'createAccount'", Button.class);
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createAccount();
      }
    });
  }

  /**
   * target is cleared first, so a second call throws IllegalStateException. After that, all ten
   * view fields on the activity are set to null and the three click listeners are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    BirthdayClubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthday = null;
    target.datePicker = null;
    target.doneButton = null;
    target.addChild = null;
    target.scrollView = null;
    target.introText = null;
    target.addMore = null;
    target.validationAlert = null;
    target.birthdayLabel = null;
    target.createAccount = null;

    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addMoreView.setOnClickListener(null);
    addMoreView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
