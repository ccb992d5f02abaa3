/*
 * Wires the add-existing-card, get-new-card and cancel views of AddCardOptionsDialogFragment to
 * its single onClick(View) method. It uses debounced listeners so that rapid repeat taps are
 * collapsed, and it keeps each view so unbind() can detach them.
 */
package com.seltatix.apps.stock.Views.GiftCards.Reload;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class AddCardOptionsDialogFragment_ViewBinding implements Unbinder {
  private AddCardOptionsDialogFragment target;

  private View addExistingCardView;

  private View getNewCardView;

  private View cancelView;

  @UiThread
  public AddCardOptionsDialogFragment_ViewBinding(final AddCardOptionsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the inflated sheet, so all three ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.addExistingCard, "method 'onClick'");
    addExistingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing the clicked view lets onClick() tell the three buttons apart by id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.getNewCard, "method 'onClick'");
    getNewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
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
    // Guards against a second unbind(); the fragment's onDestroyView() calls it once through its
    // Unbinder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    addExistingCardView.setOnClickListener(null);
    addExistingCardView = null;
    getNewCardView.setOnClickListener(null);
    getNewCardView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
