/*
 * Wires the three buttons of DeleteBasketOrFavOrderFragment's bottom sheet to its single onClick
 * method, which tells them apart by view id. The constructor finds each required view under the
 * given root and attaches a debouncing listener; unbind detaches the listeners and drops the
 * references. No fragment fields are assigned; only the handler is bound.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class DeleteBasketOrFavOrderFragment_ViewBinding implements Unbinder {
  private DeleteBasketOrFavOrderFragment target;

  /**
   * These references are kept only so unbind can remove the listeners.
   */
  private View deleteBasketButton;
  private View deleteFavOrderButton;
  private View cancelButton;

  @UiThread
  public DeleteBasketOrFavOrderFragment_ViewBinding(
      final DeleteBasketOrFavOrderFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source; the description names the handler for the error
    // message.
    view = Utils.findRequiredView(source, R.id.delBasket, "method 'onClick'");
    deleteBasketButton = view;
    // Debouncing drops a rapid second tap, which matters because onClick dismisses the sheet and
    // may start a background task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delFavOrder, "method 'onClick'");
    deleteFavOrderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelButton = view;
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
    // A second call throws, because target is nulled on the first; the fragment calls this from
    // onDestroyView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    deleteBasketButton.setOnClickListener(null);
    deleteBasketButton = null;
    deleteFavOrderButton.setOnClickListener(null);
    deleteFavOrderButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
