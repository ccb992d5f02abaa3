/*
 * Completion step for sending the dispatch address. It always dismisses the loading dialog first.
 * On failure it shows the error message as the dialog title, with an Edit button
 * (EditAddressClickListener) and a Pickup button (PickupClickListener). On success it sets the
 * delivery mode in the background through SetDeliveryModeBlock, and then FinishActivityBlock
 * closes the screen. The listeners and blocks reach both activities through this handler's fields.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.NomNomUISDK.Views.NomNomTextView;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

class DeliveryAddressErrorHandler implements AsyncLoader.CompletionBlock {

    /**
     * Hosts the dialog, while timingActivity supplies strings and the order type;
     * OrderTimingActivity passes itself for both.
     */
    final Activity alertActivity;
    final OrderTimingActivity timingActivity;

    DeliveryAddressErrorHandler(OrderTimingActivity timingActivity, Activity alertActivity) {
        this.timingActivity = timingActivity;
        this.alertActivity = alertActivity;
    }


    @Override
    public void run(Exception ex) {
        LoadingDialog.dismiss();

        if (ex != null) {
            // No dialog is shown when the host is gone or finishing; the loading dialog has
            // already been dismissed by then.
            if (this.alertActivity == null || this.alertActivity.isFinishing()) {
                return;
            }

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.alertActivity);
            NomNomTextView titleView = (NomNomTextView) this.alertActivity.getLayoutInflater().inflate(R.layout.alert_title, null);
            alertBuilder.setCustomTitle(titleView);

            titleView.setText(ex.getMessage());

            alertBuilder.setPositiveButton(
                    this.timingActivity.getString(R.string.deliveryAddressEdit),
                    new EditAddressClickListener(this));

            alertBuilder.setNegativeButton(
                    this.timingActivity.getString(R.string.deliveryAddressPickup),
                    new PickupClickListener(this));

            alertBuilder.show();

            // Show error and provide options to:
            // 1. Edit address OR 2. Convert to Pickup
        } else {
            String orderType = this.timingActivity.getOrderType();
            // With a null, empty or Unknown order type nothing further runs, and the screen stays
            // open.
            if (orderType != null && !orderType.isEmpty() && !orderType.equals(DeliveryMode.Unknown.val)) {
                AsyncLoader.load(
                        new SetDeliveryModeBlock(this),
                        new FinishActivityBlock(this));
            }
        }
    }
}
