/*
 * Tests the reward detail screen opened from the dashboard's pay tab. The first test reads the QR
 * image's pixels and decodes them with ZXing. The result must equal a bar, the user's QR code, a
 * bar and the reward id. The second test edits the backend's static seed by reflection, so the
 * sign-up reward has an empty image URL. It then checks that the screen opens with its background
 * image hidden.
 */
package com.seltatix.apps.stock.Views.Rewards;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

/**
 * Native graphics makes the bitmap hold drawn pixels that the decoder can read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1200dp")
public class RewardDetailActivityTest extends ScreenTestCase {

    @Test
    public void rewardOfThePayTabShowsTheQrCodeOfTheUserAndReward() throws Exception {
        signIn();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.showPayFragment();
        waitUntil("the welcome reward", () -> findText(dashboard.getWindow().getDecorView(), "Welcome: $3 off") != null);
        tapText(dashboard, "Welcome: $3 off");
        RewardDetailActivity detail = next(dashboard, RewardDetailActivity.class);

        Bitmap qr = ((BitmapDrawable) detail.qrCode.getDrawable()).getBitmap();
        // One int per pixel, width times height, in the ARGB form that RGBLuminanceSource takes.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer reduces luminance to black and white before MultiFormatReader searches.
        // decode throws if it finds no code.
        String scanned = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        User user = UserService.sharedInstance().getLoggedInUser();
        LoyaltyReward reward = RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.get(0);
        assertEquals("|" + user.getQrCode() + "|" + reward.getRewardId(), scanned);
    }

    @Test
    public void rewardWithAnEmptyImageUrlOpensWithTheImageHidden() throws Exception {
        // The empty image_url goes on the seed's gift before signIn, so the account made at
        // sign-up gets the edited reward.
        Object gift = signUpGift();
        gift.getClass().getMethod("addProperty", String.class, String.class).invoke(gift, "image_url", "");
        // The finally removes the property even if signIn fails, because the seed is static and
        // would reach later tests.
        try {
            signIn();
        } finally {
            gift.getClass().getMethod("remove", String.class).invoke(gift, "image_url");
        }
        // track makes the base class destroy this dashboard after the test.
        DashboardActivity dashboard = track(Robolectric.buildActivity(DashboardActivity.class)).setup().get();
        dashboard.showPayFragment();
        waitUntil("the welcome reward", () -> findText(dashboard.getWindow().getDecorView(), "Welcome: $3 off") != null);
        tapText(dashboard, "Welcome: $3 off");
        RewardDetailActivity detail = next(dashboard, RewardDetailActivity.class);

        assertEquals("Welcome: $3 off", detail.rewardName.getText().toString());
        // GONE rather than INVISIBLE, so the hidden image takes no space.
        assertEquals(View.GONE, detail.backgroundImage.getVisibility());
    }

    /** The backend's sign-up gift, as it holds it (a Gson object of the backend's class loader, outside the sandbox). */
    private static Object signUpGift() throws Exception {
        // The seed is static, so it is read with a null target. Every call goes through reflection
        // because its types cannot be cast to this loader's classes.
        Field seed = Backend.class.getDeclaredField("seed");
        seed.setAccessible(true);
        Object gifts = seed.get(null).getClass().getMethod("getAsJsonArray", String.class).invoke(seed.get(null), "signup_rewards");
        // Index 0 is the first gift of signup_rewards, the one the test edits and restores.
        return gifts.getClass().getMethod("get", int.class).invoke(gifts, 0);
    }
}
