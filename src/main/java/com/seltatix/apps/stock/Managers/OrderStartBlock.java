/*
 * Work step for product links without a basket. It picks and applies a store through the manager,
 * then asks OrderStarter to open a new order there, passing the warning and confirmation texts;
 * the outcome arrives in OrderStartResultCallback. With no store, NoStoreCompletion is posted to
 * the UI thread instead.
 */
package com.seltatix.apps.stock.Managers;

import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.OrderStarter;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.R;

import java.util.List;

class OrderStartBlock implements AsyncLoader.SyncBlock {
    final DeepLinkManager manager;
    /**
     * Product ids from the link, passed on unchanged to openProductsInBasket once an order has
     * started.
     */
    final List productIds;

    OrderStartBlock(DeepLinkManager deepLinkManager, List productIds) {
        this.manager = deepLinkManager;
        this.productIds = productIds;
    }

    @Override
    public void run() throws Exception {

        Store store = manager.selectStoreForOrder();

        if (store == null) {
            AsyncLoader.loadOnUIThread(new NoStoreCompletion(this));
            return;
        }
        OrderStartResultCallback callback = new OrderStartResultCallback(this);
        OrderStarter.newOrder(manager.dashboardActivity, store, callback, false, manager.dashboardActivity.getString(R.string.basketOrderAlreadyWarningText), manager.dashboardActivity.getString(R.string.basketStartNewOrderTitle), manager.dashboardActivity.getString(R.string.basketStartNewOrderText), manager.dashboardActivity.getString(R.string.basketDontDeleteOrderText));
    }
}
