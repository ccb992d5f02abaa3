/*
 * Exercises the recent-orders screen, opened from the dashboard's rewards tab. A placed order is
 * listed; its detail shows the total, products and line items; and it can be ordered again,
 * cancelled, or changed into a new basket. Further tests show a delivery order's status, a guest's
 * sign-up prompt, and that the newer order is listed first. The detail is a fragment nested in the
 * list fragment's child fragment manager, which is why the detail helper looks there. The ordering
 * test shifts the default time zone and always restores it in a finally block.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.BasketProduct;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.Rewards.RewardsHomeFragment;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

public class RecentOrderActivityTest extends ScreenTestCase {

    @Test
    public void placedOrderIsListedWithItsTotalAndOrderedAgain() throws Exception {
        signIn();
        placeOrder();
        RecentOrderActivity screen = openFromRewardsTab();

        waitUntil("the order listed", () -> findText(screen.getWindow().getDecorView(), "Harbor Street") != null);
        // Read after the list shows the order, so the total and subtotal are the values the
        // backend returned for it.
        RecentOrder placed = OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData).get(0);
        tapText(screen, "Harbor Street");
        OrderDetailFragment detail = detail(screen);
        waitUntil("the order's detail", () -> detail.totalAmount != null);
        // Formatted with a dollar sign and two decimals, so a total of 12.5 is expected as
        // "$12.50".
        assertEquals(String.format("$%.2f", placed.total), detail.totalAmount.getText().toString());
        // The no-argument placeOrder orders five Fries at Harbor Street, shown in the detail as
        // "Fries x 5".
        assertNotNull(findText(detail.productLayout, "Fries x 5"));
        // Awaited on its own, since the total being shown does not mean the line-item list has
        // been filled.
        waitUntil("the line items", () -> findText(detail.lineItemRecycler, String.format("$%.2f", placed.subtotal)) != null);

        detail.orderAgainButton.performClick();
        next(screen, DashboardActivity.class);
        BasketProduct line = CheckoutService.sharedInstance().getBasket().products.get(0);
        assertEquals("Fries", line.getName());
        assertEquals(5, line.quantity);
    }

    @Test
    public void orderStillBeingPreparedIsCancelledFromItsDetail() throws Exception {
        signIn();
        placeOrder();
        RecentOrderActivity screen = openFromRewardsTab();
        RecentOrder placed = OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData).get(0);
        waitUntil("the order listed", () -> findText(screen.getWindow().getDecorView(), placed.vendorName) != null);
        tapText(screen, placed.vendorName);
        OrderDetailFragment detail = detail(screen);
        // While the order is still being prepared, the call-to-action button offers cancelling;
        // after the cancel it switches to ordering again.
        assertEquals(screen.getString(R.string.orderCancel), detail.ctaButton.getText().toString());

        detail.ctaButton.performClick();
        // Confirms the cancel alert; without this the order stays open.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the cancelled order", () -> "Canceled".contentEquals(detail.orderStatus.getText()));
        assertEquals(screen.getString(R.string.orderAgain), detail.ctaButton.getText().toString());
        assertEquals("Canceled", OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData).get(0).status);
    }

    @Test
    public void orderStillBeingPreparedIsChangedInABasketOfItsItems() throws Exception {
        signIn();
        placeOrder();
        RecentOrderActivity screen = openFromRewardsTab();
        waitUntil("the order listed", () -> findText(screen.getWindow().getDecorView(), "Harbor Street") != null);
        tapText(screen, "Harbor Street");

        // Modifying copies the order's items into a new basket and cancels the placed order, as
        // both assertions check.
        detail(screen).orderModifyButton.performClick();
        next(screen, DashboardActivity.class);
        assertEquals(5, CheckoutService.sharedInstance().getBasket().products.get(0).quantity);
        assertEquals("Canceled", OrderService.sharedInstance().recentOrders(DataOrigin.OriginalData).get(0).status);
    }

    @Test
    public void deliveredOrderShowsItsDeliveryStatus() throws Exception {
        signIn();
        // A delivery order at store 1002 (Lakeview), with a Chicago delivery address and phone
        // number.
        placeOrder("1002", 8, new DeliveryAddress(0, "", "200 E Randolph St", "Chicago", "60601", "3125550100", ""));
        RecentOrderActivity screen = openFromRewardsTab();
        waitUntil("the order listed", () -> findText(screen.getWindow().getDecorView(), "Lakeview") != null);
        tapText(screen, "Lakeview");
        OrderDetailFragment detail = detail(screen);

        // Only once the delivery layout is visible are its status and address texts filled; the
        // pickup layout stays hidden.
        waitUntil("the delivery status", () -> detail.orderTypeDeliveryLayout.getVisibility() == View.VISIBLE);
        assertEquals("Pending", detail.deliveryStatus.getText().toString());
        assertEquals("In-house delivery", detail.deliveryAddress.getText().toString());
        assertEquals(View.GONE, detail.orderTypePickUpLayout.getVisibility());
    }

    @Test
    public void guestIsOfferedSignUpInPlaceOfOrders() throws Exception {
        RecentOrderActivity screen = track(Robolectric.buildActivity(RecentOrderActivity.class)).setup().get();

        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof GuestRecentOrdersFragment);
        screen.findViewById(R.id.signUpButton).performClick();
        next(screen, SignUpActivity.class);
    }

    @Test
    public void orderPlacedAtTwelveIsListedAboveOnePlacedAtEleven() throws Exception {
        // Saved so that the finally block can put it back, keeping later tests out of the shifted
        // zone.
        TimeZone zone = TimeZone.getDefault();
        try {
            signIn();
            // Lakeview is placed with the clock at 11 and Harbor Street at 12, so Harbor Street is
            // the newer order.
            setLocalHourNow(11);
            placeOrder("1002", 8, new DeliveryAddress(0, "", "200 E Randolph St", "Chicago", "60601", "3125550100", ""));
            setLocalHourNow(12);
            placeOrder();
            RecentOrderActivity screen = openFromRewardsTab();
            OrderRecentsFragment list = (OrderRecentsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);

            waitUntil("both orders listed", () -> findText(list.recyclerView, "Lakeview") != null && findText(list.recyclerView, "Harbor Street") != null);
            // The list's first child row must be the 12 o'clock Harbor Street order.
            assertNotNull("the 12 o'clock order first", findText(list.recyclerView.getChildAt(0), "Harbor Street"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Moves the phone's (and the backend's) zone so that the clock now reads this hour. */
    private static void setLocalHourNow(int hour) {
        // The offset is the wanted hour minus the current UTC hour; at 15:00 UTC, hour 11 gives
        // UTC-4. For hours 11 and 12 it stays within -12 to +12, inside the range
        // ZoneOffset.ofHours accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(hour - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
    }

    /**
     * Builds the dashboard and waits for its rewards home fragment. It then clicks the
     * recent-orders entry and returns the screen that click started.
     */
    private RecentOrderActivity openFromRewardsTab() throws Exception {
        DashboardActivity dashboard = track(Robolectric.buildActivity(DashboardActivity.class)).setup().get();
        waitUntil("the rewards tab", () -> dashboard.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RewardsHomeFragment);
        dashboard.findViewById(R.id.orderRecent).performClick();
        return next(dashboard, RecentOrderActivity.class);
    }

    /**
     * The detail is shown inside the list fragment, so it is looked up in the list's child
     * fragment manager, not the activity's.
     */
    private static OrderDetailFragment detail(RecentOrderActivity screen) {
        OrderRecentsFragment list = (OrderRecentsFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        return (OrderDetailFragment) list.getChildFragmentManager().findFragmentById(R.id.container);
    }
}
