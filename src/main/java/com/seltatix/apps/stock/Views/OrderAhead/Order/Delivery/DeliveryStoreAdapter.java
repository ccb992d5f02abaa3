/*
 * Feeds the activity's store list, already sorted by distance, to StoreView rows. Each row is
 * rendered against the same geocoded location with the NearBy store type. Taps are handled by
 * DeliveryStoreViewHolder.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;

import java.util.List;

public class DeliveryStoreAdapter extends RecyclerView.Adapter<DeliveryStoreViewHolder> {
    List<Store> stores;
    DeliverSelectStoreActivity activity;
    Location location;

    /**
     * The list is kept by reference, so it reflects the order the activity sorted it into.
     */
    public DeliveryStoreAdapter(@NonNull DeliverSelectStoreActivity activity, List<Store> stores, Location location) {
        this.stores = stores;
        this.activity = activity;
        this.location = location;
    }


    @Override
    public int getItemCount() {
        return stores.size();
    }

    @Override
    public void onBindViewHolder(DeliveryStoreViewHolder holder, int position) {
        Store store = stores.get(position);
        holder.invalidate(store, location, Constants.StoreType.NearBy);
    }

    @Override
    public DeliveryStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // DeliveryStoreViewHolder casts this layout's root to StoreView, so the layout's root must
        // be one.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
        DeliveryStoreViewHolder holder = new DeliveryStoreViewHolder(activity, v);
        return holder;
    }
}
