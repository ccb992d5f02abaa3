/*
 * Robolectric test that a four-star rating and a message sent from the feedback screen by a
 * signed-in user are stored by the backend under the user's email.
 */
package com.seltatix.apps.stock.Views.Feedback;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.seltatix.backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackActivityTest extends ScreenTestCase {

    @Test
    public void ratingAndMessageAreStoredForTheUser() throws Exception {
        signIn();
        String email = UserService.sharedInstance().getLoggedInUser().getEmailAddress();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((RatingBar) feedback.findViewById(R.id.feedbackSeekBar)).setRating(4);
        ((EditText) feedback.findViewById(R.id.feedbackMessage)).setText("Great fries");
        feedback.findViewById(R.id.sendFeedback).performClick();

        waitUntil("the feedback stored", () -> !Backend.feedbackFrom(email).isEmpty());
        String stored = Backend.feedbackFrom(email).get(0);
        // The stored entry is matched as JSON text fragments, so key order and other fields do not
        // matter; the entry itself is the failure message.
        assertTrue(stored, stored.contains("\"rating\":4") && stored.contains("\"message\":\"Great fries\""));
    }
}
