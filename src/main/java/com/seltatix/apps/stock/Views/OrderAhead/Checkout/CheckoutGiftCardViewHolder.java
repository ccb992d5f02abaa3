/*
 * Checkout variant of the gift card row holder; it passes false for the parent's flag and redraws
 * the row with the amount applied.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardView;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardViewHolder;

public class CheckoutGiftCardViewHolder extends GiftCardViewHolder {

    public CheckoutGiftCardViewHolder(Activity activity, View itemView) {
        super(activity, false, itemView);

    }

    /**
     * itemView is cast to GiftCardView, so this holder only works when built with such a view.
     */
    public void invalidate(StoreValueCard giftCard, double amountUsed, boolean resetAmount) {
        ((GiftCardView) itemView).update(giftCard, amountUsed, resetAmount);
    }
}
