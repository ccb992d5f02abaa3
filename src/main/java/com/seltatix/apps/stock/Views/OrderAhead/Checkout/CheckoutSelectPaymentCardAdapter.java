/*
 * Gift-card list adapter for the payment selection screen: it shows the user's cards under one
 * given header and builds row holders that report taps to the selection listener.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardViewHolder;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardsAdapter;
import com.seltatix.apps.stock.Views.GiftCards.MergeCards.CardSelectedInterface;

import java.util.List;

public class CheckoutSelectPaymentCardAdapter extends GiftCardsAdapter {

    String headerText;
    private final CardSelectedInterface cardSelectedListener;

    public CheckoutSelectPaymentCardAdapter(final Activity context, final CardSelectedInterface cardSelectedListener, final List<StoreValueCard> storeValueCards, String header) {
        super(context, storeValueCards);
        this.cardSelectedListener = cardSelectedListener;
        this.headerText = header;
    }

    @Override
    protected void addUserCards() {
        // Only the user's cards are added, all under the header passed in.
        addCards(this.storeValueCards, headerText);
    }

    @Override
    protected GiftCardViewHolder getViewHolder(View view) {
        return new CheckoutSelectPaymentCardViewHolder(context, cardSelectedListener, view);
    }

    @Override
    public void notifyDataSetChanged() {
        super.updateGiftCardsData();
        super.addUserCardsView();
    }
}
