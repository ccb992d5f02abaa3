/*
 * Opens the user's first rich message with RichMessageDetailActivity.show from a bare host
 * activity. Checks its title, body and the VALID THROUGH line for its take-down date.
 */
package com.seltatix.apps.stock.Views.Rewards;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RichMessageDetailActivityTest extends ScreenTestCase {

    @Test
    public void messageOfTheUserShowsUntilItsTakeDownDate() throws Exception {
        signIn();
        RichMessage welcome = NewsService.sharedInstance().getRichMessages(DataOrigin.OriginalData).get(0);
        // A plain Activity serves as host; next picks up the intent show starts from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RichMessageDetailActivity.show(host, welcome);
        RichMessageDetailActivity detail = next(host, RichMessageDetailActivity.class);

        assertEquals("Welcome to Rewards Club", detail.offerName.getText().toString());
        assertEquals("Open the Rewards tab to see it.", detail.offerMessage.getText().toString());
        // The date line is in capitals, with month and day and no year.
        assertEquals("VALID THROUGH DECEMBER 31", detail.date.getText().toString());
    }
}
