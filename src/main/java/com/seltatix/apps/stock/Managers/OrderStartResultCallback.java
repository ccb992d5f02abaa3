/*
 * Receives OrderStarter's result: a started order continues to the product search in the new
 * basket, while an order that did not start closes the loading dialog and shows the
 * product-unavailable alert.
 */
package com.seltatix.apps.stock.Managers;

import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

class OrderStartResultCallback implements OrderStarter.OrderStartCallback {
    final OrderStartBlock orderStartBlock;

    OrderStartResultCallback(OrderStartBlock orderStartBlock) {
        this.orderStartBlock = orderStartBlock;
    }

    @Override
    public void onOrderStartCallback(boolean started) {
        if (started) {
            orderStartBlock.manager.openProductsInBasket(orderStartBlock.productIds);
        } else {
            LoadingDialog.dismiss();
            orderStartBlock.manager.showStoreUnavailableAlert(true);
        }
    }
}
