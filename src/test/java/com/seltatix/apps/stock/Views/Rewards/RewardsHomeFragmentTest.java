/*
 * Tests the dashboard's rewards tab: its featured card, the stack of promotion cards and their
 * links, and pull-to-refresh updating the inbox badge. current reads whatever fragment fills the
 * dashboard's container. rewards narrows that to the rewards tab or null. Together they let the
 * tests wait for the tab and check which tab a link opened.
 */
package com.seltatix.apps.stock.Views.Rewards;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardsHomeFragmentTest extends ScreenTestCase {

    @Test
    public void promotionsShowAsFeaturedCardAndStackWhoseLinksOpenTheirTabs() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the rewards tab", () -> rewards(dashboard) != null);
        RewardsHomeFragment home = rewards(dashboard);
        // The featured heading fills in once the promotions load in the background.
        waitUntil("the featured card", () -> "LEMONADE SEASON".contentEquals(home.featuredHeading.getText()));
        // the three current list promotions make the stack; the expired one is not there
        assertEquals(3, home.adapter.getCount());
        // The stack opens on its first card.
        assertEquals("Find us near you", home.messageHeading.getText().toString());

        // Each right tap moves one card. After the third card a further tap wraps to the first,
        // whose button reads See stores.
        home.rightView.performClick();
        waitUntil("the next card", () -> "Give $5, get $5".contentEquals(home.messageHeading.getText()));
        home.rightView.performClick();
        waitUntil("the card without a link", () -> "Kids eat free on Tuesdays".contentEquals(home.messageHeading.getText()));
        // This card has no link, so View now opens its detail screen instead of switching tabs.
        home.viewNow.performClick();
        RichMessageDetailActivity detail = next(dashboard, RichMessageDetailActivity.class);
        assertEquals("Kids eat free on Tuesdays", detail.offerName.getText().toString());
        home.rightView.performClick();
        waitUntil("the first card again", () -> "See stores".contentEquals(home.viewNow.getText()));

        // The first card's link switches the dashboard to the stores tab.
        home.viewNow.performClick();
        waitUntil("the stores tab", () -> current(dashboard) instanceof StoreHomeFragment);
        // Back to the home tab before tapping the featured card's order button.
        dashboard.showHomeFragment();
        home.orderFeatured.performClick();
        waitUntil("the order tab", () -> current(dashboard) instanceof OrderHomeFragment);
    }

    private static Object current(DashboardActivity dashboard) {
        // Returns null when no fragment fills the container.
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static RewardsHomeFragment rewards(DashboardActivity dashboard) {
        Object tab = current(dashboard);
        // Returns null while another tab fills the container, so it also serves as a waitUntil
        // condition.
        return tab instanceof RewardsHomeFragment ? (RewardsHomeFragment) tab : null;
    }

    @Test
    public void pullToRefreshBringsTheNewOffersToTheInboxBadge() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the rewards tab", () -> rewards(dashboard) != null);
        TextView badge = dashboard.findViewById(R.id.inboxIcon).findViewById(R.id.badgeView);
        // Also waits for the user-offers downloads, so the count of 2 is settled before the order
        // changes it.
        waitUntil("the welcome reward and message", () -> "2".contentEquals(badge.getText())
                && DataDownloadManager.areAllCallsDownloaded(DataDownloadManager.ServiceType.UserOffers));

        placeOrder();
        // The order leads the backend to invite the user to a survey; calling onRefresh does what
        // the pull gesture would.
        rewards(dashboard).onRefresh();

        // After the refresh fetches the invitation, 2 becomes 3.
        waitUntil("the survey invitation", () -> "3".contentEquals(badge.getText()));
        // The spinner stopping shows the refresh finished, not only that the badge changed.
        waitUntil("the spinner to stop", () -> !rewards(dashboard).swipeRefreshLayout.isRefreshing());
    }
}
