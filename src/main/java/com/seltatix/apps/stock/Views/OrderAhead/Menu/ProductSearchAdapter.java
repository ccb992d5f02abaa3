/*
 * Shows search results as a header row with the products header string at position 0, followed by
 * one row per product, where position n shows product n - 1. It keeps the activity's list by
 * reference, so in-place changes to that list appear after notifyDataSetChanged.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.ProductItemViewHolder;
import com.seltatix.apps.stock.Views.Store.ViewHolders.SectionViewHolder;

import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter {

    Activity activity;
    List<Product> products;

    public ProductSearchAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public int getItemCount() {
        // A null list still shows the header, giving a count of 1; otherwise the header adds one,
        // so 3 products give 4 items.
        if (products == null) {
            return 1;
        }
        return products.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and type 1 marks a product row; onCreateViewHolder uses the same
        // two values.
        return (position == 0) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            ((SectionViewHolder) holder).invalidate(activity.getString(R.string.productsHeader));
        } else {
            // Subtracting 1 skips the header row, so position 1 shows the first product.
            Product product = products.get(position - 1);
            ProductItemViewHolder viewHolder = (ProductItemViewHolder) holder;
            viewHolder.invalidate(product);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_section, parent, false);
            return new SectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_name, parent, false);
            return new ProductItemViewHolder(activity, view);
        }
    }
}
