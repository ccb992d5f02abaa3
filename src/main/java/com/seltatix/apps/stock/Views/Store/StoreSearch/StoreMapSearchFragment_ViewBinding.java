/*
 * Binds the map fragment's searchThisArea button and routes its clicks to searchThisAreaClicked
 * through a debouncing listener, which drops rapid repeat taps. unbind removes both the field and
 * the listener.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreMapSearchFragment_ViewBinding implements Unbinder {
  private StoreMapSearchFragment target;

  private View searchThisAreaView;

  @UiThread
  public StoreMapSearchFragment_ViewBinding(final StoreMapSearchFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView throws if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.searchThisArea, "field 'searchThisArea' and method 'searchThisAreaClicked'");
    target.searchThisArea = Utils.castView(view, R.id.searchThisArea, "field 'searchThisArea'", Button.class);
    // The view is kept so that unbind can detach the listener after the target's field has been
    // cleared.
    searchThisAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchThisAreaClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMapSearchFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchThisArea = null;

    searchThisAreaView.setOnClickListener(null);
    searchThisAreaView = null;
  }
}
