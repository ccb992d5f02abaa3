/*
 * Basket helpers: find a product's line in a basket, detect catering items in the current basket,
 * and broadcast the continue-ordering notification with that catering flag as an extra.
 */
package com.seltatix.apps.stock.Utils;

import android.content.Context;
import android.content.Intent;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.apps.stock.R;

import timber.log.Timber;

public class BasketHelpers {
    public static final String ContinueOrderingCateringIntentExtra = "IntentExtra_OpenCateringCategory";

    /**
     * The broadcast goes through NomNomCore.context; the passed context is used only to read the
     * catering category name.
     */
    public static void continueOrdering(Context context) {
        Intent intent = new Intent(NomNomNotificationTypes.BasketContinueOrder.val);
        intent.putExtra(ContinueOrderingCateringIntentExtra, hasCateringProduct(context));
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, intent);
    }

    /**
     * Returns the first basket line whose productId equals the product's id by ==, or null when no
     * line matches.
     */
    public static BasketProduct getProductInBasket(Product product, Basket basket) {
        for (BasketProduct basketProduct : basket.products) {
            if (basketProduct.productId == product.productId) {
                return basketProduct;
            }
        }
        return null;
    }

    public static boolean hasCateringProduct(Context context) {
        Basket basket = CheckoutService.sharedInstance().getBasket();
        boolean hasCatering = false;
        // Checks every line without stopping early. Any exception while looking up a line's
        // product or category is logged, and that line counts as not catering.
        for (BasketProduct basketProduct : basket.products) {
            try {
                Product product = ProductMenuService.sharedInstance().getProductsMap().get(basketProduct.productId);
                // The category group name is compared with the catering category string, ignoring
                // case.
                if (ProductMenuService.sharedInstance().getProductCategory(basket.store, product).getGroupName()
                        .equalsIgnoreCase(context.getString(R.string.catering_category_name))) {
                    hasCatering = true;
                }
            } catch (Exception e) {
                Timber.e(e);
            }

        }
        return hasCatering;
    }
}
