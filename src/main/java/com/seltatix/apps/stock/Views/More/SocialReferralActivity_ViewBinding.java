/*
 * Connects SocialReferralActivity's view fields and share button to views in its layout, and later
 * releases them. The constructor looks up each view by id, stores it in the activity's matching
 * field and routes share-button clicks to the activity's onClick. unbind clears those fields and
 * the listener, and it can run only once.
 */
package com.seltatix.apps.stock.Views.More;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class SocialReferralActivity_ViewBinding implements Unbinder {
  private SocialReferralActivity target;

  private View shareBtnView;

  @UiThread
  public SocialReferralActivity_ViewBinding(SocialReferralActivity target) {
    // With no source view given, lookups start from the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SocialReferralActivity_ViewBinding(final SocialReferralActivity target, View source) {
    this.target = target;

    View view;
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", NomNomTextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", NomNomTextView.class);
    target.detailText = Utils.findRequiredViewAsType(source, R.id.detailText, "field 'detailText'", NomNomTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'onClick'");
    shareBtnView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap opens only one
    // chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialReferralActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCode = null;
    target.headerText = null;
    target.detailText = null;
    target.imageView = null;

    shareBtnView.setOnClickListener(null);
    shareBtnView = null;
  }
}
