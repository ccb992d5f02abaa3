/*
 * Checks that a signed-in user can open Edit Profile from the dashboard drawer, change first name
 * and phone, and save. Saving closes the screen and stores the new values in the backend, which
 * the test reads back as original, not cached, data.
 */
package com.seltatix.apps.stock.Views.Profile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountSettingsActivityTest extends ScreenTestCase {

    @Test
    public void profileEditedFromTheDrawerIsSavedInTheBackend() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.openDrawer();
        tapText(dashboard, "Edit Profile");
        AccountSettingsActivity settings = next(dashboard, AccountSettingsActivity.class);

        ((EditText) settings.findViewById(R.id.firstName)).setText("Alex");
        ((EditText) settings.findViewById(R.id.phoneNumber)).setText("3125550199");
        tapText(settings, "Save");
        // Waiting for the screen to close ensures the save has finished before the backend is
        // read.
        waitUntil("the screen to close", settings::isFinishing);

        // Read with OriginalData, so the values come from the backend rather than from what the
        // screen kept locally.
        User saved = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        assertEquals("Alex", saved.getFirstName());
        assertEquals("3125550199", saved.getContactNumber());
    }
}
