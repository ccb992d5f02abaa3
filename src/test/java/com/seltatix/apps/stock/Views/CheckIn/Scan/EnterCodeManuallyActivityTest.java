/*
 * Robolectric test of entering a receipt code by hand from the pay tab. A "pay" deep link opens
 * the tab, and the loyalty card's quick-load button, labelled Scan Receipt, starts the scan
 * screen. The scan screen's enter-manually control hands over to EnterCodeManuallyActivity, whose
 * done button closes it.
 */
package com.seltatix.apps.stock.Views.CheckIn.Scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.Managers.DeepLinkManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EnterCodeManuallyActivityTest extends AppTestCase {

    @Test
    public void receiptCodeIsEnteredByHandFromThePayTab() throws Exception {
        signUp("tacos-42");
        DashboardActivity dashboard = (DashboardActivity) open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Bundle link = new Bundle();
        link.putString("type", "pay");
        new DeepLinkManager().checkForDeepLink(dashboard, link);
        // findViewById returns null until the pay tab's views exist, so the button is waited for
        // before its label is read.
        waitFor(() -> dashboard.findViewById(R.id.quickLoad) != null);
        // no gift card yet: the loyalty card's button scans a receipt
        assertEquals("Scan Receipt", ((TextView) dashboard.findViewById(R.id.quickLoad)).getText().toString());
        dashboard.findViewById(R.id.quickLoad).performClick();
        Activity scan = open(nextStarted(dashboard));

        scan.findViewById(R.id.enterManually).performClick();
        Activity enter = open(nextStarted(scan));
        assertEquals(EnterCodeManuallyActivity.class, enter.getClass());
        // The scan screen must already be finishing once it has started manual entry.
        assertTrue(scan.isFinishing());
        enter.findViewById(R.id.doneBtn).performClick();

        assertTrue(enter.isFinishing());
    }
}
