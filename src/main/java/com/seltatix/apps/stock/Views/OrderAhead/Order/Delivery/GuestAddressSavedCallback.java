/*
 * Runs on the UI thread once a guest address is stored: it closes the loading dialog, opens
 * DeliverSelectStoreActivity with the saver's activity and address and the flag true, then
 * finishes that activity.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Views.LoadingDialog.LoadingDialog;

class GuestAddressSavedCallback implements AsyncLoader.CompletionBlock
{
    final GuestAddressSaver saver;

    GuestAddressSavedCallback(GuestAddressSaver parent)
    {
        saver = parent;
    }

    public void run(Exception e)
    {
        LoadingDialog.dismiss();

        DeliverSelectStoreActivity.show(saver.activity, saver.address, true);
        saver.activity.finish();
    }
}
