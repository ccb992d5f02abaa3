/*
 * Adapts a list of stores to RecyclerView rows, each inflated from store_view and drawn by a
 * StoreItemViewHolder in Search mode. The list is held by reference, so owners change its contents
 * and then call a notify method.
 */
package com.seltatix.apps.stock.Views.Store.StoreSearch;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.stock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.List;

public class StoreListSearchAdapter extends RecyclerView.Adapter {

    protected BaseStoreFragment context;
    protected List<Store> storesData;

    public StoreListSearchAdapter(BaseStoreFragment context, List<Store> storesData) {

        this.context = context;
        this.storesData = storesData;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return (storesData != null) ? storesData.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The shared user location is read again on every bind, so rebinding after a location
        // change updates any location-dependent display.
        Location userLocation = StoreHomeFragment.userLocation;
        ((StoreItemViewHolder) holder).invalidate(storesData.get(position), userLocation);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);

        // Each holder gets the owning fragment, that fragment's activity and the Search store
        // type.
        return new StoreItemViewHolder(context, context.getActivity(), view, Constants.StoreType.Search);
    }

}
