/*
 * Binds the contact sheet's list, cancel button and heading into the fragment's fields and routes
 * cancel clicks to its onClick; unbind clears those fields and the listener. Each view is fetched
 * as a required view and, for the typed fields, cast to the declared class.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;

public class GiftCardTransferContactBottomSheet_ViewBinding implements Unbinder {
  private GiftCardTransferContactBottomSheet target;

  private View cancelView;

  @UiThread
  public GiftCardTransferContactBottomSheet_ViewBinding(GiftCardTransferContactBottomSheet target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The cancel view serves both as a field and as the click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", NomNomButton.class);
    cancelView = view;
    // Debounced so that rapid repeated taps collapse into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.transferHeading = Utils.findRequiredViewAsType(source, R.id.transferHeading, "field 'transferHeading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after the target reference
    // is nulled; a second call throws.
    GiftCardTransferContactBottomSheet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cancel = null;
    target.transferHeading = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
