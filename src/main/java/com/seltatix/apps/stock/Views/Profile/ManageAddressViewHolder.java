/*
 * Shows one saved delivery address: the street, a city and zip line built from a string resource,
 * optional delivery instructions, and a delete icon. Views are looked up once in the constructor.
 * invalidate runs on every bind and sets every view's text or visibility, so a recycled row never
 * keeps the previous address's state.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.apps.stock.R;

public class ManageAddressViewHolder extends RecyclerView.ViewHolder {

    TextView addressStreetView;
    TextView addressDescriptionView;
    TextView deliveryInstructionView;
    ImageView deleteView;
    Activity activity;

    public ManageAddressViewHolder(Activity activity, View itemView) {
        super(itemView);

        this.activity = activity;
        addressStreetView = itemView.findViewById(R.id.addrStreet);
        addressDescriptionView = itemView.findViewById(R.id.addrDescription);
        deliveryInstructionView = itemView.findViewById(R.id.deliveryInstruction);
        deleteView = itemView.findViewById(R.id.delete);

    }

    public void invalidate(DeliveryAddress deliveryAddress, boolean isDeletable) {
        // The format resource receives the city as its first argument and the zip code as its
        // second.
        String addressFormat = activity.getString(R.string.manageAddressFormat);

        String addressDesc = String.format(addressFormat, deliveryAddress.getCity(),
                deliveryAddress.getZipCode());

        addressStreetView.setText(deliveryAddress.getStreetAddress());
        addressDescriptionView.setText(addressDesc);

        // getSpecialInstructions must not be null here. An empty value hides the view with GONE,
        // so it takes no space instead of leaving a blank line.
        if(deliveryAddress.getSpecialInstructions().isEmpty() == false) {
            deliveryInstructionView.setText(deliveryAddress.getSpecialInstructions());
            deliveryInstructionView.setVisibility(View.VISIBLE);
        } else {
            deliveryInstructionView.setVisibility(View.GONE);
        }

        // isDeletable is the adapter's action-mode flag, so delete icons appear only while the
        // edit mode is active.
        deleteView.setVisibility(isDeletable ? View.VISIBLE : View.GONE);
    }
}
