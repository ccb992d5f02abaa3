/*
 * Holds a section header row and sets its title from the adapter's section title; the adapter uses
 * it for every section with a non-empty title.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class ContactSectionHeaderViewHolder extends RecyclerView.ViewHolder {

    TextView titleText;

    public ContactSectionHeaderViewHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.contactType);
    }

    public void invalidate(String title) {
        titleText.setText(title);
    }
}
