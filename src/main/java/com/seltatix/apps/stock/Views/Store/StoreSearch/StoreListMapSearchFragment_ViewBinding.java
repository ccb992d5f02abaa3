/*
 * Looks up the list fragment's recyclerView by id and assigns it, failing at once if the view is
 * absent or is not a RecyclerView; unbind clears it again.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreListMapSearchFragment_ViewBinding implements Unbinder {
  private StoreListMapSearchFragment target;

  @UiThread
  public StoreListMapSearchFragment_ViewBinding(StoreListMapSearchFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListMapSearchFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
