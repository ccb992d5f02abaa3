/*
 * Binds GuestDashboardFragment's text, image and learn-more fields within a given root view and
 * sends clicks on the learn-more and create-account buttons to their handlers. unbind clears the
 * fields and listeners and throws if called twice.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class GuestDashboardFragment_ViewBinding implements Unbinder {
  private GuestDashboardFragment target;

  private View learnMoreView;

  private View createAccountView;

  @UiThread
  public GuestDashboardFragment_ViewBinding(final GuestDashboardFragment target, View source) {
    this.target = target;

    View view;
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageview'", ImageView.class);
    // The learn-more view is both a bound field and a click source, so it is fetched once and then
    // cast to Button separately.
    view = Utils.findRequiredView(source, R.id.learnMore, "field 'learnMoreBtn' and method 'learnMorePressed'");
    // castView throws if that view is not a Button.
    target.learnMoreBtn = Utils.castView(view, R.id.learnMore, "field 'learnMoreBtn'", Button.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMorePressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.createAccount, "method 'signUp'");
    createAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signUp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be nulled after target is cleared.
    GuestDashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.imageview = null;
    target.learnMoreBtn = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    createAccountView.setOnClickListener(null);
    createAccountView = null;
  }
}
