/*
 * Connects the done button of EnterCodeManuallyActivity to its onViewClicked handler and later
 * disconnects it: the constructor finds the button in the given root view, and unbind clears the
 * listener and both references.
 */
package com.seltatix.apps.stock.Views.CheckIn.Scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class EnterCodeManuallyActivity_ViewBinding implements Unbinder {
  private EnterCodeManuallyActivity target;

  private View doneBtnView;

  @UiThread
  public EnterCodeManuallyActivity_ViewBinding(EnterCodeManuallyActivity target) {
    // With no root given, the search runs over the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterCodeManuallyActivity_ViewBinding(final EnterCodeManuallyActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'onViewClicked'");
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
