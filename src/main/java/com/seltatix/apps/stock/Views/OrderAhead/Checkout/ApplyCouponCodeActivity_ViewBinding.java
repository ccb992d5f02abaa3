/*
 * ButterKnife view binding for ApplyCouponCodeActivity. It looks up the activity's four views by
 * id, assigns them to its fields, and routes clicks on the apply button to applyPromoButton.
 * unbind reverses this and may be called only once.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;

public class ApplyCouponCodeActivity_ViewBinding implements Unbinder {
  private ApplyCouponCodeActivity target;

  private View applyPromoCodeButtonView;

  @UiThread
  public ApplyCouponCodeActivity_ViewBinding(ApplyCouponCodeActivity target) {
    // Binding from an activity searches its whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCouponCodeActivity_ViewBinding(final ApplyCouponCodeActivity target, View source) {
    this.target = target;

    View view;
    target.promoCode = Utils.findRequiredViewAsType(source, R.id.promoCode, "field 'promoCode'", MaterialEditText.class);
    // Looked up as a plain View first, so the same reference can be kept for detaching the click
    // listener in unbind.
    view = Utils.findRequiredView(source, R.id.applyPromoCodeButton, "field 'applyPromoCodeButton' and method 'applyPromoButton'");
    target.applyPromoCodeButton = Utils.castView(view, R.id.applyPromoCodeButton, "field 'applyPromoCodeButton'", NomNomButton.class);
    applyPromoCodeButtonView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread has
    // posted again, so a fast double tap calls applyPromoButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.applyPromoButton();
      }
    });
    target.promoCodeLabel = Utils.findRequiredViewAsType(source, R.id.promoCodeLabel, "field 'promoCodeLabel'", CustomTextInputLayout.class);
    target.validationAlert = Utils.findRequiredViewAsType(source, R.id.validationAlert, "field 'validationAlert'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyCouponCodeActivity target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoCode = null;
    target.applyPromoCodeButton = null;
    target.promoCodeLabel = null;
    target.validationAlert = null;

    applyPromoCodeButtonView.setOnClickListener(null);
    applyPromoCodeButtonView = null;
  }
}
