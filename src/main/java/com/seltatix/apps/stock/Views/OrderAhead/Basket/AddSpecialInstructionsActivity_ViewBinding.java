/*
 * Connects AddSpecialInstructionsActivity to its layout. It stores the instruction field in the
 * activity and sends apply-button clicks to applySpecialInstructions. unbind clears the field and
 * the listener, and throws if it runs twice.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class AddSpecialInstructionsActivity_ViewBinding implements Unbinder {
  private AddSpecialInstructionsActivity target;

  private View applyButtonView;

  @UiThread
  public AddSpecialInstructionsActivity_ViewBinding(AddSpecialInstructionsActivity target) {
    // Uses the window's decor view as the root, so views from the content layout are found below
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSpecialInstructionsActivity_ViewBinding(final AddSpecialInstructionsActivity target,
      View source) {
    this.target = target;

    View view;
    target.specialInstructionViewHolder = Utils.findRequiredViewAsType(source, R.id.specialInstruction, "field 'specialInstructionViewHolder'", EditText.class);
    // The apply button has no field in the activity, only a click handler, so its view is kept
    // here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.applySpecialInstructionsButton, "method 'applySpecialInstructions'");
    applyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applySpecialInstructions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSpecialInstructionsActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialInstructionViewHolder = null;

    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
  }
}
