/*
 * Connects ReloadGiftCardActivity's annotated fields to the views in its layout and routes the two
 * load buttons to its click handlers. The constructor looks up each view by id, casts it and
 * stores it on the activity. For the two buttons it also keeps the view so that unbind() can later
 * detach its listener. unbind() may run only once: it nulls the activity's fields and removes both
 * listeners.
 */
package com.seltatix.apps.stock.Views.GiftCards.Reload;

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

/**
 * Binds views and click handlers for ReloadGiftCardActivity. Each required view throws if it is
 * absent from the layout or has a different type.
 */
public class ReloadGiftCardActivity_ViewBinding implements Unbinder {
  private ReloadGiftCardActivity target;

  private View quickLoadView;

  private View loadAnotherAmountView;

  @UiThread
  public ReloadGiftCardActivity_ViewBinding(ReloadGiftCardActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReloadGiftCardActivity_ViewBinding(final ReloadGiftCardActivity target, View source) {
    this.target = target;

    View view;
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.preferredText = Utils.findRequiredViewAsType(source, R.id.preferredText, "field 'preferredText'", TextView.class);
    // One lookup serves both the field and the click handler; the id text names both for the error
    // message.
    view = Utils.findRequiredView(source, R.id.quickLoad, "field 'quickLoad' and method 'loadButtonPressed'");
    target.quickLoad = Utils.castView(view, R.id.quickLoad, "field 'quickLoad'", Button.class);
    quickLoadView = view;
    // The debouncing listener drops rapid repeated clicks before loadButtonPressed runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loadButtonPressed(clickedView);
      }
    });
    target.cardBalanceUpdatedAt = Utils.findRequiredViewAsType(source, R.id.cardBalanceUpdatedAt, "field 'cardBalanceUpdatedAt'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loadAnotherAmount, "field 'loadAnotherAmount' and method 'loadAnotherAmountPressed'");
    target.loadAnotherAmount = Utils.castView(view, R.id.loadAnotherAmount, "field 'loadAnotherAmount'", Button.class);
    loadAnotherAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.loadAnotherAmountPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReloadGiftCardActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAmount = null;
    target.cardName = null;
    target.preferredText = null;
    target.quickLoad = null;
    target.cardBalanceUpdatedAt = null;
    target.background = null;
    target.loadAnotherAmount = null;

    // Listeners are detached through the saved button views, because the activity's fields were
    // nulled above.
    quickLoadView.setOnClickListener(null);
    quickLoadView = null;
    loadAnotherAmountView.setOnClickListener(null);
    loadAnotherAmountView = null;
  }
}
