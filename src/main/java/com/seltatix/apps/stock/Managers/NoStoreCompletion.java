/*
 * Runs on the UI thread when OrderStartBlock finds no store: it closes the loading dialog from
 * startOrderWithProducts and shows the store-not-available alert that offers a new order.
 */
package com.seltatix.apps.stock.Managers;

import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

class NoStoreCompletion implements AsyncLoader.CompletionBlock {
    final OrderStartBlock orderStartBlock;

    NoStoreCompletion(OrderStartBlock orderStartBlock) {
        this.orderStartBlock = orderStartBlock;
    }

    @Override
    public void run(Exception exception) {
        LoadingDialog.dismiss();
        orderStartBlock.manager.showStoreUnavailableAlert(false);
    }
}
