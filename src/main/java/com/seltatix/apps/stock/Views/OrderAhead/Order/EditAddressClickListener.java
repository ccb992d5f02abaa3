/*
 * Edit button of the address-error dialog: it closes the dialog, opens
 * SearchDeliveryAddressActivity with the current delivery address, then finishes the timing
 * screen, so the user continues from address search.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.content.DialogInterface;

import com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery.SearchDeliveryAddressActivity;

class EditAddressClickListener implements DialogInterface.OnClickListener {
    final DeliveryAddressErrorHandler handler;

    EditAddressClickListener(DeliveryAddressErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SearchDeliveryAddressActivity.show(handler.alertActivity, handler.timingActivity.getDeliveryAddress(), true);
        handler.timingActivity.finish();
    }
}
