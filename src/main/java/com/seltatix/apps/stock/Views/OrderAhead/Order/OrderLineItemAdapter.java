/*
 * Shows a list of LineItemModel entries in a RecyclerView. Each row is inflated from
 * row_order_line_item and filled by a LineItemViewHolder.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.LineItemModel;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.LineItemViewHolder;

import java.util.List;

public class OrderLineItemAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied, so the item count follows the caller's list once the adapter
     * is notified of changes.
     */
    private List<LineItemModel> lineItems;

    public OrderLineItemAdapter(List<LineItemModel> lineItems) {
        this.lineItems = lineItems;
    }

    @Override
    public int getItemCount() {
        return lineItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // invalidate receives the row's model and null as its second argument.
        if (holder instanceof LineItemViewHolder) {
            ((LineItemViewHolder) holder).invalidate(lineItems.get(position), null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored because there is one row layout; attachToRoot is false so the
        // RecyclerView adds the row itself.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_line_item, parent, false);
        LineItemViewHolder lineItemViewHolder = new LineItemViewHolder(rowView);

        return lineItemViewHolder;
    }
}
