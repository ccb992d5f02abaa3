/*
 * Shows one list of stores of a single type, nearby by default, in one section without a header.
 * When the list is empty, a single placeholder row built from row_no_store takes its place and is
 * given the current store type and the fragment's order type. setDataList swaps the list and the
 * type in place.
 */
package com.seltatix.apps.stock.Views.Store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.Constants;
import com.seltatix.apps.stock.Views.Store.ViewHolders.NoStoreViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.StoreItemViewHolder;

import java.util.List;

public class StoreHomeAdapter extends SectionRecyclerViewAdapter {
    private enum ViewType {
        StoreItemView(0),
        NoStoreItemView(1),
        CustomSectionHeaderItemView(2);

        public final int value;

        ViewType(int val) {
            value = val;
        }
    }

    private enum SectionType {
        Favorites(0),
        Recent(1),
        Nearby(2);

        public int value;

        SectionType(int val) {
            value = val;
        }
    }

    /**
     * Replaced wholesale by setDataList; the adapter keeps whatever list reference it is given.
     */
    private List<Store> stores;
    private BaseStoreFragment fragment;
    private Constants.StoreType storeType;

    public StoreHomeAdapter(BaseStoreFragment fragment, List<Store> stores) {
        super();
        this.fragment = fragment;
        this.stores = stores;
        // Stays nearby until setDataList supplies another type.
        this.storeType = Constants.StoreType.NearBy;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // Every row gets the same type, decided by the list size, so the list shows either all
        // stores or the single placeholder.
        return (stores.size() > 0 ? ViewType.StoreItemView.value : ViewType.NoStoreItemView.value);
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        // Headers are switched off by reporting the base class's no-header view type for every
        // section.
        return SectionRecyclerViewAdapter.SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        // An empty list gives one placeholder row; otherwise there is one row per store, so five
        // stores give five rows.
        return (stores.size() > 0 ? stores.size() : 1);
    }

    @Override
    protected String getTitleForSectionHeaderAtIndex(int sectionIndex) {
        if (sectionIndex == SectionType.Nearby.value) {
            return fragment.getString(R.string.storeTitleNearby);
        } else if (sectionIndex == SectionType.Favorites.value) {
            return fragment.getString(R.string.storeTitleFavorite);
        } else {
            return fragment.getString(R.string.storeTitleRecent);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        View view;

        RecyclerView.ViewHolder viewHolder;
        if (viewType == ViewType.StoreItemView.value) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_view, parent, false);
            // The holder keeps the storeType current at creation, and binding also passes the
            // current storeType to invalidate.
            viewHolder = new StoreItemViewHolder(fragment, fragment.getActivity(), view, this.storeType);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_store, parent, false);
            viewHolder = new NoStoreViewHolder(fragment.getActivity(), view);
        }

        return viewHolder;
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder holder, IndexPath indexPath) {
        int rowIndex = indexPath.rowIndex;

        if (stores.isEmpty() && holder instanceof NoStoreViewHolder) {
            ((NoStoreViewHolder)holder).invalidate(storeType, fragment.getOrderType());
        } else if (holder instanceof StoreItemViewHolder) {
            Store store = this.stores.get(rowIndex);
            ((StoreItemViewHolder)holder).invalidate(store, StoreHomeFragment.userLocation, this.storeType);
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder holder, int sectionIndex) {

    }

    /**
     * Only replaces the two fields; it does not call dataSetChanged or notify the adapter itself.
     */
    public void setDataList(List<Store> stores, Constants.StoreType storeType) {
        this.stores = stores;
        this.storeType = storeType;
    }
}
