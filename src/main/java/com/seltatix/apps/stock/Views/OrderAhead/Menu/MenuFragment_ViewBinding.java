/*
 * Binds a MenuFragment's views from a root view: it finds each required view by id, casts it,
 * stores it in the fragment's fields, and adds debounced click listeners that call showBasket and
 * openSearchActivity. The constructor must run before the fragment uses those fields. unbind later
 * clears the fields and detaches both listeners, and it throws IllegalStateException if it is
 * called a second time.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.view.View;
import android.widget.Button;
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

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  /**
   * Kept only so unbind can detach the click listener it set on this view.
   */
  private View basketFABView;

  /**
   * The search container has no field on the fragment, so this reference is the only handle unbind
   * has for removing its listener.
   */
  private View searchContainerView;

  @UiThread
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Fetched as a plain View first because the same view feeds both the basketFAB field and the
    // click listener; the description names both so a lookup failure message covers both uses.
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
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.searchButton, "field 'searchButton'", Button.class);
    // Bound only for its click handler, which opens the search screen.
    view = Utils.findRequiredView(source, R.id.searchContainer, "method 'openSearchActivity'");
    searchContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSearchActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.basketFAB = null;
    target.basketFabCount = null;
    target.basketFABContainer = null;
    target.searchButton = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the fragment is
    // no longer reachable through these views.
    basketFABView.setOnClickListener(null);
    basketFABView = null;
    searchContainerView.setOnClickListener(null);
    searchContainerView = null;
  }
}
