/*
 * Section header row whose item view is itself the TextView; invalidate writes the title straight
 * into it.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class OrderSectionViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    public OrderSectionViewHolder(View itemView) {
        super(itemView);
        // The cast throws ClassCastException if the inflated item view is not a TextView.
        titleView = (TextView)itemView;
    }

    public void invalidate(String title) {
        titleView.setText(title);
    }
}
