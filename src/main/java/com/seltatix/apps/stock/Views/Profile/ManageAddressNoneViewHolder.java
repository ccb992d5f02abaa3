/*
 * Empty-state row for the address list, shown when there are no saved addresses. Its
 * start-new-order button sets a static delivery-start flag and then opens the start-order tab in
 * the given activity.
 */
package com.seltatix.apps.stock.Views.Profile;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

public class ManageAddressNoneViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;

    public ManageAddressNoneViewHolder(Activity activity, View itemView) {
        super(itemView);

        // Only the startNewOrderButton listens for clicks; taps elsewhere on the row do nothing.
        View addOrderBtn = itemView.findViewById(R.id.startNewOrderButton);
        addOrderBtn.setOnClickListener(this);
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        NomNomUtils.isDeliveryOrderStart = true;
        NomNomUtils.showStartOrderTab(activity);
    }

    /**
     * Has nothing to bind, since the row shows fixed content.
     */
    public void invalidate() {

    }
}
