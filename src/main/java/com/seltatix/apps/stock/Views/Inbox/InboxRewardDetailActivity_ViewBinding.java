/*
 * Binds the four view fields of InboxRewardDetailActivity by id and clears them again on unbind.
 * The single-argument constructor searches the activity's window decor view. Each lookup must find
 * a view of the given type or fail with an error that names the field. unbind may run only once: a
 * second call throws IllegalStateException because target has already been cleared.
 */
package com.seltatix.apps.stock.Views.Inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class InboxRewardDetailActivity_ViewBinding implements Unbinder {
  private InboxRewardDetailActivity target;

  @UiThread
  public InboxRewardDetailActivity_ViewBinding(InboxRewardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InboxRewardDetailActivity_ViewBinding(InboxRewardDetailActivity target, View source) {
    this.target = target;

    // The quoted field names are used only in the error raised when a required view is missing or
    // has another type.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
    target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
    target.rewardExpiry = Utils.findRequiredViewAsType(source, R.id.rewardExpiry, "field 'rewardExpiry'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxRewardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.backgroundImage = null;
    target.rewardName = null;
    target.rewardMessage = null;
    target.rewardExpiry = null;
  }
}
