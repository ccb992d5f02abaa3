/*
 * Row that forwards its tap, with the tapped view, to the activity's own onClick.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EnterAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    OrderDeliveryActivity activity;

    public EnterAddressViewHolder(OrderDeliveryActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        activity.onClick(view);
    }
}
