/*
 * A variant of the product card for featured items. It has square corners, takes clicks from its
 * inner card view, uses the large image key, hides the description, and sets an image description
 * built from the product name.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.R;

public class FeaturedProductRowItemViewHolder extends ProductCategoryViewHolder {
    View productImageView;
    public FeaturedProductRowItemViewHolder(Activity activity, View itemView) {
        super(activity, itemView);
        productImageView = itemView.findViewById(R.id.productImage);
        // Replaces the parent's 2 dp radius before any bind, because invalidate reads cornerRadius
        // when it builds the image transformation.
        cornerRadius = 0;
        itemView.findViewById(R.id.cardView).setOnClickListener(this);
    }

    @Override
    public void invalidate(Product product) {
        super.invalidate(product, activity.getString(R.string.productImagesHashLarge));
        productDescription.setVisibility(View.GONE);
        productImageView.setContentDescription(String.format(activity.getString(R.string.adaMenuGridImage), product.getProductName()));
    }
}
