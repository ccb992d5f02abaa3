/*
 * Robolectric test of the preload screen for a signed-up user. It checks that the screen greets
 * the user, starts the dashboard next, and leaves the loyalty program metadata in the local cache.
 */
package com.seltatix.apps.stock.Views.DataLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PreloadMetaDataActivityTest extends AppTestCase {

    @Test
    public void signedInUserWaitsForTheMetadataThenReachesTheDashboard() throws Exception {
        signUp("tacos-42");
        Activity preload = open(new Intent(RuntimeEnvironment.getApplication(), PreloadMetaDataActivity.class));

        // Only the ending is compared, so the wording of the greeting before the comma and name
        // may change.
        assertTrue(((TextView) preload.findViewById(R.id.welcomeText)).getText().toString().endsWith(", Sam"));
        assertEquals(DashboardActivity.class.getName(), nextStarted(preload).getComponent().getClassName());
        // the program came from the backend and is now in the local cache
        assertTrue(MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData) != null);
    }
}
