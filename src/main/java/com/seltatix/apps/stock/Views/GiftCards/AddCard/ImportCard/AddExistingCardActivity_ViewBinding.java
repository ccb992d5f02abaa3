/*
 * Connects AddExistingCardActivity's card-number field, security-code field and add button to
 * views under the given root, and sends add-button taps to onClick. unbind clears those fields and
 * the click listener, and may run only once.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard.ImportCard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.apps.stock.R;

public class AddExistingCardActivity_ViewBinding implements Unbinder {
  private AddExistingCardActivity target;

  private View addCardView;

  @UiThread
  public AddExistingCardActivity_ViewBinding(AddExistingCardActivity target) {
    // The window's decor view serves as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExistingCardActivity_ViewBinding(final AddExistingCardActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the view or the view has a different type.
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", EditText.class);
    target.securityCode = Utils.findRequiredViewAsType(source, R.id.securityCode, "field 'securityCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addCard, "field 'addCard' and method 'onClick'");
    target.addCard = Utils.castView(view, R.id.addCard, "field 'addCard'", Button.class);
    addCardView = view;
    // Debouncing stops rapid repeat taps from calling onClick several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExistingCardActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.securityCode = null;
    target.addCard = null;

    // Clearing the listener means the view no longer holds a reference to the activity.
    addCardView.setOnClickListener(null);
    addCardView = null;
  }
}
