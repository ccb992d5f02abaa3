/*
 * A card for one subcategory. It shows the subcategory's name and an image whose URL is built from
 * the category id, and opens that category's product list on tap. The adapter calls invalidate for
 * each bound row; invalidate also stores the category that onClick hands to the product list
 * screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Menu.ProductListActivity;

public class ProductSubCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    Activity activity;
    RoundedImageView productImage;
    TextView productName;
    TextView productDescription;
    ProductCategory category;
    /**
     * Radius in dp for the image's rounded corners, read on each bind.
     */
    int cornerRadius;

    public ProductSubCategoryViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        productImage = itemView.findViewById(R.id.productImage);
        productName = itemView.findViewById(R.id.productName);
        productDescription = itemView.findViewById(R.id.productDescription);
        itemView.setOnClickListener(this);
        cornerRadius = 2;
    }

    public void invalidate(ProductCategory category) {
        this.category = category;
        productName.setText(category.getName());
        productDescription.setVisibility(View.GONE);

        Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(cornerRadius).oval(false).build();

        // String.format fills %1$s with productCategoryId, so each subcategory gets its own image
        // path from the same template. The loading card shows while the image loads and if loading
        // fails.
        String STAGE_IMAGE = "%1$s";
        String IMAGE_URL = "https://s3.amazonaws.com/example-production/category-images/" + STAGE_IMAGE + "/subcategory-app@3x.jpg";

        Picasso.with(NomNomApplication.getAppContext()).load(String.format(IMAGE_URL, category.productCategoryId))
                .placeholder(R.drawable.card_loading)
                .error(R.drawable.card_loading)
                .transform(transformation)
                .into(productImage);
    }

    /**
     * Uses the category from the most recent bind.
     */
    @Override
    public void onClick(View v) {
        ProductListActivity.show(activity, category);
    }
}
