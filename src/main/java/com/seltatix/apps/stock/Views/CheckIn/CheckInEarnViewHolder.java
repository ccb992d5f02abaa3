/*
 * Header row for the earn tab. Its two buttons open the receipt scan screen and the card
 * management screen. It also contains a card view bound once with no card.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Utils.TransitionManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.CheckIn.Scan.ScanReceiptActivity;
import com.seltatix.apps.stock.Views.GiftCards.ManageCards.ManageCardsActivity;

public class CheckInEarnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    Activity activity;

    public CheckInEarnViewHolder(final Activity activity, final View itemView) {
        super(itemView);
        this.activity = activity;
        itemView.findViewById(R.id.scanButton).setOnClickListener(this);
        itemView.findViewById(R.id.loadAndManage).setOnClickListener(this);
        View cardImageContianer = itemView.findViewById(R.id.cardImageContainer);
        // The nested holder is bound only here, with null, so it shows the default card and the
        // user's QR code. It is not kept in a field, so it is never rebound.
        CheckInCardViewHolder cardViewHolder = new CheckInCardViewHolder(cardImageContianer);
        cardViewHolder.invalidate(null);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id do nothing.
        switch (v.getId()) {
            case R.id.scanButton:
                TransitionManager.startActivity(activity, ScanReceiptActivity.class);
                break;
            case R.id.loadAndManage:
                TransitionManager.startActivity(activity, ManageCardsActivity.class);
                break;
        }
    }
}
