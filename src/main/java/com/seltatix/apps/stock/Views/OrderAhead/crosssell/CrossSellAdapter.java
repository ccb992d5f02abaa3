/*
 * Turns the list of suggested products into one row per product. Every row uses the same layout
 * and view holder, and each row gets the shared click listener when it is bound.
 */
package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;

import java.util.List;

public class CrossSellAdapter extends RecyclerView.Adapter  {
    List<Product> products;
    CrossSellClickListener clickListener;

    public CrossSellAdapter(Activity activity, List<Product> products, CrossSellClickListener clickListener) {
        this.products=products;
        this.clickListener=clickListener;
    }

    /**
     * Safe when the list is null, so getItemCount returns 0 rows for a null or empty list.
     */
    private boolean hasProducts() {
        return products != null && products.size() > 0;
    }


    @Override
    public int getItemCount() {
        return hasProducts() ? products.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped for any other holder type and when the list is empty.
        if (holder instanceof CrossSellProductViewHolder && hasProducts()) {
            ((CrossSellProductViewHolder) holder).invalidate(products.get(position), clickListener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.row_cross_sell_product, parent, false);
        vh = new CrossSellProductViewHolder(view);
        return vh;
    }
}
