/*
 * Wires the dialog's reject and okay buttons, found by id in the given source view, to the
 * dialog's single onClick. It passes the clicked view so that onClick can branch on its id. unbind
 * removes both listeners, drops the references and throws if called twice.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StayConnectedDialog_ViewBinding implements Unbinder {
  private StayConnectedDialog target;

  private View rejectButtonView;

  private View okayButtonView;

  @UiThread
  public StayConnectedDialog_ViewBinding(final StayConnectedDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rejectButton, "method 'onClick'");
    rejectButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.okayButton, "method 'onClick'");
    okayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StayConnectedDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    rejectButtonView.setOnClickListener(null);
    rejectButtonView = null;
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
  }
}
