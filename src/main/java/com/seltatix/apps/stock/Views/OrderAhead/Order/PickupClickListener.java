/*
 * Pickup button of the address-error dialog: it closes the dialog, then switchToPickup sets Pickup
 * mode and finishes the timing screen, or shows the error.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.content.DialogInterface;

class PickupClickListener implements DialogInterface.OnClickListener {
    final DeliveryAddressErrorHandler handler;

    PickupClickListener(DeliveryAddressErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        handler.timingActivity.switchToPickup();
    }
}
