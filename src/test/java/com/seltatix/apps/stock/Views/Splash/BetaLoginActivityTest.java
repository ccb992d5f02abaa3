/*
 * Drives the beta passcode screen twice in one activity: a wrong passcode must raise the refusal
 * alert and leave the betaToken preference unset, then, once that alert is dismissed, the accepted
 * passcode must store betaToken and start SplashActivity.
 */
package com.seltatix.apps.stock.Views.Splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;

import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BetaLoginActivityTest extends ScreenTestCase {

    @Test
    public void wrongPasscodeIsRefusedAndTheRightOneSavesTheKeyAndOpensTheSplash() throws Exception {
        BetaLoginActivity beta = track(Robolectric.buildActivity(BetaLoginActivity.class).setup()).get();
        beta.passcodeEdit.setText("let-me-in");
        beta.logInButton.performClick();
        waitForAlert("That passcode is not valid.");
        // Checked while the refusal alert is still up, so the refusal alone is shown not to write
        // the token.
        assertNull(NomNomSharedPreferenceHandler.getString("betaToken", null));
        answerAlert(DialogInterface.BUTTON_POSITIVE);

        beta.passcodeEdit.setText("early-access");
        beta.logInButton.performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(beta).getComponent().getClassName());
        assertNotNull(NomNomSharedPreferenceHandler.getString("betaToken", null));
    }
}
