/*
 * Screen shown after a gift card purchase, carrying the purchased card in its launch bundle. show
 * wraps the card with Parceler under the key "card", and getCard unwraps it from the bundle that
 * TransitionManager hands back. The transfer button forwards that card to the transfer screen and
 * closes this one, while the done button simply navigates back.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import org.parceler.Parcels;

public class GiftCardPurchaseSuccessActivity extends BaseActivity {

    private StoreValueCard getCard() {
        return (StoreValueCard) Parcels.unwrap(TransitionManager.getBundle(this).getParcelable("card"));
    }

    public static void show(Activity activity, StoreValueCard card) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("card", Parcels.wrap(card));
        TransitionManager.startActivity(activity, GiftCardPurchaseSuccessActivity.class, bundle);
    }

    @OnClick(R.id.doneBtn)
    void donePressed() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_gift_card_purchase_success);
        ButterKnife.bind(this);
        setTitle(getString(R.string.giftCardSendTitle));
    }

    @OnClick(R.id.transferCardBtn)
    void transferNowPressed() {
        TransferGiftCardActivity.show(this, getCard());
        // Finishing removes this screen from the back stack, so backing out of the transfer screen
        // does not return here.
        finish();
    }

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }
}
