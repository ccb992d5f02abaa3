/*
 * Connects ManageCardsActivity's view fields to views of its layout by id, and clears them again
 * on unbind.
 */
package com.seltatix.apps.stock.Views.GiftCards.ManageCards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class ManageCardsActivity_ViewBinding implements Unbinder {
  private ManageCardsActivity activity;
  @UiThread
  public ManageCardsActivity_ViewBinding(ManageCardsActivity binding) {
    // With no root given, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(binding, binding.getWindow().getDecorView());
  }

  @UiThread
  public ManageCardsActivity_ViewBinding(ManageCardsActivity binding,
      View vi) {
    this.activity = binding;
    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in that error.
    binding.scrollView = Utils.findRequiredViewAsType(vi, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    binding.background = Utils.findRequiredViewAsType(vi, R.id.background, "field 'background'", ImageView.class);
    binding.swipeRefreshLayout = Utils.findRequiredViewAsType(vi, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    binding.poorConnectionViewContainer = Utils.findRequiredView(vi, R.id.poorConnectionViewContainer, "field 'poorConnectionViewContainer'");
    binding.doneButton = Utils.findRequiredViewAsType(vi, R.id.doneButton, "field 'doneButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageCardsActivity binding = this.activity;
    // A second unbind fails, since the first one clears the activity reference.
    if (binding == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.activity = null;
    // Nulling the fields drops the activity's references to its views.
    binding.scrollView = null;
    binding.background = null;
    binding.swipeRefreshLayout = null;
    binding.poorConnectionViewContainer = null;
    binding.doneButton = null;
  }
}
