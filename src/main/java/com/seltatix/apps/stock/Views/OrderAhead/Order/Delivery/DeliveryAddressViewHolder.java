/*
 * Row for one saved delivery address: shows its text, its selection state in a radio button, and a
 * delete button whose visibility the adapter controls. Tapping the row or the radio button reports
 * the last bound address to the activity as the selection.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.apps.stock.R;

public class DeliveryAddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    OrderDeliveryActivity activity;
    DeliveryAddress address;

    TextView addressText;
    ImageView deleteButton;
    RadioButton radioButton;

    public DeliveryAddressViewHolder(OrderDeliveryActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.addressText = itemView.findViewById(R.id.addressText);
        this.deleteButton = itemView.findViewById(R.id.delete);
        this.radioButton = itemView.findViewById(R.id.checkView);
        itemView.setOnClickListener(this);
        // The radio button shares the row's handler, so both taps select the same address.
        this.radioButton.setOnClickListener(this);
    }

    /**
     * Must run before any click is handled, since onClick reports the address stored here.
     */
    public void invalidate(DeliveryAddress address, boolean actionEnabled, boolean selected) {
        this.address = address;
        this.addressText.setText(address.getCompleteAddress());
        this.deleteButton.setVisibility(actionEnabled ? View.VISIBLE : View.GONE);
        this.radioButton.setChecked(selected);
    }

    @Override
    public void onClick(View view) {
        // Passes the address from the latest bind; the radio state changes only on the next bind.
        activity.setSelectedDeliveryAddress(this.address);
    }
}
