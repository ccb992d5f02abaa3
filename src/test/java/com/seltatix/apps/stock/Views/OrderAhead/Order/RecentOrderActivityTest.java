package com.seltatix.apps.stock.Views.OrderAhead.Order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecentOrderActivityTest extends ScreenTestCase {

    @Test
    public void placedOrderIsListedWithItsTotalAndOrderedAgain() throws Exception {
        signIn();
        placeOrder();
        RecentOrder placed = OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData).get(0);
        RecentOrderActivity screen = openFromRewardsTab();

        waitUntil("the order listed", () -> findText(screen.getWindow().getDecorView(), placed.vendorName) != null);
        tapText(screen, placed.vendorName);
        OrderDetailFragment detail = detail(screen);
        waitUntil("the order's detail", () -> detail.totalAmount != null);
        assertEquals(String.format("$%.2f", placed.total), detail.totalAmount.getText().toString());

        detail.orderAgainButton.performClick();
        waitUntil("the new basket", () -> shadowOf(screen).peekNextStartedActivity() != null);
        next(screen, DashboardActivity.class);
        BasketProduct line = CheckoutService.sharedInstance().getBasket().products.get(0);
        assertEquals("Fries", line.getName());
        assertEquals(5, line.quantity);
    }

    private RecentOrderActivity openFromRewardsTab() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil("the rewards tab", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RewardsHomeFragment);
        dashboard.findViewById(R.id.orderRecent).performClick();
        return next(dashboard, RecentOrderActivity.class);
    }

    private static OrderDetailFragment detail(RecentOrderActivity screen) {
        OrderRecentsFragment list = (OrderRecentsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        return (OrderDetailFragment) list.getChildFragmentManager().findFragmentById(R.id.container);
    }
}
