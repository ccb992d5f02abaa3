/*
 * The callbacks a row raises: add a product (passing its row for the confirmation), or open the
 * product.
 */
package com.seltatix.apps.stock.Views.OrderAhead.crosssell;

import androidx.annotation.NonNull;

import com.seltatix.NomNomCoreSDK.Models.Product;

public interface CrossSellClickListener {
    void onAddToOrderClick(@NonNull Product product, CrossSellProductViewHolder holder);
    void onClickProduct(@NonNull Product product);
}
