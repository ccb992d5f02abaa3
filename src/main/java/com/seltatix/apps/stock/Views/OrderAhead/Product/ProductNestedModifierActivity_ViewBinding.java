/*
 * Connects the activity's button and modifiers layout fields to views found in the layout and
 * sends button clicks to addOrUpdateProductButtonPressed through a debouncing listener. unbind
 * clears both fields and the listener; a second call throws.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Product;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ProductNestedModifierActivity_ViewBinding implements Unbinder {
  private ProductNestedModifierActivity target;

  private View addOrUpdateProductButtonView;

  @UiThread
  public ProductNestedModifierActivity_ViewBinding(ProductNestedModifierActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductNestedModifierActivity_ViewBinding(final ProductNestedModifierActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout; the message names the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton' and method 'addOrUpdateProductButtonPressed'");
    target.addOrUpdateProductButton = Utils.castView(view, R.id.addOrUpdateProductButton, "field 'addOrUpdateProductButton'", Button.class);
    addOrUpdateProductButtonView = view;
    // The debouncing listener keeps a rapid double tap from running the press handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateProductButtonPressed();
      }
    });
    target.productModifiersLayout = Utils.findRequiredViewAsType(source, R.id.productModifiersLayout, "field 'productModifiersLayout'", ProductModifiersLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductNestedModifierActivity target = this.target;
    // target is nulled before the views are released, so any later unbind call fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addOrUpdateProductButton = null;
    target.productModifiersLayout = null;

    addOrUpdateProductButtonView.setOnClickListener(null);
    addOrUpdateProductButtonView = null;
  }
}
