/*
 * Binds the login screen's views from a root view into the activity's fields and wires three click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by resource id and
 * fails if one is missing or of the wrong type. It keeps the three clickable views in its own
 * fields so that unbind can detach their listeners. unbind clears the target reference first, so a
 * second call throws instead of repeating the work.
 */
package com.seltatix.apps.stock.Views.LogIn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class LogInActivity_ViewBinding implements Unbinder {
  private LogInActivity target;

  private View loginButtonView;

  private View passwordShowHideView;

  private View forgotPasswordView;

  @UiThread
  public LogInActivity_ViewBinding(LogInActivity target) {
    // The decor view is the search root here, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    target.emailAddress = Utils.findRequiredViewAsType(source, R.id.emailAddress, "field 'emailAddress'", MaterialEditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", MaterialEditText.class);
    // The found view goes into a local because it serves as both the typed field and the click
    // source; the description string only appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'logInButton' and method 'onClick'");
    target.logInButton = Utils.castView(view, R.id.loginButton, "field 'logInButton'", Button.class);
    loginButtonView = view;
    // DebouncingOnClickListener filters rapid repeat taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.emailLabel, "field 'emailLabel'", CustomTextInputLayout.class);
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.passwordLabel, "field 'passwordLabel'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.passwordShowHideLogIn, "field 'passwordShowHide' and method 'togglePasswordLogIn'");
    target.passwordShowHide = Utils.castView(view, R.id.passwordShowHideLogIn, "field 'passwordShowHide'", ImageButton.class);
    passwordShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePasswordLogIn();
      }
    });
    // The forgot-password view is bound only for its click handler; no field of the activity
    // receives it.
    view = Utils.findRequiredView(source, R.id.forgotPassword, "method 'forgotPassword'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LogInActivity target = this.target;
    // The target is cleared before anything else, so a second unbind fails fast here instead of
    // dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailAddress = null;
    target.password = null;
    target.logInButton = null;
    target.emailLabel = null;
    target.passwordLabel = null;
    target.validationAlert = null;
    target.passwordShowHide = null;

    // The listeners are removed before the references are dropped, so these views no longer hold
    // handlers that call into the activity.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    passwordShowHideView.setOnClickListener(null);
    passwordShowHideView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
  }
}
