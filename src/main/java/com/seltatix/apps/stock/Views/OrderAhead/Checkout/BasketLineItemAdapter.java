/*
 * RecyclerView adapter that shows a list of LineItemModel rows. It inflates row_checkout_line_item
 * for each row and passes every bound row its model and the shared click listener through
 * LineItemViewHolder.invalidate.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.R;

import java.util.List;

/**
 * Extends the raw Adapter type, so holders arrive as the base ViewHolder, and onBindViewHolder
 * casts them after an instanceof check.
 */
public class BasketLineItemAdapter extends RecyclerView.Adapter {

    public interface BasketLineItemClickListener {
        void onLineItemClicked(View v, LineItemModel lineItem);
    }

    private List<LineItemModel> lineItems;
    private BasketLineItemClickListener clickListener;

    public BasketLineItemAdapter(List<LineItemModel> lineItems, BasketLineItemClickListener clickListener) {
        this.lineItems = lineItems;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so changes to it appear only after the adapter is
        // notified.
        return lineItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof LineItemViewHolder) {
            LineItemViewHolder lineItemViewHolder = (LineItemViewHolder) holder;
            LineItemModel model = lineItems.get(index);
            lineItemViewHolder.invalidate(model, clickListener);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = inflater.inflate(R.layout.row_checkout_line_item, viewGroup, false);
        return new LineItemViewHolder(v);
    }


}
