/*
 * Checks the sign-up rules without an account being made. A short password and a phone with too
 * few digits get field errors. Create account stays unclickable until the terms switch is on. The
 * birthday screen refuses anyone under thirteen. Field typing, store and date picking, and idling
 * come from AccountJobsTest, and geocoding runs through the PlatformGeocoder shadow.
 */
package com.seltatix.apps.stock.Views;

import static com.seltatix.apps.stock.Views.AccountJobsTest.idle;
import static com.seltatix.apps.stock.Views.AccountJobsTest.pickDate;
import static com.seltatix.apps.stock.Views.AccountJobsTest.pickFavouriteStore;
import static com.seltatix.apps.stock.Views.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Views.SignUp.BirthdayClubActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;
import com.seltatix.backend.PlatformGeocoder;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

/** The rules the sign-up form holds the user to before an account is made. */
@Config(shadows = PlatformGeocoder.class)
public class SignUpRulesTest extends ScreenTestCase {

    @Test
    public void aShortPasswordAndAPhoneOfTooFewDigitsAreRefused() {
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.firstName, "Ana");
        type(signUp, R.id.lastName, "Lopez");
        type(signUp, R.id.emailAddress, "ana.lopez@example.com");
        // Five characters, refused as too short.
        type(signUp, R.id.password, "taco5");
        // Nine digits, refused as too few.
        type(signUp, R.id.phoneNumber, "312555012");
        // The terms are accepted so that the refusal can only come from the field rules.
        signUp.findViewById(R.id.termsAndConditionsSwitch).performClick();
        signUp.findViewById(R.id.createAccount).performClick();

        assertNotNull(((TextView) signUp.findViewById(R.id.password)).getError());
        assertNotNull(((TextView) signUp.findViewById(R.id.phoneNumber)).getError());
        // The email is valid, so only the two bad fields carry errors, and the validation banner
        // shows.
        assertNull(((TextView) signUp.findViewById(R.id.emailAddress)).getError());
        assertEquals(View.VISIBLE, signUp.findViewById(R.id.validationAlert).getVisibility());
        // No screen started: the form did not move on.
        assertNull(shadowOf(signUp).getNextStartedActivity());
    }

    @Test
    public void theFormCanBeSentOnlyOnceTheTermsAreAccepted() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Activity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.firstName, "Ana");
        type(signUp, R.id.lastName, "Lopez");
        type(signUp, R.id.emailAddress, "ana.lopez@example.com");
        type(signUp, R.id.password, "tacos-42");
        pickFavouriteStore(signUp, "Harbor Street");
        // Every field is filled, so the terms switch alone decides whether Create account is
        // clickable.
        assertFalse(signUp.findViewById(R.id.createAccount).isClickable());

        signUp.findViewById(R.id.termsAndConditionsSwitch).performClick();
        assertTrue(signUp.findViewById(R.id.createAccount).isClickable());
    }

    @Test
    public void aBirthdayUnderThirteenYearsAgoIsRefused() {
        User user = new User();
        user.setFirstName("Ana");
        user.setLastName("Lopez");
        user.setEmailAddress("ana.young@example.com");
        user.setPassword("tacos-42");
        user.setFavouriteLocations("301");
        user.setTermsAndConditions(true);
        // Wraps the user with Parceler under the key user, so the birthday screen opens as if the
        // form had handed it over.
        Intent fromSignUp = new Intent(RuntimeEnvironment.getApplication(), BirthdayClubActivity.class).putExtra("user", Parcels.wrap(user));
        Activity club = Robolectric.buildActivity(BirthdayClubActivity.class, fromSignUp).setup().get();
        club.findViewById(R.id.birthday).performClick();
        Calendar twelveYearsAgo = Calendar.getInstance();
        // Twelve years before today falls under thirteen whatever today's date is.
        twelveYearsAgo.add(Calendar.YEAR, -12);
        pickDate(twelveYearsAgo.get(Calendar.YEAR), twelveYearsAgo.get(Calendar.MONTH), twelveYearsAgo.get(Calendar.DAY_OF_MONTH));
        club.findViewById(R.id.createAccount).performClick();
        // The test idles before reading the error.
        idle();

        // The birthday field shows the app's needed-birthday string.
        assertEquals(club.getString(R.string.validateNeedBDay), ((TextView) club.findViewById(R.id.birthday)).getError().toString());
        // With nobody signed in and no screen started, no account was made.
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
        assertNull(shadowOf(club).getNextStartedActivity());
    }
}
