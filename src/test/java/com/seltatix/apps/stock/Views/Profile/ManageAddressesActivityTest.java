/*
 * Drives the saved-address screen end to end through inherited helpers. A delivery order puts an
 * address on the account, and the dashboard's side drawer leads to the screen, which must list the
 * address. Deleting it in edit mode must then clear it from both the list and the user service.
 */
package com.seltatix.apps.stock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.LocationTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManageAddressesActivityTest extends LocationTestCase {

    @Test
    public void theAddressOfADeliveryOrderIsListedAndCanBeDeleted() throws Exception {
        signIn();
        // Placing an order with a delivery address is the only step here that gives the account an
        // address before the screen opens.
        placeOrder("1002", 7, new DeliveryAddress(0L, "Apt 2", "3500 N Clark St", "Chicago", "60657", "3125550147", "Ring twice"));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((DrawerLayout) dashboard.findViewById(R.id.material_drawer_layout)).openDrawer(GravityCompat.START, false);
        tapText(dashboard, "Manage Addresses");
        ManageAddressesActivity addresses = next(dashboard, ManageAddressesActivity.class);
        // The list fills in the background, so the test waits for the row; texts then collects
        // every row's instruction, so exactly one row is expected.
        waitUntil("the address listed", () -> findText(addresses.findViewById(R.id.recyclerView), "3500 N Clark St") != null);
        assertEquals("[Ring twice]", texts(addresses.findViewById(R.id.recyclerView), R.id.deliveryInstruction).toString());

        // The menu's edit item is pressed first, and only then is the delete view tapped.
        shadowOf(addresses).clickMenuItem(R.id.edit);
        tap(addresses.findViewById(R.id.delete));
        waitUntil("the address gone", () -> findText(addresses.findViewById(R.id.recyclerView), "3500 N Clark St") == null);
        // Checking the service as well as the list means a row that is merely hidden would not
        // pass.
        assertTrue(UserService.sharedInstance().getDeliveryAddresses().isEmpty());
    }
}
