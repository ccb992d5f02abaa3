/*
 * Fills a one-section list with the user's favorite orders, or with a single placeholder row when
 * there are none. The row count and the view type are both chosen from whether the list is empty,
 * so the holder created for a row always matches how it is bound. The list is the fragment's own
 * instance held by reference, so the fragment refreshes rows by refilling that list in place and
 * calling notifyDataSetChanged.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders.FavoriteOrderItemViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders.NoOrderViewHolder;

import java.util.List;

public class OrderFavoritesAdapter extends SectionRecyclerViewAdapter {
    private OrderFavoritesFragment fragment;
    /**
     * The same list object the fragment clears and refills; this adapter only reads it.
     */
    private List<FavoriteOrder> favorites;

    public OrderFavoritesAdapter(OrderFavoritesFragment fragment, List<FavoriteOrder> favorites) {
        this.fragment = fragment;
        this.favorites = favorites;
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        return Math.max(favorites.size(), 1);
    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        int row = indexPath.rowIndex;

        // The placeholder row is bound only when the list is empty and the holder is of the
        // matching type. Otherwise the row index maps straight into the list, so row 2 of 3 shows
        // favorites.get(2).
        if (favorites.isEmpty() && (viewHolder instanceof NoOrderViewHolder)) {
            NoOrderViewHolder holder = (NoOrderViewHolder)viewHolder;
            holder.invalidate(fragment.getString(R.string.orderNoFavorites));
        } else if (viewHolder instanceof FavoriteOrderItemViewHolder) {
            FavoriteOrderItemViewHolder holder = (FavoriteOrderItemViewHolder)viewHolder;
            holder.invalidate(favorites.get(row));
        }
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int sectionIndex) {
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == RowType.NoOrderItemView.value) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_order, parent, false);
            holder = new NoOrderViewHolder(fragment.getActivity(), row);
        } else {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_fav_order, parent, false);
            holder = new FavoriteOrderItemViewHolder(fragment, row);
        }
        return holder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        // An empty list gives type 1 (NoOrderItemView), which makes
        // createViewHolderForParentAndType build the placeholder holder. A non-empty list gives
        // type 0 for every row.
        return (favorites.size() > 0 ? RowType.OrderItemView : RowType.NoOrderItemView).value;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        return SRVNoSectionHeaderViewType;
    }

    /**
     * The int values are the view types handed to the recycler and compared again when holders are
     * created, so they must stay distinct.
     */
    private enum RowType {
        OrderItemView(0), NoOrderItemView(1);

        public final int value;

        RowType(int value) {
            this.value = value;
        }
    }
}
