/*
 * Supplies search-result rows that use FavoriteStoreItemViewHolder, so tapping a store returns it
 * as the chosen favorite. The two overrides must change together, because onBindViewHolder casts
 * to the holder type that onCreateViewHolder builds.
 */
package com.seltatix.apps.stock.Views.FavoriteStore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreSearch.StoreListSearchAdapter;

import java.util.List;

public class FavoriteStoreListSearchAdapter extends StoreListSearchAdapter {

    public FavoriteStoreListSearchAdapter(BaseStoreFragment context, List<Store> storesData) {
        super(context, storesData);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds only because onCreateViewHolder always creates this type.
        FavoriteStoreItemViewHolder viewHolder = (FavoriteStoreItemViewHolder) holder;
        // position must index an existing entry in storesData, and null is passed as the second
        // argument.
        viewHolder.invalidate(storesData.get(position), null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View storeCell = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
        // The fragment's activity is the one that receives the result and finishes when a row is
        // clicked.
        return new FavoriteStoreItemViewHolder(context, context.getActivity(), storeCell, Constants.StoreType.Search);
    }
}
