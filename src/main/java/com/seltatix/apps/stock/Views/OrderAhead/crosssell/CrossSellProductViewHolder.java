/*
 * Shows one suggested product as a card with its name, price and calorie text, and an image. Name
 * and image taps open the product, and the add button reports back with this holder so the
 * activity can call animateConfirmation once the add succeeds. invalidate runs on every bind and
 * resets the confirmation overlay first, because recycled rows may still hold an earlier product's
 * animation state.
 */
package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.squareup.picasso.Picasso;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomUISDK.Views.NomNomImageView;
import com.seltatix.apps.stock.NomNomApplication;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;

public class CrossSellProductViewHolder extends RecyclerView.ViewHolder {

    /**
     * The product bound by the most recent invalidate.
     */
    protected Product product;

    protected TextView productName, productDescription;

    protected NomNomImageView productImage;
    protected Button addProductButton;
    protected ConstraintLayout animationContainer;
    protected LottieAnimationView checkAnimationView;

    public CrossSellProductViewHolder(@NonNull View itemView) {
        super(itemView);
        productImage = itemView.findViewById(R.id.productImage);
        productName = itemView.findViewById(R.id.productName);
        productDescription = itemView.findViewById(R.id.productDescription);
        addProductButton = itemView.findViewById(R.id.addProductButton);
        animationContainer = itemView.findViewById(R.id.animationContainer);
        checkAnimationView = itemView.findViewById(R.id.checkAnimationView);
    }

    private void notifyAddToOrder(CrossSellClickListener clickListener, Product product, View view) {
        clickListener.onAddToOrderClick(product, this);
    }

    /**
     * The overlay starts 200 pixels below its resting place and slides up over 500 ms. The check
     * animation starts from frame 0 only after the slide ends.
     */
    public void animateConfirmation() {
        animationContainer.setTranslationY(200);
        animationContainer.setVisibility(View.VISIBLE);
        checkAnimationView.setFrame(0);
        animationContainer.animate().translationY(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                checkAnimationView.playAnimation();
            }
        });
    }

    /**
     * Cancels any running slide or check animation and hides the overlay, so a recycled row never
     * shows another product's confirmation.
     */
    public void invalidate(Product product, CrossSellClickListener clickListener) {
        this.product = product;

        animationContainer.animate().cancel();
        checkAnimationView.cancelAnimation();
        checkAnimationView.setFrame(0);
        animationContainer.setTranslationY(0);
        animationContainer.setVisibility(View.GONE);

        productName.setText(product.getProductName());

        // Set visible on every bind, so a recycled row always shows the price line.
        productDescription.setVisibility(View.VISIBLE);

        CharSequence productPrice = NomNomUtils.formatCostAndCalories(itemView.getContext(), product.cost, product.baseCalories, product.maxCalories, product.caloriesSeparator);

        productDescription.setText(productPrice);

        productImage.setContentDescription(String.format(itemView.getContext().getString(R.string.adaMenuGridImage), product.getProductName()));
        String imageSizeKey = itemView.getContext().getString(R.string.productListImageHash);
        String imageUrl = null;
        // Uses the image for the size key from resources when the hash has it, otherwise the entry
        // under productImagesHash, and product.imageUrl only when the hash is null or empty. The
        // placeholder is shown while loading and on error.
        if (product.imagesHash != null && !product.imagesHash.isEmpty()) {
            if (product.imagesHash.containsKey(imageSizeKey)) {
                imageUrl = product.imagesHash.get(imageSizeKey);
            } else {
                imageUrl = product.imagesHash.get(itemView.getContext().getString(R.string.productImagesHash));
            }
        } else {
            imageUrl = product.imageUrl;
        }

        Picasso.with(NomNomApplication.getAppContext()).load(imageUrl).placeholder(R.drawable.product_placeholder_thumb).error(R.drawable.product_placeholder_thumb).into(productImage);

        // The name and the image share one listener, so a tap on either opens the same product.
        View.OnClickListener  clickProduct = v->{
            clickListener.onClickProduct(product);
        };

        productName.setOnClickListener(clickProduct);
        productImage.setOnClickListener(clickProduct);

        addProductButton.setOnClickListener(v -> notifyAddToOrder(clickListener, product, v));
    }

}
