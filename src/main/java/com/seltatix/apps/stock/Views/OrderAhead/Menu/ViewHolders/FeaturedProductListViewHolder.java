/*
 * Holds a horizontal carousel of featured products inside a row of an outer list. The inner
 * adapter and its product list are fixed at construction. invalidate only tells that adapter to
 * redraw everything; it never supplies new products.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomUISDK.Utils.HorizontalSpaceItemDecoration;
import com.seltatix.NomNomUISDK.Utils.NomNomUIUtils;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.FeaturedProductAdapter;

import java.util.List;

public class FeaturedProductListViewHolder extends RecyclerView.ViewHolder {
    FeaturedProductAdapter featuredAdapter;

    public FeaturedProductListViewHolder(Activity activity, View itemView, List<Product> featuredProducts) {
        super(itemView);
        featuredAdapter = new FeaturedProductAdapter(activity, featuredProducts);
        RecyclerView recyclerView = itemView.findViewById(R.id.featuredItemRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(featuredAdapter);

        // Spacing is built from 5 dp and 0 dp converted to pixels. It is added once here, in the
        // constructor, so rebinding the row does not stack extra decorations.
        HorizontalSpaceItemDecoration decoration = new HorizontalSpaceItemDecoration(NomNomUIUtils.dpToPx(5), NomNomUIUtils.dpToPx(0));
        recyclerView.addItemDecoration(decoration);
    }

    public void invalidate() {
        featuredAdapter.notifyDataSetChanged();
    }
}
