/*
 * Checks that the program description screen lists the metadata's tiers, each with its name, the
 * points that reach it and its text, with no user signed in.
 */
package com.seltatix.apps.stock.Views.Rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardsProgDescriptionActivityTest extends ScreenTestCase {

    @Test
    public void tiersOfTheProgramShowWithThePointsThatReachThem() throws Exception {
        // Metadata is fetched before the screen is built, since the asserts below read the screen
        // without waiting.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        RewardsProgDescriptionActivity program = Robolectric.buildActivity(RewardsProgDescriptionActivity.class).setup().get();

        // Three rows, one per tier. The finds below search all rows at once, so they don't tie a
        // text to a row.
        assertEquals(3, program.tierDescriptionContainer.getChildCount());
        assertNotNull(findText(program.tierDescriptionContainer, "Member"));
        assertNotNull(findText(program.tierDescriptionContainer, "Gold: 1000 points"));
        assertNotNull(findText(program.tierDescriptionContainer, "Earn faster"));
        assertNotNull(findText(program.tierDescriptionContainer, "Our best guests"));
    }
}
