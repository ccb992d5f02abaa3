/*
 * Offers two ways to send a gift card, buying a new one or transferring an existing one, and each
 * is reachable from a button and from a surrounding layout. Buying starts
 * SelectGiftCardDesignActivity for a result under request code 234, and a successful result
 * carrying a "card" opens GiftCardPurchaseSuccessActivity. Transfer opens
 * SelectTransferCardActivity only when cached cards exist; otherwise an alert is shown.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomUISDK.Utils.NomNomAlertViewUtils;
import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Generic.BaseActivity;

import java.util.List;

import org.parceler.Parcels;

public class SendGiftCardActivity extends BaseActivity {

    @Override
    protected boolean showCrossButtonForBackNavigation() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without an Intent is dropped before the request code is checked.
        if (data == null)
            return;

        // Must equal the value used in buyCardPressed, or results from the design screen are
        // ignored.
        final int SELECT_GIFT_CARD_DESIGN_RESULT_CODE = 234;
        if (requestCode == SELECT_GIFT_CARD_DESIGN_RESULT_CODE && resultCode == RESULT_OK) {
            StoreValueCard card = Parcels.unwrap(data.getParcelableExtra("card"));
            GiftCardPurchaseSuccessActivity.show(this, card);
        }

    }

    @OnClick(R.id.buyNewCardBtn)
    void buyCardPressed() {
        final int SELECT_GIFT_CARD_DESIGN_RESULT_CODE = 234;

        TransitionManager.startActivityForResult(this, SelectGiftCardDesignActivity.class, null, SELECT_GIFT_CARD_DESIGN_RESULT_CODE);
    }

    @OnClick(R.id.butGiftCardLayout)
    void buyGiftCardLayout() {
        // Delegates so the layout and the button behave the same way.
        buyCardPressed();
    }

    @OnClick(R.id.transferExistingCardBtn)
    void transferExistingCardPressed() {

        if (hasExistingCards()) {
            TransitionManager.startActivity(this, SelectTransferCardActivity.class);
        } else {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.giftCardSendNoCards));
        }
    }

    @OnClick(R.id.transferLayout)
    void transferLayoutPressed() {
        transferExistingCardPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_gift_card_overview);
        ButterKnife.bind(this);
        setTitle(getString(R.string.giftCardSendTitle));
    }

    private boolean hasExistingCards() {
        try {
            // Reads the cached card list; any exception, a null list or an empty list counts as no
            // cards, which shows the alert instead.
            List<StoreValueCard> cards = StoreValueCardService.sharedInstance().fetchAllCards(DataOrigin.CachedData);
            return (cards != null && !cards.isEmpty());
        } catch (Exception ignore) {
        }

        return false;
    }

}
