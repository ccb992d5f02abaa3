/*
 * Connects a StoreMapFragment to its call and direction buttons. The constructor stores the call
 * button in the fragment's callButton field. It sends taps on both buttons to the fragment's
 * onClick with the tapped view, so the fragment can choose the action by that view's id. unbind()
 * clears the field and removes both listeners, and the cleared target blocks a second call.
 */
package com.seltatix.apps.stock.Views.Store.StoreDetail;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class StoreMapFragment_ViewBinding implements Unbinder {
  private StoreMapFragment target;

  private View callButtonView;
  private View directionButtonView;

  @UiThread
  public StoreMapFragment_ViewBinding(final StoreMapFragment fragment, View source) {
    this.target = fragment;

    View view;
    view = Utils.findRequiredView(source, R.id.callButton, "field 'callButton' and method 'onClick'");
    fragment.callButton = Utils.castView(view, R.id.callButton, "field 'callButton'", ImageButton.class);
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
    // The direction button has no fragment field, only a listener; keeping it here lets unbind()
    // detach that listener.
    view = Utils.findRequiredView(source, R.id.directionButton, "method 'onClick'");
    directionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        fragment.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMapFragment target = this.target;
    // A repeated unbind() throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callButton = null;

    callButtonView.setOnClickListener(null);
    callButtonView = null;
    directionButtonView.setOnClickListener(null);
    directionButtonView = null;
  }
}
