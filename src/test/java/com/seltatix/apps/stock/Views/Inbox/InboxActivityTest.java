/*
 * Robolectric tests of the inbox opened from a signed-in user's dashboard. The first checks that
 * the welcome reward and message are listed and marked read in the backend. Others redeem a reward
 * from its detail screen, and check the alert shown when it was already redeemed elsewhere. The
 * last checks that the stay-connected dialog turns on push subscription. openInbox waits for the
 * rewards tab before tapping the inbox icon, and allRead checks the backend's offers rather than
 * the screen.
 */
package com.seltatix.apps.stock.Views.Inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.NewsItem;
import com.seltatix.NomNomCoreSDK.Models.UserOffers;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InboxActivityTest extends ScreenTestCase {

    private InboxActivity openInbox() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the rewards tab", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RewardsHomeFragment);
        dashboard.findViewById(R.id.inboxIcon).performClick();
        return next(dashboard, InboxActivity.class);
    }

    /**
     * Returns false at the first reward or notification with no read time; it also returns true
     * when both lists are empty.
     */
    private static boolean allRead() throws Exception {
        UserOffers offers = RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData);
        for (LoyaltyReward reward : offers.rewards) {
            if (reward.getReadAt() == null) {
                return false;
            }
        }
        for (NewsItem news : offers.notifications) {
            if (news.getReadAt() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void inboxListsTheOffersAndMarksThoseShownRead() throws Exception {
        signIn();
        InboxActivity inbox = openInbox();
        waitUntil("the welcome reward and message", () -> inbox.recyclerView.getChildCount() == 2);
        assertTrue(findText(inbox.recyclerView, "Welcome: $3 off") != null);

        // allRead queries the backend on each check, so this passes only once the read marks have
        // reached it.
        waitUntil("both marked read in the backend", InboxActivityTest::allRead);
    }

    @Test
    public void rewardRedeemedFromTheInboxShowsItsTrackingCode() throws Exception {
        signIn();
        InboxActivity inbox = openInbox();
        waitUntil("the welcome reward", () -> findText(inbox.recyclerView, "Welcome: $3 off") != null);
        tapText(inbox, "Welcome: $3 off");
        InboxRewardDetailActivity detail = next(inbox, InboxRewardDetailActivity.class);

        detail.findViewById(R.id.redeemButton).performClick();
        // The redeem button asks for confirmation first, and the positive answer goes ahead with
        // the redemption.
        answerAlert(DialogInterface.BUTTON_POSITIVE);

        TextView code = detail.findViewById(R.id.redeemRewardId);
        // String.matches tests the whole text, so the code must be exactly six digits with nothing
        // around it.
        waitUntil("the tracking code", () -> code.getText().toString().matches("\\d{6}"));
        assertEquals(LoyaltyRedemption.LoyaltyRedemptionStatus.Redeemable, detail.redemption.getStatus());
        // Redeeming takes the reward off the user's offers, and the backend then lists none.
        assertEquals(0, RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.size());
    }

    @Test
    public void rewardRedeemedElsewhereIsReportedAsAlreadyRedeemed() throws Exception {
        signIn();
        InboxActivity inbox = openInbox();
        waitUntil("the welcome reward", () -> findText(inbox.recyclerView, "Welcome: $3 off") != null);
        tapText(inbox, "Welcome: $3 off");
        InboxRewardDetailActivity detail = next(inbox, InboxRewardDetailActivity.class);
        // meanwhile the reward is redeemed at the register
        RewardService.sharedInstance().createRedemptionUsingReward(RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.get(0));

        // The detail screen still holds the reward it loaded before the redemption above, so its
        // own request is answered with the already-redeemed alert.
        detail.findViewById(R.id.redeemButton).performClick();
        answerAlert(DialogInterface.BUTTON_POSITIVE);

        waitForAlert("This reward has already been redeemed.");
    }

    @Test
    public void stayConnectedTurnsOnTheUsersPushSubscription() throws Exception {
        signIn();
        InboxActivity inbox = openInbox();
        // The dialog is found by its fragment tag; the inbox shows it with no tap first.
        waitUntil("the stay-connected dialog", () -> inbox.getSupportFragmentManager().findFragmentByTag("StayConnectedDialog") != null);
        DialogFragment dialog = (DialogFragment) inbox.getSupportFragmentManager().findFragmentByTag("StayConnectedDialog");
        dialog.getDialog().findViewById(R.id.okayButton).performClick();

        // The okay button must remove the dialog fragment before the subscription flag is checked
        // on the backend's copy of the user.
        waitUntil("the dialog to close", () -> inbox.getSupportFragmentManager().findFragmentByTag("StayConnectedDialog") == null);
        assertTrue(UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData).isPushNotificationSubscription());
    }
}
