/*
 * Binds one store row, backed by a StoreView, and routes its taps. A tap on the radio button marks
 * the store as the fragment's selection and redraws the list; any other tap logs a store view and
 * opens the detail screen. The owning fragment supplies the delivery mode, the current selection
 * and whether selection mode is on. When an adapter is given, it is told to refresh, so each row
 * recomputes its checked state in invalidate.
 */
package com.seltatix.apps.stock.Views.Store.ViewHolders;

import android.app.Activity;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.BaseStoreFragment;
import com.seltatix.apps.stock.Views.Store.StoreDetail.StoreDetailFragment;
import com.seltatix.apps.stock.Views.Store.StoreView;

public class StoreItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Replaced on each invalidate call and read by onClick.
     */
    protected Store store;
    protected BaseStoreFragment fragment;
    protected Activity activity;
    Constants.StoreType storeType;
    RecyclerView.Adapter adapter;
    boolean selectable;
    boolean showDetails;
    /**
     * Read from the fragment in bindView; stays Unknown when there is no fragment.
     */
    DeliveryMode deliveryMode = DeliveryMode.Unknown;

    public StoreItemViewHolder(BaseStoreFragment fragment, Activity activity, View itemView, boolean showDetails) {
        super(itemView);
        this.showDetails = showDetails;
        this.fragment = fragment;
        this.activity = activity;
        bindView(itemView);
    }

    public StoreItemViewHolder(BaseStoreFragment fragment, Activity activity, View itemView, Constants.StoreType storeType) {
        super(itemView);
        this.fragment = fragment;
        this.activity = activity;
        this.storeType = storeType;
        bindView(itemView);
    }

    /**
     * The delegated constructor binds while selectable is still false, so bindView runs again
     * after setting it; that second pass is what shows the radio control.
     */
    public StoreItemViewHolder(BaseStoreFragment fragment, Activity activity, RecyclerView.Adapter adapter, View itemView, boolean showDetails) {
        this(fragment, activity, itemView, showDetails);
        this.adapter = adapter;
        selectable = true;
        bindView(itemView);
    }

    private void bindView(View view) {
        view.setOnClickListener(this);
        // The item view must be a StoreView or this cast throws.
        StoreView storeView = (StoreView) view;
        storeView.setShowStoreDetails(showDetails);
        // The radio replaces the arrow only when all three conditions hold; otherwise the row
        // keeps its default look.
        if (fragment != null && fragment.isSelectingStore() && selectable) {
            storeView.radioSelection.setVisibility(View.VISIBLE);
            storeView.arrow.setVisibility(View.INVISIBLE);
            storeView.radioSelection.setOnClickListener(this);
        }
        deliveryMode = fragment != null ? fragment.getOrderType() : DeliveryMode.Unknown;
    }

    public void invalidate(Store store, Location currentLocation) {
        // Passes a null store type, which overwrites any type given to the constructor and so
        // skips the analytics call in onClick.
        invalidate(store, currentLocation, null);
    }

    public void invalidate(Store store, Location currentLocation, Constants.StoreType storeType) {
        this.store = store;

        StoreView storeView = (StoreView) this.itemView;
        storeView.update(store, currentLocation, storeType, deliveryMode);

        this.storeType = storeType;

        Store selectedStore = fragment != null ? fragment.selectedStore : null;
        // With no selection the radio keeps whatever checked state it had before. Otherwise the
        // match is by reference, so only the exact Store instance held as the selection is
        // checked.
        if (selectedStore != null) {
            if (selectedStore == store) {
                storeView.radioSelection.setChecked(true);
            } else {
                storeView.radioSelection.setChecked(false);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Radio taps need the adapter so every row redraws with the new selection.
        if (view.getId() == R.id.radioSelection && adapter != null) {
            fragment.selectedStore = store;
            adapter.notifyDataSetChanged();
        } else if (fragment != null) {
            if (storeType != null && store != null) {
                Analytics.getInstance().trackStoreView(storeType.toString(), store.getStoreId(), store.getName());
            }
            boolean selectingFav = (this.fragment instanceof BaseStoreFragment) && this.fragment.isSelectingFavorite();
            // Accessibility on the list is turned off before the detail screen opens. That screen
            // is hosted in the fragment's child manager, with the negated bottom-bar visibility as
            // its fourth argument.
            fragment.enableAccessibility(false);
            StoreDetailFragment.show(fragment.getChildFragmentManager(), store, deliveryMode, !fragment.isBottomBarVisible(), selectingFav);
        }
    }
}
