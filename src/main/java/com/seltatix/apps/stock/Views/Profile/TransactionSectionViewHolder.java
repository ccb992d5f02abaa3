/*
 * Holds a section header row whose root view is itself the title text view; invalidate sets the
 * title each time the holder is bound.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class TransactionSectionViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;

    public TransactionSectionViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView;
    }

    public void invalidate(String sectionTitle) {
        titleView.setText(sectionTitle);
    }
}
