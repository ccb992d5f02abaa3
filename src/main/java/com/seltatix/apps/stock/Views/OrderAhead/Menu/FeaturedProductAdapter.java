/*
 * Binds a list of featured products into RecyclerView rows, one row per product, each inflated
 * from row_featured_product_item and filled by FeaturedProductRowItemViewHolder. A null or empty
 * list gives zero rows. The list is read in place, so changes made to it show only after the
 * adapter is notified.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders.FeaturedProductRowItemViewHolder;

import java.util.List;

public class FeaturedProductAdapter extends RecyclerView.Adapter
{
    Activity activity;
    List<Product> products;

    public FeaturedProductAdapter (Activity activity, List<Product> products)
    {
        this.activity = activity;
        this.products = products;
    }

    /**
     * A null list counts as empty, so neither the item count nor binding ever dereferences it.
     */
    private boolean hasProducts()
    {
        return products != null && products.size() > 0;
    }

    @Override public int getItemCount()
    {
        return hasProducts() ? products.size() : 0;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Holders of any other type are left untouched, and position indexes straight into
        // products.
        if (viewHolder instanceof FeaturedProductRowItemViewHolder && hasProducts())
            ((FeaturedProductRowItemViewHolder)viewHolder).invalidate(products.get(position));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_featured_product_item, viewGroup, false);
        return new FeaturedProductRowItemViewHolder(activity, v);
    }
}
