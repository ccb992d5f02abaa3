/*
 * Row holder for one contact detail: it shows the string and, when its row is tapped, hands that
 * text to the selection listener and then asks the owning bottom sheet to close.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

public class ContactDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    GiftCardTransferContactBottomSheet bottomSheet;
    ContactSelectionInterface selectionListener;
    TextView contactDetailText;

    public ContactDetailViewHolder(GiftCardTransferContactBottomSheet bottomSheet,
                                   ContactSelectionInterface listener,
                                   View itemView) {
        super(itemView);
        this.bottomSheet = bottomSheet;
        this.selectionListener = listener;
        this.contactDetailText = itemView.findViewById(R.id.contactDetail);
        itemView.setOnClickListener(this);
    }

    public void invalidate(String contactDetail) {
        contactDetailText.setText(contactDetail);
    }

    @Override
    public void onClick(View view) {
        // Reads back the displayed text rather than a stored value, so the selection is whatever
        // invalidate last set; the listener is told before the sheet is dismissed.
        String contact = contactDetailText.getText().toString();
        selectionListener.onContactSelected(contact);
        bottomSheet.dismissView();
    }
}
