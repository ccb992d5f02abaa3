/*
 * Exercises the basket screen against the test backend. Each test builds an order at store 1001
 * through the SDK services and opens the basket the way the menu does. It then drives the screen,
 * or the screens it starts, and checks both the widgets and the basket held by CheckoutService. In
 * these tests two Classic Burgers check out at $16.52 before any discount, and the other totals
 * are read against that figure.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Basket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Utils.NomNomUtils;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.ApplyCouponCodeActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Checkout.CheckoutConfirmOrderOptions;
import com.seltatix.apps.stock.Views.OrderAhead.Order.OrderTimingActivity;
import com.seltatix.apps.stock.Views.OrderAhead.Product.ProductActivity;
import com.seltatix.apps.stock.Views.OrderAhead.crosssell.CrossSellActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class BasketActivityTest extends ScreenTestCase {

    @Test
    public void basketShowsItsLinesAndTotalAndRemovesALine() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 2, "Fries", 1);
        BasketActivity basket = openBasket();

        RecyclerView products = basket.findViewById(R.id.productRecyclerView);
        // Child 1 is the first product line and child 0 of the list holds something else, so lines
        // are read from index 1 on.
        assertEquals("Classic Burger (x2)", ((TextView) products.getChildAt(1).findViewById(R.id.productName)).getText().toString());
        assertEquals("Fries", ((TextView) products.getChildAt(2).findViewById(R.id.productName)).getText().toString());
        // Two burgers plus fries come to 19.26; removing the fries below leaves 16.52, so the
        // fries line accounts for 2.74.
        assertEquals("Checkout $19.26", basket.checkoutButton.getText().toString());

        int lines = products.getChildCount();
        products.getChildAt(2).performLongClick();
        idle();
        // The row's delete control is clicked only after a long press on the row, with the looper
        // idled in between so whatever the press posted has already run.
        products.getChildAt(2).findViewById(R.id.delete).performClick();
        // the screen redraws once the backend's answer is back on the main thread
        waitUntil("the line removed", () -> !"Checkout $19.26".contentEquals(basket.checkoutButton.getText()));
        // 16.52 is the two-burger total, which confirms that only the fries line was removed.
        assertEquals("Checkout $16.52", basket.checkoutButton.getText().toString());
        assertEquals(1, CheckoutService.sharedInstance().getBasket().products.size());
        // the next frame draws the list again, as on a phone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The list loses exactly one row, and the burger line stays at child 1.
        assertEquals(lines - 1, products.getChildCount());
        assertEquals("Classic Burger (x2)", ((TextView) products.getChildAt(1).findViewById(R.id.productName)).getText().toString());
    }

    @Test
    public void lineQuantityIsChangedOnTheProductScreenOpenedFromIt() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 2, null, 0);
        BasketActivity basket = openBasket();

        ((RecyclerView) basket.findViewById(R.id.productRecyclerView)).getChildAt(1).performClick();
        // Clicking the line's row opens the product screen for that line.
        Activity product = next(basket, ProductActivity.class);
        View update = product.findViewById(R.id.addOrUpdateProductButton);
        // Activation of the update button is taken as the sign that the product has loaded and the
        // quantity row can be used.
        waitUntil("the product screen", update::isActivated);
        product.findViewById(R.id.productQuantityRow).findViewById(R.id.increaseQuantity).performClick();
        update.performClick();
        // The product screen finishes once the change is accepted, so its finishing marks the
        // update as done.
        waitUntil("the line updated", product::isFinishing);

        assertEquals(3, CheckoutService.sharedInstance().getBasket().products.get(0).quantity);
        // The quantity goes from 2 to 3, and the total moves from 16.52 to 24.77, which is 8.25
        // more for the extra burger.
        assertEquals("Checkout $24.77", basket.checkoutButton.getText().toString());
        // The list is laid out again so that the updated row's text exists as a view.
        layOut(basket);
        assertNotNull(findText(basket.findViewById(R.id.productRecyclerView), "Classic Burger (x3)"));
    }

    @Test
    public void rewardChosenInTheBasketIsAppliedToIt() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 2, null, 0);
        BasketActivity basket = openBasket();
        // Rewards load asynchronously; exactly one reward is expected to be available for this
        // user.
        waitUntil("the basket's rewards", () -> basket.rewardRecyclerView.getAdapter().getItemCount() == 1);
        // Layout is needed so the reward row exists as child 0 before it is clicked.
        layOut(basket);

        basket.rewardRecyclerView.getChildAt(0).performClick();
        Activity detail = next(basket, BasketRewardDetailActivity.class);
        detail.findViewById(R.id.applyButton).performClick();
        waitUntil("the reward applied", detail::isFinishing);

        assertEquals(3.0, CheckoutService.sharedInstance().getBasket().discount, 0.001);
        // The 3.00 discount lowers the checkout total from 16.52 to 13.21, a drop of 3.31.
        assertEquals("Checkout $13.21", basket.checkoutButton.getText().toString());
        // the order uses the reward up and earns points on the 11.98 paid for
        CheckoutService.sharedInstance().submitBasket(creditCard(), null);
        assertTrue(RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.isEmpty());
        assertEquals(119.0, RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData).getRedeemablePoints(), 0.001);
    }

    @Test
    public void appliedRewardIsRemovedOnItsDetailScreen() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 2, null, 0);
        // The reward is applied through the service before the screen opens, so the detail screen
        // shows a reward that is already applied.
        CheckoutService.sharedInstance().applyReward(CheckoutService.sharedInstance().getAvailableRewards().get(0));
        BasketActivity basket = openBasket();
        waitUntil("the basket's rewards", () -> basket.rewardRecyclerView.getAdapter().getItemCount() == 1);
        layOut(basket);

        basket.rewardRecyclerView.getChildAt(0).performClick();
        Activity detail = next(basket, BasketRewardDetailActivity.class);
        // For a reward that is already applied, the apply button is hidden and removing it is the
        // action tested.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.applyButton).getVisibility());
        detail.findViewById(R.id.removeButton).performClick();
        waitUntil("the reward removed", detail::isFinishing);

        assertTrue(CheckoutService.sharedInstance().getBasket().appliedRewards.isEmpty());
        assertEquals(0.0, CheckoutService.sharedInstance().getBasket().discount, 0.001);
        // With the reward gone, the total returns to the undiscounted 16.52.
        assertEquals("Checkout $16.52", basket.checkoutButton.getText().toString());
    }

    @Test
    public void promoCodeEnteredFromTheBasketDiscountsIt() throws Exception {
        // A guest order holds two Classic Burgers, the same lines as the signed-in two-burger
        // tests.
        startGuestOrder();
        BasketActivity basket = openBasket();

        basket.applyCouponCode.performClick();
        Activity coupon = next(basket, ApplyCouponCodeActivity.class);
        ((EditText) coupon.findViewById(R.id.promoCode)).setText("SAVE10");
        coupon.findViewById(R.id.applyPromoCodeButton).performClick();
        waitUntil("the promo code applied", coupon::isFinishing);
        // The coupon screen's result is passed back to the basket before the basket's widgets are
        // checked.
        returnResult(basket, coupon);

        assertEquals(1.50, CheckoutService.sharedInstance().getBasket().couponDiscount, 0.001);
        // The applied code is listed as the first entry in the basket's rewards.
        assertEquals("SAVE10", basket.rewards.get(0).getName());
        assertEquals(View.GONE, basket.applyCouponCode.getVisibility());
        // The 1.50 coupon takes the 16.52 two-burger total to 14.86, a drop of 1.66.
        assertEquals("Checkout $14.86", basket.checkoutButton.getText().toString());
    }

    @Test
    public void timeChangedFromTheBasketIsSetOnIt() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 1, null, 0);
        BasketActivity basket = openBasket();

        basket.orderTimingChange.performClick();
        Activity timing = next(basket, OrderTimingActivity.class);
        // The chosen time string is kept so it can be compared with the basket's timeWanted and
        // with the formatted ready-time label.
        String chosen = chooseTimeADayAhead(timing);
        timing.findViewById(R.id.startOrderButton).performClick();
        waitUntil("the time set", timing::isFinishing);

        assertEquals(chosen, CheckoutService.sharedInstance().getBasket().timeWanted);
        assertEquals(NomNomUtils.getFormattedReadyTime(basket, chosen), basket.orderTimingText.getText().toString());
    }

    @Test
    public void specialInstructionsAreSetOnTheBasket() throws Exception {
        startGuestOrder();
        BasketActivity basket = openBasket();

        basket.addSpecialInstructionButton.performClick();
        Activity instructions = next(basket, AddSpecialInstructionsActivity.class);
        ((EditText) instructions.findViewById(R.id.specialInstruction)).setText("No onions, please");
        instructions.findViewById(R.id.applySpecialInstructionsButton).performClick();
        waitUntil("the instructions set", instructions::isFinishing);
        returnResult(basket, instructions);

        // The instructions are stored as the basket's first custom field.
        assertEquals("No onions, please", CheckoutService.sharedInstance().getBasket().customFields.get(0).getValue());
        assertEquals(View.VISIBLE, basket.specialInstructionRow.getVisibility());
        assertEquals("No onions, please", basket.specialInstructionsAdded.getText().toString());
    }

    @Test
    public void basketIsSavedAsAFavouriteOrder() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 1, "Fries", 1);
        BasketActivity basket = openBasket();

        // Favouriting is a menu item on the basket, and it opens a screen for naming the order.
        shadowOf(basket).clickMenuItem(R.id.favorite);
        Activity favorite = next(basket, AddFavoriteOrderActivity.class);
        ((EditText) favorite.findViewById(R.id.orderName)).setText("Friday lunch");
        favorite.findViewById(R.id.doneBtn).performClick();
        waitUntil("the favourite saved", favorite::isFinishing);

        List<FavoriteOrder> favorites = OrderService.sharedInstance().favoriteOrders(DataOrigin.OriginalData);
        // Exactly one favourite is expected, carrying the name that was entered.
        assertEquals(1, favorites.size());
        assertEquals("Friday lunch", favorites.get(0).getName());
    }

    @Test
    public void guestIsOfferedSignUpInPlaceOfRewards() throws Exception {
        startGuestOrder();
        BasketActivity basket = openBasket();

        assertEquals(View.VISIBLE, basket.signUpButton.getVisibility());
        assertEquals(View.GONE, basket.rewardRecyclerView.getVisibility());
        assertEquals(basket.getString(R.string.checkInGuestEarnDescription), basket.rewardNoMessage.getText().toString());
    }

    @Test
    public void promoCodeBelowItsMinimumIsRefusedAndLeavesTheBasket() throws Exception {
        startGuestOrder();
        BasketActivity basket = openBasket();

        basket.applyCouponCode.performClick();
        Activity coupon = next(basket, ApplyCouponCodeActivity.class);
        ((EditText) coupon.findViewById(R.id.promoCode)).setText("FIVEOFF");
        coupon.findViewById(R.id.applyPromoCodeButton).performClick();
        // The refusal appears as an alert dialog while the coupon screen stays open, so the wait
        // watches for the dialog rather than for the screen to finish.
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertFalse(coupon.isFinishing());
        assertEquals(0.0, CheckoutService.sharedInstance().getBasket().couponDiscount, 0.001);
        // The basket is left untouched: there is no coupon discount, and the code button is still
        // visible.
        assertEquals(View.VISIBLE, basket.applyCouponCode.getVisibility());
    }

    @Test
    public void upsellIsOfferedOnceBeforeCheckout() throws Exception {
        signUp("tacos-42");
        startOrder("Classic Burger", 1, null, 0);
        BasketActivity basket = openBasket();

        basket.checkoutButton.performClick();
        // The first checkout tap starts the cross-sell screen; that start may follow background
        // work, so it is polled.
        waitUntil("the upsell", () -> shadowOf(basket).peekNextStartedActivity() != null);
        assertEquals(CrossSellActivity.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());

        // A second tap goes straight to the checkout options, so the upsell is offered only once
        // here.
        basket.checkoutButton.performClick();
        idle();
        assertEquals(CheckoutConfirmOrderOptions.class.getName(), shadowOf(basket).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startingOverDeletesTheBasketAfterConfirmation() throws Exception {
        startGuestOrder();
        BasketActivity basket = openBasket();

        shadowOf(basket).clickMenuItem(R.id.delete);
        // Idling lets the menu action show its confirmation dialog before the positive button is
        // clicked.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Confirming clears the service's basket entirely and also finishes the screen.
        assertNull(CheckoutService.sharedInstance().getBasket());
        assertTrue(basket.isFinishing());
    }

    @Test
    public void lineWhoseProductLeftTheMenuStillShowsItsName() throws Exception {
        signUp("tacos-42");
        startOrder("Fries", 1, null, 0);
        // With the product removed from the menu map, the row can only take its name from the
        // basket line itself.
        ProductMenuService.sharedInstance().getProductsMap().remove(CheckoutService.sharedInstance().getBasket().products.get(0).productId);
        BasketActivity basket = openBasket();

        RecyclerView products = basket.findViewById(R.id.productRecyclerView);
        assertEquals("Fries", ((TextView) products.getChildAt(1).findViewById(R.id.productName)).getText().toString());
    }

    /**
     * Builds a guest order of two Classic Burgers at store 1001; unlike startOrder, it applies the
     * store as the secondary store before creating the guest order.
     */
    private void startGuestOrder() throws Exception {
        // Metadata is fetched before the store lookup, which reads cached data.
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
        CheckoutService.sharedInstance().newGuestOrder(store);
        addToBasket("Classic Burger", 2);
    }

    /**
     * Builds a signed-in order at store 1001 with one line, plus a second line when name2 is not
     * null; otherwise quantity2 is ignored.
     */
    private void startOrder(String name, int quantity, String name2, int quantity2) throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        CheckoutService.sharedInstance().newOrder(store);
        addToBasket(name, quantity);
        if (name2 != null) {
            addToBasket(name2, quantity2);
        }
    }

    /** The basket as the menu's basket button opens it. */
    private BasketActivity openBasket() throws Exception {
        // A bare, tracked Activity serves as the menu, and show starts the basket from it with the
        // service's current basket.
        Activity menu = track(Robolectric.buildActivity(Activity.class)).setup().get();
        BasketActivity.show(menu, CheckoutService.sharedInstance().getBasket());
        BasketActivity basket = next(menu, BasketActivity.class);
        // Layout runs before the basket is returned, so the list rows already exist for
        // getChildAt.
        layOut(basket);
        return basket;
    }

    /**
     * Measures the content at an exact width of 1080 px and a height of at most 4000 px, then lays
     * it out in that box so the RecyclerViews create their rows. Finally it idles to run whatever
     * layout posted; without this step the lists have no child views to read.
     */
    private void layOut(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, 4000);
        idle();
    }

    /**
     * Runs the main looper's tasks that are due now, including any tasks they post.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
