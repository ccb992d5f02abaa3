/*
 * Wraps an item view as a RecyclerView row holder without binding any of its child views.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AddItemViewHolder extends RecyclerView.ViewHolder {

    public AddItemViewHolder(Activity activity, View itemView) {
        super(itemView);
    }
}
