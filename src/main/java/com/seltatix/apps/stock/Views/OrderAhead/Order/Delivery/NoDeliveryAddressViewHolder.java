/*
 * Placeholder row for an empty address list, with no bound data. The two-argument constructor
 * ignores its activity argument.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class NoDeliveryAddressViewHolder extends RecyclerView.ViewHolder
 {

    public NoDeliveryAddressViewHolder(View itemView) {
        super(itemView);
    }

    public NoDeliveryAddressViewHolder(Activity activity, View itemView) {
        super(itemView);
    }
}
