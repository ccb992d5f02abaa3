/*
 * Connects RedeemableRewardDetailActivity's fields and click handlers to views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id, failing if one is absent, and
 * routes purchase and back clicks to the activity's methods. It keeps the clicked views so that
 * unbind can remove their listeners.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class RedeemableRewardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private RedeemableRewardDetailActivity target;

  /**
   * Kept only so that unbind can detach the purchase button's click listener.
   */
  private View purchaseView;

  private View backView;

  @UiThread
  public RedeemableRewardDetailActivity_ViewBinding(RedeemableRewardDetailActivity target) {
    // Binding against the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemableRewardDetailActivity_ViewBinding(final RedeemableRewardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.rewardImage = Utils.findRequiredViewAsType(source, R.id.rewardImage, "field 'rewardImage'", NomNomImageView.class);
    target.rewardName = Utils.findRequiredViewAsType(source, R.id.rewardName, "field 'rewardName'", NomNomTextView.class);
    target.rewardMessage = Utils.findRequiredViewAsType(source, R.id.rewardMessage, "field 'rewardMessage'", NomNomTextView.class);
    // The purchase button is looked up once and serves as both a field and a click source, hence
    // the combined description used in the error when it is missing.
    view = Utils.findRequiredView(source, R.id.purchaseBtn, "field 'purchaseBtn' and method 'purchaseButtonPressed'");
    target.purchaseBtn = Utils.castView(view, R.id.purchaseBtn, "field 'purchaseBtn'", Button.class);
    purchaseView = view;
    // The debouncing listener ignores clicks that arrive right after one it has handled, so a
    // quick double tap calls purchaseButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.purchaseButtonPressed();
      }
    });
    target.lockedImage = Utils.findRequiredView(source, R.id.lockedImage, "field 'lockedImage'");
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.lockImage, "field 'lockImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'backBtnPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemableRewardDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardImage = null;
    target.rewardName = null;
    target.rewardMessage = null;
    target.purchaseBtn = null;
    target.lockedImage = null;
    target.lockImage = null;

    // Listeners are removed so these views no longer call into the activity.
    purchaseView.setOnClickListener(null);
    purchaseView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
