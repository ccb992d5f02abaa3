/*
 * Connects OrderWelcomeFragment's background image, location and store buttons, and progress bar
 * to views found in source. Clicks on the two buttons go to startLocationClicked and
 * startStoreClicked through debouncing listeners. The button views are kept in fields so that
 * unbind can detach their listeners after clearing the fragment's fields. Calling unbind a second
 * time throws.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class OrderWelcomeFragment_ViewBinding implements Unbinder {
  private OrderWelcomeFragment target;

  private View locationButtonView;
  private View storeButtonView;

  @UiThread
  public OrderWelcomeFragment_ViewBinding(final OrderWelcomeFragment target, View source) {
    this.target = target;

    View view;
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    // Each button view is looked up once. It serves both as the field, after a checked cast to
    // Button, and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.locationButton, "field 'locationButton' and method 'startLocationClicked'");
    target.locationButton = Utils.castView(view, R.id.locationButton, "field 'locationButton'", Button.class);
    locationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.storeButton, "field 'storeButton' and method 'startStoreClicked'");
    target.storeButton = Utils.castView(view, R.id.storeButton, "field 'storeButton'", Button.class);
    storeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startStoreClicked();
      }
    });
    target.spinner = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'spinner'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderWelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.locationButton = null;
    target.storeButton = null;
    target.spinner = null;

    // Removing the listeners stops later clicks from calling into a fragment whose view fields are
    // now null.
    locationButtonView.setOnClickListener(null);
    locationButtonView = null;
    storeButtonView.setOnClickListener(null);
    storeButtonView = null;
  }
}
