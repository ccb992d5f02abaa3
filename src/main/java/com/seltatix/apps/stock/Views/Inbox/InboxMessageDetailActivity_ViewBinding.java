/*
 * Wires InboxMessageDetailActivity's three bound view fields to views in its layout and clears
 * them on unbind.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class InboxMessageDetailActivity_ViewBinding implements Unbinder {
  private InboxMessageDetailActivity target;

  @UiThread
  public InboxMessageDetailActivity_ViewBinding(InboxMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxMessageDetailActivity_ViewBinding(InboxMessageDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type; the quoted name is used
    // in the error raised if the view is missing.
    target.notificationName = Utils.findRequiredViewAsType(source, R.id.notificationName, "field 'notificationName'", NomNomTextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notificationMessage, "field 'notificationMessage'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxMessageDetailActivity target = this.target;
    // A second unbind throws here, after target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationName = null;
    target.notificationMessage = null;
    target.actionButton = null;
  }
}
