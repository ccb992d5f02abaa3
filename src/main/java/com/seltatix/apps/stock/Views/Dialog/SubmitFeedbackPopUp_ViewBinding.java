/*
 * Wires the four answer buttons of SubmitFeedbackPopUp to its one onClick method and can remove
 * that wiring once. Each button is looked up under the root, kept in its own field so unbind can
 * reach it, and given a debouncing listener that forwards the clicked view. unbind nulls the
 * target first, so a repeat call throws instead of touching fields that are already cleared.
 */
package com.seltatix.apps.stock.Views.Dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class SubmitFeedbackPopUp_ViewBinding implements Unbinder {
  private SubmitFeedbackPopUp target;

  /**
   * One field per button: these are the only references unbind has for detaching the listeners.
   */
  private View feedbackAppWorkingGreatView;

  private View feedbackAppUnsatisfactoryView;

  private View feedbackLaterView;

  private View feedbackDontShowAgainView;

  @UiThread
  public SubmitFeedbackPopUp_ViewBinding(SubmitFeedbackPopUp target) {
    // The decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitFeedbackPopUp_ViewBinding(final SubmitFeedbackPopUp target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the method in the error.
    view = Utils.findRequiredView(source, R.id.feedbackAppWorkingGreat, "method 'onClick'");
    feedbackAppWorkingGreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onClick pick its branch from the button's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackAppUnsatisfactory, "method 'onClick'");
    feedbackAppUnsatisfactoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The later button is bound too, even though onClick only dismisses for it.
    view = Utils.findRequiredView(source, R.id.feedbackLater, "method 'onClick'");
    feedbackLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedbackDontShowAgain, "method 'onClick'");
    feedbackDontShowAgainView = view;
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
    SubmitFeedbackPopUp target = this.target;
    // A null target means these bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the fields are nulled, because the reverse order would lose the
    // view references.
    feedbackAppWorkingGreatView.setOnClickListener(null);
    feedbackAppWorkingGreatView = null;
    feedbackAppUnsatisfactoryView.setOnClickListener(null);
    feedbackAppUnsatisfactoryView = null;
    feedbackLaterView.setOnClickListener(null);
    feedbackLaterView = null;
    feedbackDontShowAgainView.setOnClickListener(null);
    feedbackDontShowAgainView = null;
  }
}
