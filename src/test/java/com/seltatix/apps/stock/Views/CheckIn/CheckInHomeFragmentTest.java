/*
 * Robolectric tests of the dashboard's pay tab for a signed-up user. The first test puts a gift
 * card on the account by paying part of a started order with it. It then opens the pay tab through
 * a "pay" deep link and checks three things: the card balance, the first available reward's name,
 * and the QR code drawn on the card's back, which it reads back with ZXing. The second test uses
 * up a reward, opens the tab directly and checks that the learn-more control starts the
 * pay-and-earn help screen.
 */
package com.seltatix.apps.stock.Views.CheckIn;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.Managers.DeepLinkManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.GiftCards.GiftCardOrders;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

public class CheckInHomeFragmentTest extends AppTestCase {

    @Test
    @Config(qualifiers = "h1200dp")
    public void payTabShowsTheRewardTheQrCodeAndTheGiftCardBalance() throws Exception {
        signUp("tacos-42");
        startBurgerOrder(1);
        // Amount 0 makes the helper ask the backend for the card's current balance. One dollar
        // comes off because the next line spends 1.00 of the card, so a balance of 25.00 would be
        // expected on screen as 24.00.
        double balance = GiftCardOrders.card("6006491000000000033", "2468", 0).getAmount() - 1.00;
        GiftCardOrders.pay(GiftCardOrders.card("6006491000000000033", "2468", 1.00));
        String reward = RewardService.sharedInstance().getAvailableRewards(DataOrigin.OriginalData).get(0).getName();

        DashboardActivity dashboard = (DashboardActivity) open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        Bundle link = new Bundle();
        link.putString("type", "pay"); // a "pay" link, as Branch hands it to the dashboard
        new DeepLinkManager().checkForDeepLink(dashboard, link);

        // Locale.US sets the dot as decimal separator, and %.2f keeps two places, so 24.5 becomes
        // "$24.50" whatever the default locale is.
        String shown = String.format(Locale.US, "$%.2f", balance);
        // The null check comes first because findViewById returns null until the pay tab's content
        // is in place.
        waitFor(() -> dashboard.findViewById(R.id.cardBalance) != null && shown.equals(text(dashboard.findViewById(R.id.cardBalance))));
        assertEquals(reward, text(dashboard.findViewById(R.id.rewardTitle)));
        // the card's back: its QR code, number then the user's code
        RecyclerView cards = ((View) dashboard.findViewById(R.id.cardBalance).getParent()).findViewById(R.id.recyclerView);
        ImageView qr = cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.qrCodeImage);
        // The decoded QR text must be the logged-in user's QR code with a pipe on each side.
        assertEquals("|" + UserService.sharedInstance().getLoggedInUser().getQrCode() + "|", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void payTabOfAUserWithNoRewardLeftOpensThePayAndEarnHelp() throws Exception {
        signUp("tacos-42");
        // The first available reward is redeemed before the dashboard opens, so the pay tab is
        // built for a user without it.
        RewardService.sharedInstance().createRedemptionUsingReward(RewardService.sharedInstance().getAvailableRewards(DataOrigin.OriginalData).get(0));

        DashboardActivity dashboard = (DashboardActivity) open(new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class));
        dashboard.showPayFragment();
        waitFor(() -> dashboard.findViewById(R.id.learnMore) != null);
        dashboard.findViewById(R.id.learnMore).performClick();

        assertEquals(PayAndEarnHelpActivity.class.getName(), nextStarted(dashboard).getComponent().getClassName());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with the width as stride, into a ZXing luminance
     * source. HybridBinarizer reduces it to black and white, and MultiFormatReader throws
     * NotFoundException when it finds no code.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
