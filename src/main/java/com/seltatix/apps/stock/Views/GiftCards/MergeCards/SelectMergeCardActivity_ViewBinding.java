/*
 * Connects SelectMergeCardActivity's done button to the activity, on top of the bindings that the
 * ManageCardsActivity binding sets up first. The constructor finds the view under the given root,
 * stores it in the doneButton field and routes debounced clicks to doneButtonPressed(). unbind()
 * reverses this and then lets the superclass clear its own bindings.
 */
package com.seltatix.apps.stock.Views.GiftCards.MergeCards;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity_ViewBinding;

public class SelectMergeCardActivity_ViewBinding extends ManageCardsActivity_ViewBinding {
  private SelectMergeCardActivity target;

  private View doneButtonView;

  @UiThread
  public SelectMergeCardActivity_ViewBinding(SelectMergeCardActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMergeCardActivity_ViewBinding(final SelectMergeCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'doneButtonPressed'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    doneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.doneButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SelectMergeCardActivity target = this.target;
    // A second unbind() call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneButton = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;

    super.unbind();
  }
}
