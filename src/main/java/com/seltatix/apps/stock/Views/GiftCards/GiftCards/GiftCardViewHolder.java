/*
 * Holder for one GiftCardView row: invalidate binds a card, and a tap opens the transfer or the
 * reload screen for that card, depending on the mode fixed at construction.
 */
package com.seltatix.apps.stock.Views.GiftCards.GiftCards;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.Views.GiftCards.Reload.ReloadGiftCardActivity;
import com.seltatix.apps.stock.Views.GiftCards.TransferCard.TransferGiftCardActivity;

public class GiftCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected StoreValueCard storeValueCard;
    protected TextView cardName;
    Activity activity;
    boolean isTransferring;

    public GiftCardViewHolder(Activity activity, boolean isTransferring, View itemView) {
        super(itemView);
        this.activity = activity;
        this.isTransferring = isTransferring;
        itemView.setOnClickListener(this);
    }

    public void invalidate(StoreValueCard storeValueCard) {
        this.storeValueCard = storeValueCard;
        // The item view must be a GiftCardView, or the cast throws.
        GiftCardView cardView = (GiftCardView) this.itemView;
        cardView.update(storeValueCard);
    }

    @Override
    public void onClick(View v) {
        // Taps after the activity is finishing do nothing; the card passed on is the last one
        // bound, null for the loyalty row.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isTransferring) {
            TransferGiftCardActivity.show(activity, storeValueCard);
        }
        else {
            ReloadGiftCardActivity.show(activity, storeValueCard, false);
        }

    }


}
