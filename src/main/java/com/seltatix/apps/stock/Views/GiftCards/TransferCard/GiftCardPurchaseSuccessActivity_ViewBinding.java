/*
 * Connects the purchase-success screen's two buttons to its handler methods. The constructor finds
 * each button in the given root view, keeps a reference to it and installs a debouncing click
 * listener; unbind reverses this. The one-argument constructor uses the activity window's decor
 * view as the root.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class GiftCardPurchaseSuccessActivity_ViewBinding implements Unbinder {
  private GiftCardPurchaseSuccessActivity target;

  private View transferNowButton;

  private View doneButton;

  @UiThread
  public GiftCardPurchaseSuccessActivity_ViewBinding(GiftCardPurchaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardPurchaseSuccessActivity_ViewBinding(final GiftCardPurchaseSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the handler for the message raised when the required view
    // cannot be found.
    view = Utils.findRequiredView(source, R.id.transferCardBtn, "method 'transferNowPressed'");
    transferNowButton = view;
    // Debouncing collapses rapid repeated taps into a single call, so the transfer screen is not
    // opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferNowPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.doneBtn, "method 'donePressed'");
    doneButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.donePressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is cleared on the first. Listeners are removed so the
    // views no longer call into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    transferNowButton.setOnClickListener(null);
    transferNowButton = null;
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
