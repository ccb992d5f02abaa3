/*
 * Binds the swipe refresh layout and recycler view of ManageAddressesActivity from a source view
 * and clears them again on unbind. Both views are required, so a missing id makes the constructor
 * fail. unbind may run once; a second call throws IllegalStateException.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ManageAddressesActivity_ViewBinding implements Unbinder {
  private ManageAddressesActivity target;

  @UiThread
  public ManageAddressesActivity_ViewBinding(ManageAddressesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddressesActivity_ViewBinding(ManageAddressesActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageAddressesActivity target = this.target;
    // The binding has already been cleared, so calling unbind twice is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
