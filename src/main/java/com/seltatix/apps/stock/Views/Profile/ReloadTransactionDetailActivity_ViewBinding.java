/*
 * Binds the reload transaction activity's `amount` and `cardName` text views by id and clears them
 * in `unbind`. A missing id or a view of the wrong type makes the lookup fail at once.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ReloadTransactionDetailActivity_ViewBinding implements Unbinder {
  private ReloadTransactionDetailActivity target;

  @UiThread
  public ReloadTransactionDetailActivity_ViewBinding(ReloadTransactionDetailActivity target) {
    // Looks the views up in the activity's window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReloadTransactionDetailActivity_ViewBinding(ReloadTransactionDetailActivity target,
      View source) {
    this.target = target;

    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReloadTransactionDetailActivity target = this.target;
    // Calling `unbind` twice throws, because `target` is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.cardName = null;
  }
}
