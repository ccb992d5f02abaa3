/*
 * Reuses the card management screen to choose an existing card to transfer: it tells the base
 * class a transfer is in progress, drops the options menu, sets its own title, and on a successful
 * result shows GiftCardPurchaseSuccessActivity for the returned card.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.content.Intent;
import android.view.Menu;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity;

import org.parceler.Parcels;

public class SelectTransferCardActivity extends ManageCardsActivity {

    @Override
    protected boolean isTransferringCard() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without calling the base method or inflating anything, so the menu stays
        // empty.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null)
            return;

        if (resultCode == RESULT_OK) {
            StoreValueCard card = Parcels.unwrap(data.getParcelableExtra("card"));
            GiftCardPurchaseSuccessActivity.show(this, card);
        }

    }

    @Override
    protected void setUpRecyclerView() {
        super.setUpRecyclerView();
        setTitle(getString(R.string.giftCardSelectTitle));
    }
}
