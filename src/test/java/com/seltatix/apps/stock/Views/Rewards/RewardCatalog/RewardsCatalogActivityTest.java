/*
 * Exercises the loyalty catalog: the balance it shows, buying a redeemable from its detail screen,
 * refusal when points are short, and the Expires banner a bought item keeps. Each test calls
 * accountStatus with OriginalData before building the catalog, because the catalog shows the
 * balance that call caches. A purchase is checked three ways: the points left, the stored
 * redemption and its tracking code, and the banner on the catalog.
 */
package com.seltatix.apps.stock.Views.Rewards.RewardCatalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedemption;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardsCatalogActivityTest extends ScreenTestCase {

    @Test
    public void pointsEarnedByAnOrderBuyARedeemable() throws Exception {
        signIn();
        // The order earns the points that lift the balance to the item's price.
        placeOrder();
        // the background refresh caches the balance the catalog shows
        RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
        RewardsCatalogActivity catalog = Robolectric.buildActivity(RewardsCatalogActivity.class).setup().get();
        // The balance is read with no wait, which works only because accountStatus above already
        // cached it.
        assertEquals("124 points", ((TextView) catalog.findViewById(R.id.redeemablePoints)).getText().toString());
        waitUntil("the catalog", () -> findText(catalog.getWindow().getDecorView(), "Free Fries") != null);
        tapText(catalog, "Free Fries");
        RedeemableRewardDetailActivity detail = next(catalog, RedeemableRewardDetailActivity.class);

        // With the order's points the 100-point price is covered, so the button offers to redeem
        // rather than showing the locked label.
        assertEquals("Redeem for 100 points", detail.purchaseBtn.getText().toString());
        detail.purchaseBtn.performClick();
        // Redeeming asks for confirmation; the positive button goes ahead.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil("the purchase", detail::isFinishing);

        // 124 points before, minus the 100 the item cost, leaves 24.
        assertEquals(24.0, RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData).getRedeemablePoints(), 0.001);
        LoyaltyRedemption redemption = RewardService.sharedInstance().getLoyaltyRedemptionForId(1);
        assertNotNull(redemption.getTrackingCode());
        // The expected banner is built from the redemption's own expiry through FormatterMap, so
        // the test depends on no fixed date.
        String banner = "Expires " + FormatterMap.getFormattedDate(redemption.getExpiringAt(), FormatterMap.FormattingType.Date);
        waitUntil("the redeemed banner", () -> findText(catalog.getWindow().getDecorView(), banner) != null);
    }

    @Test
    public void redeemableAboveTheBalanceStaysLockedAndIsRefused() throws Exception {
        signIn();
        // With no order placed, the balance stays below the price, so the catalog shows the item
        // locked.
        RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
        RewardsCatalogActivity catalog = Robolectric.buildActivity(RewardsCatalogActivity.class).setup().get();
        waitUntil("the locked catalog", () -> findText(catalog.getWindow().getDecorView(), "Unlocks at 100 points") != null);
        tapText(catalog, "Free Fries");
        RedeemableRewardDetailActivity detail = next(catalog, RedeemableRewardDetailActivity.class);
        assertEquals("Unlocks at 100 points", detail.purchaseBtn.getText().toString());

        // The locked button still takes the tap and the confirmation; the refusal comes afterwards
        // as an alert.
        detail.purchaseBtn.performClick();
        answerAlert(DialogInterface.BUTTON_POSITIVE);

        waitForAlert("You need 100 more points for Free Fries.");
        // The absent redemption shows that nothing was bought.
        assertNull(RewardService.sharedInstance().getLoyaltyRedemptionForId(1));
    }

    @Test
    public void boughtRedeemableStaysRedeemedWhenAnotherRewardIsRedeemed() throws Exception {
        signIn();
        placeOrder();
        RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData);
        // Takes the item from the metadata cached by signIn. get() throws if no redeemable has
        // that name.
        LoyaltyRedeemableReward fries = MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData).getRedeemables()
                .stream().filter(r -> "Free Fries".equals(r.getName())).findFirst().get();
        // Buys through the service directly, then redeems the first reward from the user's offers,
        // so the catalog opens after a second redemption.
        LoyaltyRedemption bought = RewardService.sharedInstance().createRedemptionUsingRedeemableId(fries);
        // then the welcome reward is redeemed at the register
        RewardService.sharedInstance().createRedemptionUsingReward(RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.get(0));

        RewardsCatalogActivity catalog = Robolectric.buildActivity(RewardsCatalogActivity.class).setup().get();
        String banner = "Expires " + FormatterMap.getFormattedDate(bought.getExpiringAt(), FormatterMap.FormattingType.Date);
        waitUntil("Free Fries' redeemed banner", () -> findText(catalog.getWindow().getDecorView(), banner) != null);
        // The same tracking code shows that the later redemption did not replace the fries' one.
        assertEquals(bought.getTrackingCode(), RewardService.sharedInstance().getLoyaltyRedemptionForId(fries.getRedeemableId()).getTrackingCode());
    }
}
