/*
 * Connects AddFavoriteOrderActivity to its layout. The one-argument constructor uses the
 * activity's window decor view as the root. The two-argument constructor stores the name field,
 * its label and the done button in the activity and sends done clicks to onClick. unbind nulls
 * these fields and detaches the listener, and can run only once.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class AddFavoriteOrderActivity_ViewBinding implements Unbinder {
  private AddFavoriteOrderActivity target;

  private View doneBtnView;

  @UiThread
  public AddFavoriteOrderActivity_ViewBinding(AddFavoriteOrderActivity target) {
    // The decor view is the window's top view, so every id in the content layout can be found
    // beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFavoriteOrderActivity_ViewBinding(final AddFavoriteOrderActivity target, View source) {
    this.target = target;

    View view;
    target.orderName = Utils.findRequiredViewAsType(source, R.id.orderName, "field 'orderName'", MaterialEditText.class);
    target.orderNameLabel = Utils.findRequiredViewAsType(source, R.id.orderNameLabel, "field 'orderNameLabel'", CustomTextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.doneBtn, "field 'doneBtn' and method 'onClick'");
    target.doneBtn = Utils.castView(view, R.id.doneBtn, "field 'doneBtn'", Button.class);
    // Kept separately because unbind nulls the activity's doneBtn before it removes the listener
    // from this view.
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFavoriteOrderActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderName = null;
    target.orderNameLabel = null;
    target.doneBtn = null;

    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
