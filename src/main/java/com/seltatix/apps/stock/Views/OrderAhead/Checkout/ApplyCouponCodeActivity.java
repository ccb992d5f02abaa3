/*
 * Screen where the user types a coupon code and applies it to the checkout basket. The activity is
 * its own TextWatcher and keeps the apply button enabled only while the field holds text. Tapping
 * apply runs CheckoutService.applyCoupon through AsyncLoader while a loading dialog is shown. On
 * success it stores the code in a RESULT_OK intent and goes back to the previous screen; on
 * failure it shows an error alert.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Utils.FontsManager;
import com.seltatix.NomNomUISDK.Views.NomNomButton;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;
import com.seltatix.apps.stock.Views.Generic.CustomTextInputLayout;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

public class ApplyCouponCodeActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.promoCode)
    MaterialEditText promoCode;
    @BindView(R.id.applyPromoCodeButton)
    NomNomButton applyPromoCodeButton;
    @BindView(R.id.promoCodeLabel)
    CustomTextInputLayout promoCodeLabel;
    @BindView(R.id.validationAlert)
    LinearLayout validationAlert;

    private void addPromoCodeWatcher() {
        promoCode.addTextChangedListener(this);
    }

    private boolean isPromoCodeEntered() {
        return !promoCode.getText().toString().isEmpty();
    }

    /**
     * Sets both enabled and activated, so the button's look follows the same flag as whether it
     * can be clicked.
     */
    private void setApplyButtonEnabled(boolean enable) {
        applyPromoCodeButton.setEnabled(enable);
        applyPromoCodeButton.setActivated(enable);
    }

    private void applyLabelFont() {
        promoCodeLabel.setCollapsedTypeface(FontsManager.getInstance().getFont(this, getString(R.string.fontAppMedium)));
    }

    private void updateApplyButtonState() {
        setApplyButtonEnabled(isPromoCodeEntered());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, so clearing the field disables the button again.
        updateApplyButtonState();
    }

    @OnClick(R.id.applyPromoCodeButton)
    public void applyPromoButton() {
        final String couponCode = promoCode.getText().toString();
        // The click handler checks for an empty code again: an empty code shows validationAlert
        // and sends no request.
        if (couponCode != null && !couponCode.isEmpty()){
            validationAlert.setVisibility(View.GONE);
            CheckoutService.sharedInstance().getBasket();

            LoadingDialog.show(this, getString(R.string.applyingCouponCode));
            AsyncLoader.load(new AsyncLoader.SyncBlock() {
                @Override
                public void run() throws Exception {
                    if (!couponCode.isEmpty()) {
                        CheckoutService.sharedInstance().applyCoupon(couponCode);
                    }
                    // The result intent carries the code under the enterCouponCodeKey string. It
                    // is set only after applyCoupon returns without throwing, so a failed coupon
                    // produces no RESULT_OK result.
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(getString(R.string.enterCouponCodeKey), couponCode);
                    setResult(Activity.RESULT_OK, returnIntent);
                }
            }, new AsyncLoader.CompletionBlock() {
                @Override
                public void run(Exception e) {
                    // The dialog is dismissed on both paths. On success onBackPressed closes the
                    // screen, and the caller receives the result set in the background block.
                    LoadingDialog.dismiss();
                    if (e != null) {
                        NomNomUtils.showErrorAlert(ApplyCouponCodeActivity.this, e);
                    } else {
                        ApplyCouponCodeActivity.this.onBackPressed();
                    }
                }
            });
        }
        else{
            validationAlert.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A zero enter animation with exit_to_right slides this screen out to the right when it
        // closes.
        overridePendingTransition(0, R.anim.exit_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_promo_code);
        // Views must be bound before any helper below touches them, because the fields are null
        // until this call.
        ButterKnife.bind(this);
        setTitle(getString(R.string.applyCouponCodeTitle));
        applyLabelFont();
        // Sets the initial state before the watcher is attached, so the button starts disabled
        // while the field is empty.
        updateApplyButtonState();
        addPromoCodeWatcher();
    }
}
