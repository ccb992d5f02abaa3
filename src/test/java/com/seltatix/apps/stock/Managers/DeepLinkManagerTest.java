/*
 * Feeds link bundles to DeepLinkManager.checkForDeepLink on one running, signed-in
 * DashboardActivity and checks where each link type lands. Tab types swap the fragment in
 * R.id.container, while the others start an activity or move the navigation drawer. The dashboard
 * field is set inside the test and read by both helpers, so follow and currentTab only work once
 * the activity is built. All links go to the same dashboard in sequence, so each check starts from
 * the state the previous link left.
 */
package com.seltatix.apps.stock.Managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.mikepenz.materialdrawer.Drawer;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.CheckIn.CheckInHomeFragment;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.More.SocialReferralActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.FavoriteOrderActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderHomeFragment;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardDetailActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.apps.stock.Views.Store.StoreDetail.StoreDetailFragment;
import com.seltatix.apps.stock.Views.Store.StoreHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeepLinkManagerTest extends ScreenTestCase {

    private DashboardActivity dashboard;

    private Fragment currentTab() {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Hands the dashboard a link as Branch's session listener does: the link's $type and $id. */
    private void follow(String type, String id) {
        Bundle link = new Bundle();
        link.putString(DeepLinkManager.DeepLinkTypeText, type);
        // For link types without an id, the id key is left out of the bundle entirely rather than
        // stored as null.
        if (id != null) {
            link.putString(DeepLinkManager.DeepLinkIdText, id);
        }
        new DeepLinkManager().checkForDeepLink(dashboard, link);
    }

    @Test
    public void eachLinkTypeOpensItsScreenOnTheRunningDashboard() throws Exception {
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoyaltyReward welcome = RewardService.sharedInstance().getAvailableRewards(DataOrigin.OriginalData).get(0);
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The signed-in dashboard starts on the rewards tab, so the first link has to move away
        // from it.
        waitUntil("the rewards tab", () -> currentTab() instanceof RewardsHomeFragment);

        follow("pay", null);
        waitUntil("the pay tab", () -> currentTab() instanceof CheckInHomeFragment);
        follow("rewards", null);
        waitUntil("the rewards tab", () -> currentTab() instanceof RewardsHomeFragment);
        follow("stores", null);
        waitUntil("the stores tab", () -> currentTab() instanceof StoreHomeFragment);
        follow("order", null);
        waitUntil("the order tab", () -> currentTab() instanceof OrderHomeFragment);
        // Switching to rewards first means the order-tab wait below can only pass if
        // favorite_orders itself opened the order tab.
        follow("rewards", null);
        follow("favorite_orders", null);
        waitUntil("the order tab", () -> currentTab() instanceof OrderHomeFragment);
        // a second later the order tab opens the favourite orders
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(FavoriteOrderActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        // No further started activity may be queued, which shows the favourite orders screen was
        // started exactly once.
        assertNull("opened twice", shadowOf(dashboard).getNextStartedActivity());
        // store_detail carries the store id as a string, and 302 opens the store page inside the
        // dashboard's container instead of a new activity.
        follow("store_detail", "302");
        waitUntil("the store's page", () -> currentTab() instanceof StoreDetailFragment);

        follow("referafriend", null);
        SocialReferralActivity referral = next(dashboard, SocialReferralActivity.class);
        // Tapping share starts a chooser whose EXTRA_INTENT holds the share intent. That intent's
        // EXTRA_TEXT is the invitation, which must end with /invite/ and the user's referral code.
        // The invitation is also the assertion message, so a failure prints it.
        referral.findViewById(R.id.shareBtn).performClick();
        String invitation = shadowOf(referral).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        User user = UserService.sharedInstance().getLoggedInUser();
        assertTrue(invitation, invitation.endsWith("/invite/" + user.getReferralCode()));
        // reward_detail takes the welcome reward's numeric id as a string and starts
        // RewardDetailActivity without changing tabs.
        follow("reward_detail", String.valueOf(welcome.getRewardId()));
        assertEquals(RewardDetailActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        // no basket yet: an order starts at the favourite store, then the burger opens
        follow("product", "501");
        assertEquals(ProductActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
        // the drawer starts sliding open (Robolectric draws no frames to finish the slide)
        List<Integer> drawerStates = new ArrayList<>();
        ((Drawer) ReflectionHelpers.getField(dashboard, "drawer")).getDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        follow("more", null);
        // A list holding STATE_SETTLING alone shows that the more link started exactly one drawer
        // movement.
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), drawerStates);
    }
}
