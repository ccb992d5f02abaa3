/*
 * Connects BasketRewardDetailActivity's annotated fields and click handlers to the views of its
 * layout. The constructor looks up each required view by id and assigns it to the activity's
 * field. It also wires the apply and remove buttons to onAddClick and onRemoveClick through
 * debouncing listeners. unbind reverses all of this. A lookup throws if a view is missing or of
 * the wrong type, with a message naming the field.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class BasketRewardDetailActivity_ViewBinding implements Unbinder {
  private BasketRewardDetailActivity target;

  /**
   * The button views are kept so unbind can detach their listeners after clearing the target's
   * fields.
   */
  private View applyButtonView;
  private View removeButtonView;

  @UiThread
  public BasketRewardDetailActivity_ViewBinding(BasketRewardDetailActivity target) {
    // With only the activity, its window's decor view is the search root, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasketRewardDetailActivity_ViewBinding(final BasketRewardDetailActivity target,
      View source) {
    this.target = target;

    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.bckImage, "field 'backgroundImage'", ImageView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.rewardDate, "field 'date'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    View view = Utils.findRequiredView(source, R.id.applyButton, "field 'applyButton' and method 'onAddClick'");
    target.applyButton = Utils.castView(view, R.id.applyButton, "field 'applyButton'", Button.class);
    applyButtonView = view;
    // The debouncing listener drops a click that arrives right after another, so one quick double
    // tap does not start applyOrRemoveReward twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeButton, "field 'removeButton' and method 'onRemoveClick'");
    target.removeButton = Utils.castView(view, R.id.removeButton, "field 'removeButton'", Button.class);
    removeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick(p0);
      }
    });
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", TextView.class);
    target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasketRewardDetailActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.backgroundImage = null;
    target.date = null;
    target.applyButton = null;
    target.removeButton = null;
    target.rewardName = null;
    target.rewardMessage = null;

    // Removing the listeners stops the views from holding a path back to the activity after
    // unbinding.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    removeButtonView.setOnClickListener(null);
    removeButtonView = null;
  }
}
