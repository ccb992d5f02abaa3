/*
 * Empty-state row for a transaction list: the constructor finds the message view, and invalidate
 * fills it with the empty-history string.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class NoTransactionViewHolder extends RecyclerView.ViewHolder {

    TextView messageView;

    public NoTransactionViewHolder(View itemView) {
        super(itemView);

        messageView = itemView.findViewById(R.id.noTransactionMessage);
    }

    public void invalidate() {
        // Resources come from the item view, so the holder needs no activity reference.
        String message = itemView.getResources().getString(R.string.transactionHistoryEmpty);
        messageView.setText(message);
    }
}
