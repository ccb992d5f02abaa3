/*
 * Final step after SetDeliveryModeBlock: ends the timing screen with RESULT_OK through
 * finishActivity, whether or not ex is null.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;

class FinishActivityBlock implements AsyncLoader.CompletionBlock {

    final DeliveryAddressErrorHandler handler;

    FinishActivityBlock(DeliveryAddressErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run(Exception ex) {
        handler.timingActivity.finishActivity();
    }
}
