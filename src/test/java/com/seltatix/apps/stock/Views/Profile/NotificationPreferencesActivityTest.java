/*
 * Checks that switches turned on in notification preferences, reached from account settings, are
 * saved when the screen is left with Back. The test reads the user back from the service to
 * confirm the save.
 */
package com.seltatix.apps.stock.Views.Profile;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CompoundButton;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationPreferencesActivityTest extends ScreenTestCase {

    @Test
    public void subscriptionsChosenAreSavedOnLeaving() throws Exception {
        signIn();
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        tapText(settings, "Notification preferences");
        NotificationPreferencesActivity preferences = next(settings, NotificationPreferencesActivity.class);

        ((CompoundButton) preferences.findViewById(R.id.pushNotifications)).setChecked(true);
        // Turning push on raises an alert; the test confirms it with the positive button before
        // changing the next switch.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        ((CompoundButton) preferences.findViewById(R.id.emailSubscription)).setChecked(true);
        // Back is how the user leaves. The save runs off the main thread, so the test waits for
        // the screen to finish before reading.
        preferences.onBackPressed();
        waitUntil("the screen to close", preferences::isFinishing);

        // The user is read with OriginalData rather than CachedData, so both flags have to come
        // from the stored account.
        User saved = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        assertTrue(saved.isPushNotificationSubscription());
        assertTrue(saved.isEmailSubscription());
    }
}
