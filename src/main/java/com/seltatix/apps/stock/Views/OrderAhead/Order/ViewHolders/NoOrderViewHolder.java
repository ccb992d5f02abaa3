/*
 * Placeholder row for an empty order list. It binds the message text view and shows whatever
 * string invalidate receives. Both constructors do the same binding, and the first does not keep
 * its Activity argument.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class NoOrderViewHolder extends RecyclerView.ViewHolder {

    TextView messageView;

    public NoOrderViewHolder(Activity activity, View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View view) {
        messageView = view.findViewById(R.id.noOrderMessage);
        ImageView iconView = view.findViewById(R.id.noOrderIcon);
    }

    public void invalidate(String message) {
        messageView.setText(message);
    }

    public NoOrderViewHolder(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

}
