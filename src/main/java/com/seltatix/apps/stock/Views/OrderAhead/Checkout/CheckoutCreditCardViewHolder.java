/*
 * Holds one recycler row whose item view is a CreditCardView, and passes a card, the
 * pre-authorisation total and the selection flag to it for redrawing.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.CreditCard;

public class CheckoutCreditCardViewHolder extends RecyclerView.ViewHolder {

    CreditCardView cardView;

    public CheckoutCreditCardViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if the adapter gives this holder any other kind of
        // view.
        this.cardView = (CreditCardView)itemView;
    }

    public void invalidate(CreditCard card, double preAuthTotal, boolean showSelectionOptions) {
        this.cardView.update(card, preAuthTotal, showSelectionOptions);
    }
}
