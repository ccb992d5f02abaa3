/*
 * Gift-card row that adds a tinted check mark and turns row taps into selection toggles. Whether
 * the check shows is decided on every invalidate by asking the selection listener, so the row
 * keeps no selection state of its own.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.GiftCards.GiftCards.GiftCardViewHolder;
import com.seltatix.apps.stock.Views.GiftCards.MergeCards.CardSelectedInterface;

public class CheckoutSelectPaymentCardViewHolder extends GiftCardViewHolder  {

    ImageView checkImage;
    CardSelectedInterface selectionListener;

    public CheckoutSelectPaymentCardViewHolder(Activity context, final CardSelectedInterface selectionListener, final View itemView) {
        super(context, false,itemView);
        this.selectionListener = selectionListener;
        setUpView(itemView);
    }

    /**
     * Called from the constructor after the listener is set; tints the check with the primary
     * colour and starts it visible until invalidate decides.
     */
    protected void setUpView(View itemView){
        checkImage = itemView.findViewById(R.id.check);
        checkImage.setColorFilter(ContextCompat.getColor(NomNomApplication.getAppContext(), R.color.colorPrimary));
        checkImage.setVisibility(View.VISIBLE);
    }
    @Override
    public void invalidate(StoreValueCard storeValueCard) {
        super.invalidate(storeValueCard);
        if (selectionListener.isCardSelected(storeValueCard)) {
            checkImage.setVisibility(View.VISIBLE);
        } else {
            checkImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the card this row currently shows, held in the parent holder's field; the
        // listener toggles it and redraws the list.
        selectionListener.cardSelected(storeValueCard);
    }
}
