/*
 * Row holder for a store that can deliver. It renders the store through StoreView in the Dispatch
 * mode. A tap marks the row's radio button and opens order timing with that store, the activity's
 * delivery address and its updating flag. It then closes the store-selection screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.stock.Views.Store.StoreView;

public class DeliveryStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    DeliverSelectStoreActivity activity;
    private Store store;

    public DeliveryStoreViewHolder(DeliverSelectStoreActivity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        this.setupView(itemView);
    }


    /**
     * The item view is cast to StoreView; the row and its radio button share one click handler.
     */
    private void setupView(View view) {

        view.setOnClickListener(this);
        StoreView storeView = (StoreView) view;
        storeView.radioSelection.setOnClickListener(this);
        storeView.setShowStoreDetails(true);
    }

    public void invalidate(Store store, Location yourLocation, Constants.StoreType storeType) {
        this.store = store;
        StoreView storeView = (StoreView) itemView;
        // The mode comes from the activity's static constant, so rows always render Dispatch
        // hours.
        storeView.update(store, yourLocation, storeType, DeliverSelectStoreActivity.deliverMode, true);
    }

    @Override
    public void onClick(View view) {
        ((StoreView) itemView).radioSelection.setChecked(true);
        // Uses the store from the latest invalidate; closing the activity afterwards removes it
        // from the back stack once timing opens.
        OrderTimingActivity.show(activity, store, activity.getDeliveryAddress(), activity.isUpdatingOrder());
        activity.finish();
    }
}
