/*
 * Tests the change-password screen opened from account settings. changePassword fills both fields
 * and presses update. Each test then logs out and checks which password authenticates. A right
 * current password closes the screen and swaps the passwords. A wrong one shows an alert and
 * leaves the sign-up password working.
 */
package com.seltatix.apps.stock.Views.Profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UpdatePasswordActivityTest extends ScreenTestCase {

    /**
     * Returns the screen straight after the click. Each caller then waits for its own outcome: the
     * screen finishing or an alert.
     */
    private UpdatePasswordActivity changePassword(String current, String replacement) throws Exception {
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        tapText(settings, "Change password");
        UpdatePasswordActivity screen = next(settings, UpdatePasswordActivity.class);
        ((EditText) screen.findViewById(R.id.oldPassword)).setText(current);
        ((EditText) screen.findViewById(R.id.newPassword)).setText(replacement);
        screen.findViewById(R.id.updateButton).performClick();
        return screen;
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        signIn();
        String email = UserService.sharedInstance().getLoggedInUser().getEmailAddress();
        // The current password given here is the one signIn signs up with.
        UpdatePasswordActivity screen = changePassword("tacos-42", "burritos-7");
        waitUntil("the screen to close", screen::isFinishing);
        // Logging out makes each authenticate below sign in afresh.
        UserService.sharedInstance().logout();

        // Any Exception from authenticate counts as refusal. fail throws an AssertionError, an
        // Error that this catch does not swallow.
        try {
            UserService.sharedInstance().authenticate(email, "tacos-42");
            fail("the old password still logs in");
        } catch (Exception expected) {
        }
        User user = UserService.sharedInstance().authenticate(email, "burritos-7");
        assertEquals(email, user.getEmailAddress());
    }

    @Test
    public void wrongCurrentPasswordIsShownAndChangesNothing() throws Exception {
        signIn();
        String email = UserService.sharedInstance().getLoggedInUser().getEmailAddress();
        // The current password is one character off the sign-up one, so only the check of the
        // current password can refuse it.
        UpdatePasswordActivity screen = changePassword("tacos-41", "burritos-7");
        // The refusal arrives later as an AlertDialog, so the test polls for it.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals("is invalid", alertMessage());
        // The screen staying open and the old password still working show that nothing changed.
        assertFalse(screen.isFinishing());
        UserService.sharedInstance().logout();
        assertEquals(email, UserService.sharedInstance().authenticate(email, "tacos-42").getEmailAddress());
    }
}
