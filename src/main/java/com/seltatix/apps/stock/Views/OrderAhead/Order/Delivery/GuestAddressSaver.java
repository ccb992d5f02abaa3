/*
 * Background step for the find-store action: it puts the entered address into the shared
 * Constants.guestDeliveryAddress, then queues GuestAddressSavedCallback on the UI thread, which
 * reads this object's activity and address fields to move on.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Utils.AsyncLoader;
import com.seltatix.apps.stock.Utils.Constants;

class GuestAddressSaver implements AsyncLoader.SyncBlock
{
    final SearchDeliveryAddressActivity activity;
    final DeliveryAddress address;

    GuestAddressSaver(SearchDeliveryAddressActivity parent, DeliveryAddress address)
    {
        activity = parent;
        this.address = address;
    }

    public void run() throws Exception
    {
        Constants.guestDeliveryAddress = address;
        AsyncLoader.loadOnUIThread(new GuestAddressSavedCallback(GuestAddressSaver.this));
    }
}
