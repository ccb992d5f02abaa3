/*
 * Feeds the recent-orders list to a sectioned RecyclerView as one section with no header. The rows
 * are either one per recent order or, when the list is empty, a single placeholder row showing a
 * no-recents message. The row type comes from the list size, createViewHolderForParentAndType
 * inflates the matching layout, and binding fills the holder from the list. The list is the
 * fragment's own instance, held by reference, so the fragment changes its contents and then
 * notifies this adapter.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.IndexPath;
import com.seltatix.NomNomUISDK.Views.SectionRecyclerView.SectionRecyclerViewAdapter;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders.NoOrderViewHolder;
import com.seltatix.apps.stock.Views.OrderAhead.Order.ViewHolders.RecentOrderItemViewHolder;

import java.util.List;

public class OrderRecentsAdapter extends SectionRecyclerViewAdapter {
    /**
     * Codes returned as view types and compared again when holders are created; any code other
     * than NoOrderItemView's 1 gets a recent-order holder.
     */
    private enum RowType {
        OrderItemView(0),
        NoOrderItemView(1);

        public final int value;

        RowType(final int newValue) {
            value = newValue;
        }
    }

    private OrderRecentsFragment fragment;
    private List<RecentOrder> recentOrders;

    public OrderRecentsAdapter(OrderRecentsFragment fragment, List<RecentOrder> recentOrders) {
        this.fragment = fragment;
        this.recentOrders = recentOrders;
    }

    @Override
    protected void bindViewHolderForCustomSectionHeaderAtIndex(RecyclerView.ViewHolder viewHolder, int sectionIndex) {

    }

    @Override
    protected void bindViewHolderForRowAtIndexPath(RecyclerView.ViewHolder viewHolder, IndexPath indexPath) {
        int section = indexPath.sectionIndex;
        int row = indexPath.rowIndex;
        // This empty check must agree with getNumberOfRowsInSectionAtIndex, which reports one row
        // for an empty list; that row 0 gets the message, because calling get on an empty list
        // would throw.
        if (recentOrders.isEmpty() && viewHolder instanceof NoOrderViewHolder) {
            ((NoOrderViewHolder) viewHolder).invalidate(fragment.getString(R.string.orderNoRecents));
        } else if (viewHolder instanceof RecentOrderItemViewHolder) {
            RecentOrder recentOrder = recentOrders.get(row);
            ((RecentOrderItemViewHolder) viewHolder).invalidate(recentOrder);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolderForParentAndType(ViewGroup parent, int type) {
        RecyclerView.ViewHolder viewHolder;
        if (type == RowType.NoOrderItemView.value) {
            View viewNoOrder = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_no_order, parent, false);
            viewHolder = new NoOrderViewHolder(fragment.getActivity(), viewNoOrder);
        } else {
            View viewRecentOrder = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent_order, parent, false);
            viewHolder = new RecentOrderItemViewHolder(fragment, viewRecentOrder);
        }
        return viewHolder;
    }

    @Override
    protected int getItemViewTypeForRowAtIndexPath(IndexPath indexPath) {
        // Every row shares one type: with 3 orders, each of the 3 rows is type 0; with 0 orders,
        // the single row is type 1.
        RowType rowType = recentOrders.size() > 0 ? RowType.OrderItemView : RowType.NoOrderItemView;
        return rowType.value;
    }

    @Override
    protected int getItemViewTypeForSectionHeaderAtIndex(int sectionIndex) {
        return SRVNoSectionHeaderViewType;
    }

    @Override
    protected int getNumberOfRowsInSectionAtIndex(int sectionIndex) {
        // Never zero, so the placeholder row exists when there are no orders.
        return Math.max(recentOrders.size(), 1);
    }

    @Override
    protected int getNumberOfSections() {
        return 1;
    }
}
