/*
 * Connects ConfirmationDialog's views to its fields and its okay button to okayBtnClick, and can
 * undo that wiring once. The constructor looks up each view under the given root and fails if a
 * view is missing or has the wrong type. unbind clears the fields and the listener, and a second
 * unbind throws.
 */
package com.seltatix.apps.stock.Views.Dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class ConfirmationDialog_ViewBinding implements Unbinder {
  private ConfirmationDialog target;

  private View okayButtonView;

  @UiThread
  public ConfirmationDialog_ViewBinding(ConfirmationDialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationDialog_ViewBinding(final ConfirmationDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.okayButton, "field 'okayButton' and method 'okayBtnClick'");
    target.okayButton = Utils.castView(view, R.id.okayButton, "field 'okayButton'", Button.class);
    // Kept so that unbind can still detach the listener after the target's field is cleared.
    okayButtonView = view;
    // The debouncing listener drops repeated clicks in quick succession, so a double tap does not
    // run okayBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okayBtnClick();
      }
    });
    target.confirmationText = Utils.findRequiredViewAsType(source, R.id.confirmationText, "field 'confirmationText'", NomNomTextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmationDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.okayButton = null;
    target.confirmationText = null;
    target.logo = null;

    // The listener is removed through the saved view because target.okayButton was already nulled
    // above.
    okayButtonView.setOnClickListener(null);
    okayButtonView = null;
  }
}
