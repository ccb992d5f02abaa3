/*
 * Row holder for the add-payment entry in a RecyclerView. It finds the addCardText view in the row
 * and shows the caller's button text there once, when the holder is built.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;

public class AddPaymentViewHolder extends RecyclerView.ViewHolder {

    public AddPaymentViewHolder(Activity activity, View itemView, String buttonText) {
        super(itemView);
        NomNomTextView addCardTextView = (NomNomTextView) itemView.findViewById(R.id.addCardText);
        addCardTextView.setText(buttonText);
    }
}
