/*
 * Wraps a BasketProductView as a RecyclerView row holder and forwards each bind to the view's
 * update, passing the basket product and the edit-mode flag.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;

public class BasketProductViewHolder extends RecyclerView.ViewHolder {
    BasketProductView productView;

    public BasketProductViewHolder(Activity activity, View v) {
        super(v);
        // The cast requires the inflated layout's root view to be a BasketProductView, or
        // construction throws ClassCastException.
        productView = (BasketProductView)v;
    }

    /**
     * Redraws the wrapped view; the view itself resolves the product image and the delete button's
     * visibility.
     */
    public void invalidate(BasketProduct basketProduct, boolean editMode) {
        Product product = ProductMenuService.sharedInstance().getProductsMap().get(basketProduct.productId);
        productView.update(basketProduct, editMode);
    }
}
