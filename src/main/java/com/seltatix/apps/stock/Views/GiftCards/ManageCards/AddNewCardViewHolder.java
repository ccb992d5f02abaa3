/*
 * Makes a whole item view a tap target that asks the hosting ManageCardsActivity to offer ways to
 * add a card; the activity reference is kept only when the host is of that type.
 */
package com.seltatix.apps.stock.Views.GiftCards.ManageCards;

import android.app.Activity;
import android.view.View;

public class AddNewCardViewHolder implements View.OnClickListener {
    ManageCardsActivity manageCardsActivity;

    public AddNewCardViewHolder(Activity activity, View itemView) {
        itemView.setOnClickListener(this);
        if (activity instanceof ManageCardsActivity) {
            manageCardsActivity = (ManageCardsActivity) activity;
        }
    }

    @Override
    public void onClick(View v) {
        manageCardsActivity.showUpBottomSheet();
    }
}
