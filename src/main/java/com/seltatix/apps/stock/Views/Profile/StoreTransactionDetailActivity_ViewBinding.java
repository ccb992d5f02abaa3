/*
 * Binds the store transaction activity's `storeDetail` layout by id and clears it in `unbind`. The
 * lookup fails at once if the id is missing or the view is not a `RelativeLayout`.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreTransactionDetailActivity_ViewBinding implements Unbinder {
  private StoreTransactionDetailActivity target;

  @UiThread
  public StoreTransactionDetailActivity_ViewBinding(StoreTransactionDetailActivity target) {
    // Searches the activity's window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTransactionDetailActivity_ViewBinding(StoreTransactionDetailActivity target,
      View source) {
    this.target = target;

    target.storeDetail = Utils.findRequiredViewAsType(source, R.id.storeDetail, "field 'storeDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTransactionDetailActivity target = this.target;
    // Guards against a second `unbind`, which would find `target` already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeDetail = null;
  }
}
