/*
 * Attaches the activity's views to its fields and wires two click handlers: the contact button
 * calls onClick and the transfer button calls transferNowPressed. The views stay bound until
 * unbind clears every field and listener.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class TransferGiftCardActivity_ViewBinding implements Unbinder {
  private TransferGiftCardActivity target;

  private View viewSelectFromContact;

  private View viewTransferNow;

  @UiThread
  public TransferGiftCardActivity_ViewBinding(TransferGiftCardActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferGiftCardActivity_ViewBinding(final TransferGiftCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails at bind time rather than at first use.
    target.cardAmount = Utils.findRequiredViewAsType(source, R.id.cardAmount, "field 'cardAmount'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.cardName, "field 'cardName'", TextView.class);
    target.recipientEmailOrNumber = Utils.findRequiredViewAsType(source, R.id.recipientEmailOrNumber, "field 'recipientEmailOrNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.selectFromContact, "field 'selectFromContact' and method 'onClick'");
    target.selectFromContact = Utils.castView(view, R.id.selectFromContact, "field 'selectFromContact'", Button.class);
    viewSelectFromContact = view;
    // The debouncing listener suppresses repeated clicks that arrive in quick succession, so rapid
    // taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.cardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'cardImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.transferNow, "method 'transferNowPressed'");
    viewTransferNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.transferNowPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferGiftCardActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardAmount = null;
    target.cardName = null;
    target.recipientEmailOrNumber = null;
    target.selectFromContact = null;
    target.cardImage = null;

    viewSelectFromContact.setOnClickListener(null);
    viewSelectFromContact = null;
    viewTransferNow.setOnClickListener(null);
    viewTransferNow = null;
  }
}
