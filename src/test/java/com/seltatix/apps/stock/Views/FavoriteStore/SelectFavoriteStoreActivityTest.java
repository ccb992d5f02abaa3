/*
 * Robolectric test that picks a favourite store from account settings at a set device location. It
 * saves the settings and then reads the user back from the backend to check the stored favourite.
 */
package com.seltatix.apps.stock.Views.FavoriteStore;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.LocationTestCase;
import com.seltatix.apps.stock.Views.Profile.AccountSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SelectFavoriteStoreActivityTest extends LocationTestCase {

    @Test
    public void theStorePickedInAccountSettingsBecomesTheFavourite() throws Exception {
        signIn();
        // Putting the device at these coordinates makes the picker's nearby search run from a
        // known point, so the Lakeview row can be expected.
        standAt(41.9400, -87.6530);
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();

        tap(settings.findViewById(R.id.changeFavoriteStore));
        SelectFavoriteStoreActivity picker = next(settings, SelectFavoriteStoreActivity.class);
        waitUntil("the stores nearby", () -> findText(picker.findViewById(R.id.searchContainer), "Lakeview") != null);
        tapText(picker, "Lakeview");
        // The picker must set result code 2345 when a store is chosen. returnResult then hands
        // that result to the settings screen before saving.
        assertEquals(2345, shadowOf(picker).getResultCode());
        returnResult(settings, picker);
        tap(settings.findViewById(R.id.saveButton));
        waitUntil("the settings saved", settings::isFinishing);

        User onServer = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        assertEquals("302", onServer.getFavouriteLocations());
    }
}
