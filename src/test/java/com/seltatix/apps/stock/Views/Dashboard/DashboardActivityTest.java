/*
 * Robolectric tests of the dashboard activity for signed-in users and guests. They cover switching
 * tabs from the bottom bar and from code, the rewards badge, and the drawer's entries for each
 * kind of user. They also cover a push-notification intent relayed through the splash screen,
 * restoring an open basket, and the pages opened for about, feedback and legal entries. Each test
 * builds the activity with Robolectric and checks the tab in the container through currentTab, or
 * the next started screen and its intent's action and address. Tests without a signed-in user
 * fetch the loyalty program metadata first.
 */
package com.seltatix.apps.stock.Views.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyProgram;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.CheckIn.CheckInHomeFragment;
import com.seltatix.apps.stock.Views.CheckIn.GuestCheckinFragment;
import com.seltatix.apps.stock.Views.Feedback.LegalListActivity;
import com.seltatix.apps.stock.Views.More.ManageBirthdayClubActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Basket.BasketActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderHomeFragment;
import com.seltatix.apps.stock.Views.Profile.ManageAddressesActivity;
import com.seltatix.apps.stock.Views.Profile.TransactionHistoryActivity;
import com.seltatix.apps.stock.Views.Rewards.GuestRewardsFragment;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.apps.stock.Views.Splash.SplashActivity;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class DashboardActivityTest extends ScreenTestCase {

    /**
     * The fragment in the container view is the visible tab. findFragmentById gives null before
     * any tab is committed, so each instanceof check stays false until then.
     */
    private Fragment currentTab(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void bottomBarSwitchesTheTabsOfASignedInUser() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the rewards tab", () -> currentTab(dashboard) instanceof RewardsHomeFragment);

        // Bar positions 1 and 2 switch to the order and stores tabs; the pay tab is reached
        // through showPayFragment rather than the bar.
        dashboard.bottomNavigation.getViewAtPosition(1).performClick();
        waitUntil("the order tab", () -> currentTab(dashboard) instanceof OrderHomeFragment);
        dashboard.bottomNavigation.getViewAtPosition(2).performClick();
        waitUntil("the stores tab", () -> currentTab(dashboard) instanceof StoreHomeFragment);
        dashboard.showPayFragment();
        waitUntil("the pay tab", () -> currentTab(dashboard) instanceof CheckInHomeFragment);

        // the background refresh brings the welcome reward and message: two unread items
        waitUntil("the rewards badge", () -> "2".equals(((TextView) dashboard.bottomNavigation.getViewAtPosition(0)
                .findViewById(com.aurelhubert.ahbottomnavigation.R.id.bottom_navigation_notification)).getText().toString()));
    }

    @Test
    public void guestDrawerOffersSignUpInPlaceOfTheAccount() throws Exception {
        // No sign-in here: only the program metadata is fetched, so the dashboard opens with its
        // guest tabs.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the guest rewards tab", () -> currentTab(dashboard) instanceof GuestRewardsFragment);
        // Guests get no inbox, so the icon must be GONE, not merely invisible.
        assertEquals(View.GONE, dashboard.findViewById(R.id.inboxIcon).getVisibility());
        dashboard.showPayFragment();
        waitUntil("the guest pay tab", () -> currentTab(dashboard) instanceof GuestCheckinFragment);

        dashboard.openDrawer();
        // The account entry must be absent from the open drawer before the sign-up entry is
        // tapped.
        assertNull(findText(dashboard.getWindow().getDecorView(), "Edit Profile"));
        tapText(dashboard, "Sign Up / Log In");

        next(dashboard, WelcomeActivity.class);
        // Choosing sign-up finishes the dashboard as well as starting the welcome screen.
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void guestLeavesThePayTabTwice() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the guest rewards tab", () -> currentTab(dashboard) instanceof GuestRewardsFragment);

        // The loop makes the guest pay tab open again after it has been left once, not only on its
        // first display.
        for (int visit = 1; visit <= 2; visit++) {
            dashboard.showPayFragment();
            waitUntil("the guest pay tab", () -> currentTab(dashboard) instanceof GuestCheckinFragment);
            dashboard.showStoreFragment();
            waitUntil("the stores tab", () -> currentTab(dashboard) instanceof StoreHomeFragment);
        }
    }

    @Test
    public void pushOfAVisitOpensTheSurveyOnTheRunningDashboard() throws Exception {
        signIn();
        placeOrder();
        // The dashboard is already running when the push is tapped, so the splash screen's next
        // intent is delivered to it with newIntent instead of starting a second dashboard.
        ActivityController<DashboardActivity> running = Robolectric.buildActivity(DashboardActivity.class).setup();
        // The extras mark the launch as a push-notification tap carrying "visit-1" under the key
        // "i".
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("isPushNotification", true).putExtra("i", "visit-1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();

        running.newIntent(shadowOf(splash).getNextStartedActivity());
        DashboardActivity dashboard = running.get();
        waitUntil("the survey page", () -> {
            Intent next = shadowOf(dashboard).getNextStartedActivity();
            // Only the start of the address is compared, up to the user parameter; that
            // parameter's value is not checked.
            return next != null && next.getDataString().startsWith("http://127.0.0.1:18080/pages/survey?user=");
        });
    }

    @Test
    public void openBasketIsRestoredOnTheOrderTab() throws Exception {
        signIn();
        // Starting a new order at store 1001, looked up from the cached stores, leaves an open
        // basket on the checkout service.
        CheckoutService.sharedInstance().newOrder(StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData));
        // the background refresh records the open basket on the user
        UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // With an open basket the dashboard starts the basket screen at once, and the order tab is
        // selected behind it.
        next(dashboard, BasketActivity.class);
        waitUntil("the order tab", () -> currentTab(dashboard) instanceof OrderHomeFragment);
    }

    @Test
    public void userDrawerOpensTheAccountScreens() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.openDrawer();
        // Running the main looper's pending tasks lets the drawer finish filling before its text
        // is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // A signed-in user's drawer must not offer sign-up.
        assertNull(findText(dashboard.getWindow().getDecorView(), "Sign Up / Log In"));

        tapText(dashboard, "Birthday Club");
        next(dashboard, ManageBirthdayClubActivity.class);
        tapText(dashboard, "Manage Addresses");
        next(dashboard, ManageAddressesActivity.class);
    }

    @Test
    public void transactionHistoryListsThePlacedOrder() throws Exception {
        signIn();
        placeOrder();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // the drawer leaves the item out; its case opens the screen as the item would
        dashboard.onItemClick(null, 0, new PrimaryDrawerItem().withTag(DashboardActivity.NavigationBarItem.TransactionHistory));

        // The history screen's window is searched for the row of the order placed above.
        TransactionHistoryActivity history = next(dashboard, TransactionHistoryActivity.class);
        waitUntil("the order's row", () -> findText(history.getWindow().getDecorView(), "Order at Harbor Street") != null);
    }

    @Test
    public void drawerOpensTheAboutUsAndFeedbackPages() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.openDrawer();
        shadowOf(Looper.getMainLooper()).idle();

        tapText(dashboard, "About Us");
        // page joins the intent's action and data string with one space, so this expects an
        // ACTION_VIEW intent for the about page at the loopback address.
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18080/pages/about", page(dashboard));
        tapText(dashboard, "Feedback");
        assertEquals(Intent.ACTION_VIEW + " http://127.0.0.1:18080/pages/feedback", page(dashboard));
    }

    @Test
    public void legalOpensTheTermsAndPrivacyPagesThatTheMetaGives() throws Exception {
        // The metadata returned here supplies the expected terms and privacy addresses, so the
        // test follows whatever URLs the backend serves.
        LoyaltyProgram meta = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.openDrawer();
        shadowOf(Looper.getMainLooper()).idle();
        tapText(dashboard, "Legal");
        LegalListActivity legal = next(dashboard, LegalListActivity.class);

        legal.findViewById(R.id.termsAndConditions).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + meta.getTermsAndConditionsUrl(), page(legal));
        legal.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(Intent.ACTION_VIEW + " " + meta.getPrivacyUrl(), page(legal));
    }

    /** The action and address of the page the screen opened last. */
    private static String page(Activity activity) throws Exception {
        Intent intent = nextStarted(activity);
        return intent.getAction() + " " + intent.getDataString();
    }
}
