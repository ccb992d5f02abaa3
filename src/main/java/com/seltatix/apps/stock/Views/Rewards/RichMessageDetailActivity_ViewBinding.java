/*
 * Connects RichMessageDetailActivity's view fields to its layout and clears them again on unbind.
 * Every lookup is required, so a layout missing any of the six ids fails at bind time. No click
 * handlers are attached here.
 */
package com.seltatix.apps.stock.Views.Rewards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class RichMessageDetailActivity_ViewBinding implements Unbinder {
  private RichMessageDetailActivity target;

  @UiThread
  public RichMessageDetailActivity_ViewBinding(RichMessageDetailActivity target) {
    // Uses the window's decor view, so ids anywhere in the activity layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichMessageDetailActivity_ViewBinding(RichMessageDetailActivity target, View source) {
    this.target = target;

    // The backgroundImage field is bound to the bckImage id; the two names differ.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.offerName = Utils.findRequiredViewAsType(source, R.id.offerName, "field 'offerName'", NomNomTextView.class);
    target.offerMessage = Utils.findRequiredViewAsType(source, R.id.offerMessage, "field 'offerMessage'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichMessageDetailActivity target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to the views once the binding ends.
    target.backgroundImage = null;
    target.date = null;
    target.offerName = null;
    target.offerMessage = null;
    target.button = null;
    target.toolbar = null;
  }
}
