/*
 * Binds BetaLoginActivity's five view fields from a root view and forwards login button clicks to
 * its onClick method. unbind reverses both steps and may run only once, because it nulls target
 * before clearing the fields.
 */
package com.seltatix.apps.stock.Views.Splash;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class BetaLoginActivity_ViewBinding implements Unbinder {
  private BetaLoginActivity target;

  /**
   * Kept only so that unbind can detach the click listener; none of the other views has a
   * listener.
   */
  private View logInButtonView;

  @UiThread
  public BetaLoginActivity_ViewBinding(BetaLoginActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BetaLoginActivity_ViewBinding(final BetaLoginActivity target, View source) {
    this.target = target;

    View view;
    target.passcodeEdit = Utils.findRequiredViewAsType(source, R.id.passcodeEdit, "field 'passcodeEdit'", MaterialEditText.class);
    // Throws IllegalStateException with this description if loginButton is not in the layout.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'logInButton' and method 'onClick'");
    target.logInButton = Utils.castView(view, R.id.loginButton, "field 'logInButton'", Button.class);
    this.logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.passcodeLabel = Utils.findRequiredViewAsType(source, R.id.passcodeLabel, "field 'passcodeLabel'", CustomTextInputLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BetaLoginActivity target = this.target;
    // target is nulled on the first call, so a second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passcodeEdit = null;
    target.logInButton = null;
    target.passcodeLabel = null;
    target.content = null;
    target.validationAlert = null;

    // Clearing the listener drops the anonymous class that holds target.
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
  }
}
