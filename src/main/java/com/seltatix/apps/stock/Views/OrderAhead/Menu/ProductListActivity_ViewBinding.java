/*
 * Binds ProductListActivity's list, basket button, count text and button container to its fields,
 * and adds a debounced click on the basket button that calls showBasket. unbind clears the fields
 * and that listener, and it throws IllegalStateException if the bindings were already cleared.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View basketFABView;

  /**
   * Uses the window's decor view as the root, so the ids are looked up across the activity's whole
   * view tree.
   */
  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Kept as a View because it serves both the basketFAB field and the click listener set below.
    view = Utils.findRequiredView(source, R.id.basketFAB, "field 'basketFAB' and method 'showBasket'");
    target.basketFAB = Utils.castView(view, R.id.basketFAB, "field 'basketFAB'", FloatingActionButton.class);
    basketFABView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBasket();
      }
    });
    target.basketFabCount = Utils.findRequiredViewAsType(source, R.id.basketFABText, "field 'basketFabCount'", NomNomTextView.class);
    target.basketFABContainer = Utils.findRequiredViewAsType(source, R.id.basketFABContainer, "field 'basketFABContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // Guards against a second unbind after the target has been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.basketFAB = null;
    target.basketFabCount = null;
    target.basketFABContainer = null;

    // Detaching the listener drops its reference to the activity.
    basketFABView.setOnClickListener(null);
    basketFABView = null;
  }
}
