/*
 * Wires the welcome screen's views. Six fields are set on the activity, and eight views get
 * debouncing click listeners that call its handlers. Each clicked view is also kept here so unbind
 * can detach its listener. unbind then nulls every field and reference, and throws if called a
 * second time.
 */
package com.seltatix.apps.stock.Views.Welcome;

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

import com.seltatix.apps.stock.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  /**
   * One reference per clicked view, used only by unbind.
   */
  private View continueAsGuestView;

  private View fbLoginTextView;

  /**
   * Separate from the activity's field of the same name; this one only serves unbind.
   */
  private View fbLogoImageView;

  private View connectWithFbView;

  private View signUpButton;

  private View logInButton;

  private View termsTextView;

  private View privacyTextView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    target.mainview = Utils.findRequiredViewAsType(source, R.id.mainview, "field 'mainview'", LinearLayout.class);
    // Looked up as a plain View and then cast, so a view of the wrong type in the layout fails
    // with the field name in the message.
    view = Utils.findRequiredView(source, R.id.continueAsGuest, "field 'continueAsGuest' and method 'continueAsGuest'");
    target.continueAsGuest = Utils.castView(view, R.id.continueAsGuest, "field 'continueAsGuest'", Button.class);
    continueAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueAsGuest();
      }
    });
    // fbLoginText, fbLogoImageView and connectWithFb all call connectWithFb, so a tap on any of
    // them starts the same login.
    view = Utils.findRequiredView(source, R.id.fbLoginText, "field 'fbLoginText' and method 'connectWithFb'");
    target.fbLoginText = Utils.castView(view, R.id.fbLoginText, "field 'fbLoginText'", TextView.class);
    fbLoginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectWithFb();
      }
    });
    view = Utils.findRequiredView(source, R.id.fbLogoImageView, "field 'fbLogoImageView' and method 'connectWithFb'");
    target.fbLogoImageView = Utils.castView(view, R.id.fbLogoImageView, "field 'fbLogoImageView'", ImageView.class);
    fbLogoImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectWithFb();
      }
    });
    // Bound as a field only; taps on the privacy link come through the separate privacyText id.
    target.privacyPolicyText = Utils.findRequiredViewAsType(source, R.id.privacyPolicyText, "field 'privacyPolicyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connectWithFb, "field 'connectWithFb' and method 'connectWithFb'");
    // No cast is needed because the field is a plain View.
    target.connectWithFb = view;
    connectWithFbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectWithFb();
      }
    });
    // Method-only bindings: the activity holds no field for these views.
    view = Utils.findRequiredView(source, R.id.signUp, "method 'signUp'");
    signUpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.logIn, "method 'loginPressed'");
    logInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.termsText, "method 'termsAndConditionsClicked'");
    termsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.termsAndConditionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyText, "method 'privacyPolicyClicked'");
    privacyTextView = view;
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
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared first so a second call fails at the check above.
    this.target = null;

    target.mainview = null;
    target.continueAsGuest = null;
    target.fbLoginText = null;
    target.fbLogoImageView = null;
    target.privacyPolicyText = null;
    target.connectWithFb = null;

    // Removing each listener drops its reference to the activity.
    continueAsGuestView.setOnClickListener(null);
    continueAsGuestView = null;
    fbLoginTextView.setOnClickListener(null);
    fbLoginTextView = null;
    fbLogoImageView.setOnClickListener(null);
    fbLogoImageView = null;
    connectWithFbView.setOnClickListener(null);
    connectWithFbView = null;
    signUpButton.setOnClickListener(null);
    signUpButton = null;
    logInButton.setOnClickListener(null);
    logInButton = null;
    termsTextView.setOnClickListener(null);
    termsTextView = null;
    privacyTextView.setOnClickListener(null);
    privacyTextView = null;
  }
}
