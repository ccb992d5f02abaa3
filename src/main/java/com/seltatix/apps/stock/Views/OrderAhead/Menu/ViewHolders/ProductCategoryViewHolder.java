/*
 * The base product card used in product lists. It binds a name, a rounded product image and an
 * optional menu-label badge, and opens the product screen on tap. The one-argument invalidate uses
 * the list image key. Subclasses call the two-argument form with a different key and may change
 * cornerRadius or the description. onClick passes on the product that invalidate stored, so a tap
 * before the first bind has no product.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Menu.ViewHolders;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.stock.Views.OrderAhead.crosssell.CrossSellActivity;

import java.util.Map;

public class ProductCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected Activity activity;
    protected Product product;
    protected RoundedImageView productImage;
    protected TextView productName;
    protected TextView productDescription;
    protected ImageView labelImage;
    /**
     * Corner radius in dp for the image transformation; 2 by default, and read again on each bind.
     */
    protected int cornerRadius;

    public ProductCategoryViewHolder(Activity activity, View itemView) {
        super(itemView);
        this.activity = activity;
        productImage = itemView.findViewById(R.id.productImage);
        productName = itemView.findViewById(R.id.productName);
        productDescription =  itemView.findViewById(R.id.productDescription);
        labelImage = itemView.findViewById(R.id.labelImage);
        itemView.setOnClickListener(this);
        cornerRadius = 2;
    }

    public void invalidate(Product product) {
        String productImageHashKey = activity.getString(R.string.productListImageHash);
        invalidate(product, productImageHashKey);
    }

    /**
     * From the cross-sell screen, the product screen is opened with true as the third argument;
     * from anywhere else, with null.
     */
    @Override
    public void onClick(View v) {
        if (activity instanceof CrossSellActivity) {
            ProductActivity.show(activity, product, true);
        } else {
            ProductActivity.show(activity, product, null);
        }
    }

    /**
     * Chooses the image: with no image map, the plain imageUrl; if the map has the requested key,
     * that entry; otherwise the entry stored under the default image key.
     */
    public void invalidate(Product product, String productImageHashKey) {
        this.product = product;
        productName.setText(product.getProductName());
        productDescription.setVisibility(View.GONE);

        String imageURL;

        if (product.imagesHash == null || product.imagesHash.isEmpty()) {
            imageURL = product.imageUrl;
        } else if (product.imagesHash.containsKey(productImageHashKey)) {
            imageURL = product.imagesHash.get(productImageHashKey);
        } else {
            imageURL = product.imagesHash.get(activity.getString(R.string.productImagesHash));
        }

        // A new transformation is built on each bind so that the current cornerRadius applies. The
        // placeholder shows both while loading and when loading fails.
        Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(cornerRadius).oval(false).build();

        Picasso.with(NomNomApplication.getAppContext()).load(imageURL)
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(transformation)
                .into(productImage);

        if (product.menuLabelsHash != null && !product.menuLabelsHash.isEmpty()) {
            // Only the first label is shown
            for (String key : product.menuLabelsHash.keySet()) {
                Map<String, String> mobileAppImage = product.menuLabelsHash.get(key);
                String labelImageURL = mobileAppImage.get("mobile-app");
                Picasso.with(NomNomApplication.getAppContext()).load(labelImageURL).into(labelImage);
                labelImage.setContentDescription(key);

                break;
            }
        } else {
            // Cancelling the pending load and clearing the image matter because holders are
            // recycled. Without this, a label from a previously bound product could still appear
            // on this one.
            Picasso.with(NomNomApplication.getAppContext()).cancelRequest(labelImage);
            labelImage.setImageDrawable(null);
            labelImage.setContentDescription(null);
        }
    }
}
