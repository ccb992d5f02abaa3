/*
 * Drives a signed-in user's inbox flow: an order placed first produces a survey invitation, and
 * tapping it opens the message detail screen. The action button there launches the survey as a web
 * page. Deleting the message through the menu and its confirmation closes the screen and leaves
 * the user's offers with the expected notifications.
 */
package com.seltatix.apps.stock.Views.Inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InboxMessageDetailActivityTest extends ScreenTestCase {

    @Test
    public void surveyMessageOpensItsSurveyAndIsDeleted() throws Exception {
        signIn();
        // The survey invitation that the inbox waits for comes from this order; without it the
        // wait below never finds the text.
        placeOrder();
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        waitUntil("the survey invitation", () -> findText(inbox.recyclerView, "How was your order from Harbor Street? Tell us.") != null);
        tapText(inbox, "How was your order from Harbor Street? Tell us.");
        InboxMessageDetailActivity detail = next(inbox, InboxMessageDetailActivity.class);

        detail.actionButton.performClick();
        waitUntil("the survey page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent survey = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, survey.getAction());
        // Only the address prefix is checked, so the user value after it is not pinned down.
        assertTrue(survey.getDataString().startsWith("http://127.0.0.1:18080/pages/survey?user="));

        shadowOf(detail).clickMenuItem(R.id.delete);
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the screen to close", detail::isFinishing);
        // One notification is expected to remain in the backend once the survey message is
        // deleted.
        assertEquals(1, RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).notifications.size());
    }
}
