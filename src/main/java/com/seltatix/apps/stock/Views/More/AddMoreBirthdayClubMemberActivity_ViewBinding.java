/*
 * Binds the add-child screen's views from a root view into the activity's fields and wires two
 * click handlers. The birthday field and the add button are each both a field and a click source;
 * the other seven views are only assigned. unbind nulls the target reference and every bound
 * field, then detaches the two listeners.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class AddMoreBirthdayClubMemberActivity_ViewBinding implements Unbinder {
  private AddMoreBirthdayClubMemberActivity target;

  private View birthdayView;

  private View addChildButtonView;

  @UiThread
  public AddMoreBirthdayClubMemberActivity_ViewBinding(AddMoreBirthdayClubMemberActivity target) {
    // The decor view is the search root here, so setContentView must already have run, as it does
    // in setUpView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMoreBirthdayClubMemberActivity_ViewBinding(final AddMoreBirthdayClubMemberActivity target,
      View source) {
    this.target = target;

    View view;
    // Tapping the birthday field opens the date picker; together with the activity's key listener,
    // both taps and keys lead to the picker rather than typing.
    view = Utils.findRequiredView(source, R.id.birthday, "field 'birthday' and method 'showBirthdayDialog'");
    target.birthday = Utils.castView(view, R.id.birthday, "field 'birthday'", MaterialEditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthdayDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.addChildButton, "field 'addChildButton' and method 'addChildInBirthdayClub'");
    target.addChildButton = Utils.castView(view, R.id.addChildButton, "field 'addChildButton'", Button.class);
    addChildButtonView = view;
    // Taps are forwarded through DebouncingOnClickListener, which filters rapid repeats before
    // addChildInBirthdayClub runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addChildInBirthdayClub();
      }
    });
    // These views get no listeners here; the activity attaches its text watchers to the name
    // fields itself after binding.
    target.firstName = Utils.findRequiredViewAsType(source, R.id.firstName, "field 'firstName'", MaterialEditText.class);
    target.secondName = Utils.findRequiredViewAsType(source, R.id.secondName, "field 'secondName'", MaterialEditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    target.birthdayLabel = Utils.findRequiredViewAsType(source, R.id.birthdayLabel, "field 'birthdayLabel'", CustomTextInputLayout.class);
    target.firstNameLabel = Utils.findRequiredViewAsType(source, R.id.firstNameLabel, "field 'firstNameLabel'", CustomTextInputLayout.class);
    target.secondNameLabel = Utils.findRequiredViewAsType(source, R.id.secondNameLabel, "field 'secondNameLabel'", CustomTextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMoreBirthdayClubMemberActivity target = this.target;
    // The target is cleared first, so a second unbind throws here instead of touching the
    // already-nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthday = null;
    target.addChildButton = null;
    target.firstName = null;
    target.secondName = null;
    target.scrollView = null;
    target.validationAlert = null;
    target.birthdayLabel = null;
    target.firstNameLabel = null;
    target.secondNameLabel = null;

    // Both listeners are removed so the views no longer call into the activity once it is unbound.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    addChildButtonView.setOnClickListener(null);
    addChildButtonView = null;
  }
}
