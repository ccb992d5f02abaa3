/*
 * Routes clicks on FeedbackDialog's reject and okay buttons to its single onClick method. The
 * clicked view is passed along so onClick can branch on its id. No fields are injected, only two
 * listeners, and unbind removes them once; calling it again throws.
 */
package com.seltatix.apps.stock.Views.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  private FeedbackDialog target;

  private View rejectButtonView;

  private View okayButtonView;

  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    // The decor view is the lookup root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rejectButton, "method 'onClick'");
    // Saved so that unbind can later remove this button's listener.
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button, and onClick uses its id to tell reject from okay.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.okayButton, "method 'onClick'");
    okayButtonView = view;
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
    FeedbackDialog target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is detached before its view reference is dropped; the reverse order would lose
    // the view.
    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
  }
}
