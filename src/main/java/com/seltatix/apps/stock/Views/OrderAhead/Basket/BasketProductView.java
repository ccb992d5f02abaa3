/*
 * Displays one basket product row: the name with quantity, the chosen options, a delete icon shown
 * only in edit mode, and a rounded product image. update looks up the menu Product for the basket
 * product's id in the map from ProductMenuService and picks an image URL from it. The child views
 * are found once in onFinishInflate, so update works only on a view inflated from a layout that
 * contains those ids.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.apps.stock.R;

import java.util.Map;

public class BasketProductView extends RelativeLayout {
    /**
     * These child views stay null until onFinishInflate runs.
     */
    TextView nameText;
    TextView optionsText;
    ImageView imageView;
    ImageView deleteButton;

    /**
     * The basket product and menu product last shown; update overwrites both, and the setters only
     * store them without redrawing.
     */
    BasketProduct basketProduct;
    Product product;

    public BasketProduct getBasketProduct() {
        return basketProduct;
    }

    public Product getProduct() {
        return product;
    }

    public BasketProductView(Context context) {
        super(context);
    }

    public BasketProductView(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public BasketProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Looks up the children after inflation, when they first exist in the hierarchy.
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.productImage);
        nameText = (TextView) findViewById(R.id.productName);
        optionsText = (TextView) findViewById(R.id.productOptions);
        deleteButton = (ImageView)findViewById(R.id.delete);
    }

    public void setBasketProduct(BasketProduct basketProduct) {
        this.basketProduct = basketProduct;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Fills every child from the basket product and the current menu map; editMode only decides
     * whether the delete icon is visible.
     */
    public void update(BasketProduct basketProduct, boolean editMode) {
        Transformation transformation;
        this.basketProduct = basketProduct;
        Map<Long, Product> hash = ProductMenuService.sharedInstance().getProductsMap();
        product = hash.get(basketProduct.productId);
        // A productId missing from the current menu map still shows the basket product, with the
        // placeholder image.

        nameText.setText(basketProduct.getProductNameWithQuantity());
        String optionsTextString = basketProduct.commaSeparatedChoices();
        // A null or empty options string hides the options line entirely, so the row takes no
        // space for it.
        if ((optionsTextString == null) || optionsTextString.isEmpty()) {
            optionsText.setVisibility(GONE);
        }
        else {
            optionsText.setVisibility(VISIBLE);
            optionsText.setText(optionsTextString);
        }
        if (editMode) {
            deleteButton.setVisibility(VISIBLE);
        }
        else {
            deleteButton.setVisibility(GONE);
        }

        // The URL stays null when the product is absent from the menu map, which makes Picasso
        // show the placeholder.
        String url = null;
        if (product != null) {
            if ((product.imagesHash != null) && !product.imagesHash.isEmpty()) {
                // The list image key is preferred; if the hash lacks it, the other images-hash key
                // is tried. If neither key is present, get returns null and the placeholder shows.
                // imageUrl is used only when the hash is null or empty.
                if (product.imagesHash.containsKey(getContext().getString(R.string.productListImageHash)))
                    url = product.imagesHash.get(getContext().getString(R.string.productListImageHash));
                else
                    url = product.imagesHash.get(getContext().getString(R.string.productImagesHash));

            }
            else {
                url = product.imageUrl;
            }
        }

        // Corners are rounded by 2dp, with oval off so the image keeps its rectangular shape.
        transformation = new RoundedTransformationBuilder()
                .cornerRadiusDp(2)
                .oval(false)
                .build();

        // Picasso shows the placeholder while loading, and also when the URL is null; the same
        // drawable is used if loading fails.
        Picasso.with(getContext())
                .load(url)
                .placeholder(R.drawable.product_placeholder_thumb)
                .error(R.drawable.product_placeholder_thumb)
                .transform(transformation)
                .into(imageView);
    }
}
