package com.seltatix.apps.stock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.LocationTestCase;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ManageAddressesActivityTest extends LocationTestCase {

    @Test
    public void theAddressOfADeliveryOrderIsListedAndCanBeDeleted() throws Exception {
        signUp("tacos-42");
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        placeOrder("1002", 7, new DeliveryAddress(0L, "Apt 2", "3500 N Clark St", "Chicago", "60657", "3125550147", "Ring twice"));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((DrawerLayout) dashboard.findViewById(R.id.material_drawer_layout)).openDrawer(GravityCompat.START, false);
        await(() -> withText(dashboard.findViewById(R.id.material_drawer_layout), "Manage Addresses") != null);

        tapRow(dashboard.findViewById(R.id.material_drawer_layout), "Manage Addresses");
        ManageAddressesActivity addresses = next(dashboard, ManageAddressesActivity.class);
        await(() -> withText(addresses.findViewById(R.id.recyclerView), "3500 N Clark St") != null);
        assertEquals("[Ring twice]", texts(addresses.findViewById(R.id.recyclerView), R.id.deliveryInstruction).toString());

        shadowOf(addresses).clickMenuItem(R.id.edit);
        tap(addresses.findViewById(R.id.delete));
        await(() -> withText(addresses.findViewById(R.id.recyclerView), "3500 N Clark St") == null);
        assertTrue(UserService.sharedInstance().getDeliveryAddresses().isEmpty());
    }
}
