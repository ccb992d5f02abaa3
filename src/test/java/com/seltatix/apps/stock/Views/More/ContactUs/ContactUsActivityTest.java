/*
 * Checks the contact screen's two actions: the email row starts a send-to intent addressed to the
 * support mailbox, and the call row starts a dial intent for the support number. Robolectric
 * records both intents instead of opening them.
 */
package com.seltatix.apps.stock.Views.More.ContactUs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactUsActivityTest extends ScreenTestCase {

    @Test
    public void emailWritesToTheSupportAddressAndCallDialsTheSupportNumber() throws Exception {
        // Handler apps are registered for send-to mailto and dial tel intents, so each intent has
        // an app to resolve to before the screen is built.
        installApp("com.android.email", Intent.ACTION_SENDTO, "mailto");
        installApp("com.android.dialer", Intent.ACTION_DIAL, "tel");
        ContactUsActivity contact = track(Robolectric.buildActivity(ContactUsActivity.class).setup()).get();

        contact.findViewById(R.id.contactUsEmail).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto:", mail.getAction() + " " + mail.getDataString());
        assertArrayEquals(new String[]{"support@rewards.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        contact.findViewById(R.id.contactUsCall).performClick();
        Intent call = shadowOf(contact).getNextStartedActivity();
        // The space in the number is percent-encoded as %20 in the tel URI.
        assertEquals(Intent.ACTION_DIAL + " tel:(555)%20010-0100", call.getAction() + " " + call.getDataString());
    }
}
