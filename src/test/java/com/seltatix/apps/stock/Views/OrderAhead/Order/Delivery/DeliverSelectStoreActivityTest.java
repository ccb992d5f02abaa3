/*
 * Starts the store selection screen with a delivery address that no store serves. It checks the
 * alert's message and its Switch to Pickup button, then confirms that choosing it closes the
 * screen.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order.Delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.Views.LocationTestCase;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DeliverSelectStoreActivityTest extends LocationTestCase {

    @Test
    public void anAddressNoStoreDeliversToOffersPickupInstead() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        // The address goes in as a Parceler-wrapped extra under "deliveryAddress".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeliverSelectStoreActivity.class)
                .putExtra("deliveryAddress", Parcels.wrap(new DeliveryAddress(0L, "", "1 Main St", "Springfield", "62701", "2175550100", "")));
        DeliverSelectStoreActivity stores = Robolectric.buildActivity(DeliverSelectStoreActivity.class, intent).setup().get();
        // The alert is checked for showing as well as for its type, since the latest dialog may be
        // one already dismissed.
        waitUntil("the alert", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No store delivers to this address", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Switch to Pickup", alert.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        // Answering Switch to Pickup finishes the store screen.
        assertTrue(stores.isFinishing());
    }
}
