/*
 * Binds ProductDisclaimerActivity's recyclerView field to the RecyclerView with id recyclerView
 * inside a source view, and clears that field on unbind. The one-argument constructor uses the
 * activity's window decor view as the source.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ProductDisclaimerActivity_ViewBinding implements Unbinder {
  private ProductDisclaimerActivity target;

  @UiThread
  public ProductDisclaimerActivity_ViewBinding(ProductDisclaimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDisclaimerActivity_ViewBinding(ProductDisclaimerActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductDisclaimerActivity target = this.target;
    // Nulling target below makes unbind single-use, so a second call ends here with
    // IllegalStateException instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
