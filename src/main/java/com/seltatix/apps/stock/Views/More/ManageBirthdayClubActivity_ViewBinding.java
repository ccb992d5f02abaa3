/*
 * ButterKnife binding for ManageBirthdayClubActivity: it finds the swipe refresh layout and the
 * recycler view in the given view tree and assigns them to the activity's fields, which
 * setUpRecyclerView and refreshData then use. unbind clears both fields and may be called only
 * once.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ManageBirthdayClubActivity_ViewBinding implements Unbinder {
  private ManageBirthdayClubActivity target;

  @UiThread
  public ManageBirthdayClubActivity_ViewBinding(ManageBirthdayClubActivity target) {
    // With no explicit source, lookups run against the window's decor view, so setContentView must
    // be called before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageBirthdayClubActivity_ViewBinding(ManageBirthdayClubActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageBirthdayClubActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
