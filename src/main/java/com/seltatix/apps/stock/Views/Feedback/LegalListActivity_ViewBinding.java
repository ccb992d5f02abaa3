/*
 * Attaches debounced click listeners to the termsAndConditions and privacyPolicy views of a
 * LegalListActivity layout, both forwarding to its onClick, and detaches them on unbind. No
 * activity fields are assigned. Only the two views are remembered, so that unbind can reach them.
 */
package com.seltatix.apps.stock.Views.Feedback;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class LegalListActivity_ViewBinding implements Unbinder {
  private LegalListActivity activity;

  private View termsAndConditionsView;

  private View privacyPolicyView;

  @UiThread
  public LegalListActivity_ViewBinding(LegalListActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public LegalListActivity_ViewBinding(final LegalListActivity target, View source) {
    this.activity = target;

    View view;
    view = Utils.findRequiredView(source, R.id.termsAndConditions, "method 'onClick'");
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which is what lets onClick switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyPolicy, "method 'onClick'");
    privacyPolicyView = view;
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
    // This is checked before anything is cleared, so a second unbind fails with
    // IllegalStateException instead of touching views that were already nulled.
    if (this.activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    this.termsAndConditionsView.setOnClickListener(null);
    this.termsAndConditionsView = null;
    this.privacyPolicyView.setOnClickListener(null);
    this.privacyPolicyView = null;
  }
}
