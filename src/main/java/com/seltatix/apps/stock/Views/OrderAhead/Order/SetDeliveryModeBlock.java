/*
 * Background step that runs after the dispatch address succeeds: it parses the timing screen's
 * order type with DeliveryMode.fromString, sets it as the checkout delivery mode, then tracks the
 * raw string. A thrown exception reaches FinishActivityBlock as ex.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Analytics.Analytics;

class SetDeliveryModeBlock implements AsyncLoader.SyncBlock {

    final DeliveryAddressErrorHandler handler;

    SetDeliveryModeBlock(DeliveryAddressErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() throws Exception {
        CheckoutService.sharedInstance().setDeliveryMode(DeliveryMode.fromString(handler.timingActivity.getOrderType()));
        Analytics.getInstance().trackOrderTypeSelection(handler.timingActivity.getOrderType());
    }
}
