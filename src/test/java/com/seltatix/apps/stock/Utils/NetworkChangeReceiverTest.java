/*
 * Sends a connectivity-change broadcast while the test backend reports maintenance, and expects
 * MaintenanceActivity to be the next activity started, so a reconnect re-checks the maintenance
 * flag.
 */
package com.seltatix.apps.stock.Utils;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.Views.Welcome.MaintenanceActivity;
import com.seltatix.backend.Backend;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NetworkChangeReceiverTest extends AppTestCase {

    @Test
    public void reconnectingChecksTheKillSwitch() throws Exception {
        Backend.setMaintenance(true);
        // The finally block turns maintenance off again even when the assertion fails, so later
        // tests do not start in maintenance.
        try {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertEquals(MaintenanceActivity.class.getName(), nextStarted(null).getComponent().getClassName());
        } finally {
            Backend.setMaintenance(false);
        }
    }
}
