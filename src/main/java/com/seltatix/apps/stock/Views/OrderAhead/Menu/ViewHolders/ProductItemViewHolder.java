/*
 * A text-only product row. It shows the trimmed product name and opens the product screen when its
 * detail view is tapped, not the whole row. The screen is opened with true from the cross-sell
 * screen and with null elsewhere, as the product card does.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.stock.Views.OrderAhead.crosssell.CrossSellActivity;

public class ProductItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;
    TextView productNameText;

    Product product;

    public ProductItemViewHolder(Activity activity, View rowItem) {
        super(rowItem);
        bindViews(rowItem);
        this.activity = activity;
    }

    private void bindViews(View rowItem) {
        productNameText = rowItem.findViewById(R.id.productName);
        rowItem.findViewById(R.id.productDetail).setOnClickListener(this);
    }

    /**
     * A null name leaves the previous binding's text in place on this recycled row. A name of "
     * Soup " is shown as "Soup".
     */
    public void invalidate(Product product) {
        this.product = product;
        String productName = product.getProductName();
        if (productName != null) {
            productNameText.setText(productName.trim());
        }
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof CrossSellActivity) {
            ProductActivity.show(activity, product, true);
        } else {
            ProductActivity.show(activity, product, null);
        }
    }
}
