/*
 * Drives the account screens under Robolectric by clicking views and setting text, following each
 * screen to the activity it opens. It checks the resulting user through UserService and, where it
 * matters, through the test backend's accounts and captured mail. Every flow begins at
 * SplashActivity, started either by the launcher intent or by an e-mail link resolved through the
 * manifest. The static helpers at the end chain those steps: launch sets skipOnBoarding,
 * launchToWelcome waits for cached metadata, and openLogIn and logIn build on it. The main looper
 * is idled between steps so that posted work runs before the next check.
 */
package com.seltatix.apps.stock.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginResult;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.PunchhSDK.Services.PunchhUserService;
import com.seltatix.PunchhSDK.Utils.PunchhException;
import com.seltatix.apps.stock.Managers.FacebookManager;
import com.seltatix.apps.stock.R;
import com.seltatix.apps.stock.Service.MigrationService;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.DataLoader.EmailConfirmationActivity;
import com.seltatix.apps.stock.Views.FavoriteStore.SelectFavoriteStoreActivity;
import com.seltatix.apps.stock.Views.LogIn.EmailVerificationExpiredActivity;
import com.seltatix.apps.stock.Views.LogIn.ForgotPasswordActivity;
import com.seltatix.apps.stock.Views.LogIn.LogInActivity;
import com.seltatix.apps.stock.Views.SignUp.BirthdayClubActivity;
import com.seltatix.apps.stock.Views.SignUp.BirthdayClubDetailsActivity;
import com.seltatix.apps.stock.Views.SignUp.CompleteMigrationActivity;
import com.seltatix.apps.stock.Views.SignUp.CompleteRegistrationActivity;
import com.seltatix.apps.stock.Views.SignUp.SignUpActivity;
import com.seltatix.apps.stock.Views.Splash.SplashActivity;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;
import com.seltatix.backend.Backend;
import com.seltatix.backend.PlatformGeocoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * The account jobs, each run from the screen the user starts it on, as the app reaches that
 * screen: sign up, log in, forgot password, Facebook, the move of a legacy account, log out and
 * the forced log-out.
 */
@Config(shadows = PlatformGeocoder.class)
public class AccountJobsTest extends ScreenTestCase {

    @Test
    public void signUpFromWelcomeCreatesTheAccountWithAChild() throws Exception {
        Activity welcome = launchToWelcome();
        welcome.findViewById(R.id.signUp).performClick();
        Activity signUp = next(welcome, SignUpActivity.class);
        // Eight characters of a random UUID make the e-mail address differ on every run.
        String email = "ana." + UUID.randomUUID().toString().substring(0, 8) + "@example.com";
        type(signUp, R.id.firstName, "ana");
        type(signUp, R.id.lastName, "lopez");
        type(signUp, R.id.emailAddress, email);
        type(signUp, R.id.password, "tacos-42");
        type(signUp, R.id.phoneNumber, "3125550123");
        signUp.findViewById(R.id.termsAndConditionsSwitch).performClick();
        pickFavouriteStore(signUp, "Harbor Street");
        signUp.findViewById(R.id.createAccount).performClick();

        Activity club = next(signUp, BirthdayClubActivity.class);
        TextView intro = club.findViewById(R.id.introText);
        ((Spanned) intro.getText()).getSpans(0, intro.length(), ClickableSpan.class)[0].onClick(intro);
        next(club, BirthdayClubDetailsActivity.class).finish();
        club.findViewById(R.id.birthday).performClick();
        // DatePicker months are zero-based, so (1990, 2, 5) is 5 March 1990 and is saved as
        // "1990-03-05"; likewise (2016, 6, 1) is 1 July 2016.
        pickDate(1990, 2, 5);
        // addMore brings up the child fields, and the saved relation's name is first and last name
        // joined, "Luz Lopez".
        club.findViewById(R.id.addMore).performClick();
        type(club, R.id.childFirstName, "Luz");
        type(club, R.id.childLastName, "Lopez");
        club.findViewById(R.id.childBirthday).performClick();
        pickDate(2016, 6, 1);
        club.findViewById(R.id.createAccount).performClick();

        next(club, DashboardActivity.class);
        User user = UserService.sharedInstance().getLoggedInUser();
        assertEquals(email, user.getEmailAddress());
        assertEquals("1990-03-05", user.getBirthday());
        // The favourite store is saved as a store id string: choosing Harbor Street in the picker
        // yields "301".
        assertEquals("301", user.getFavouriteLocations());
        assertNotNull(user.getUserToken("olo"));
        assertEquals("Luz Lopez", user.getUserRelation().get(0).getName());
    }

    @Test
    public void continueAsGuestOpensTheDashboardSignedOut() throws Exception {
        Activity welcome = launchToWelcome();
        welcome.findViewById(R.id.continueAsGuest).performClick();

        next(welcome, DashboardActivity.class);
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
        // Even the guest path records returningUser as true in shared preferences.
        assertTrue(NomNomSharedPreferenceHandler.getBoolean("returningUser", false));
    }

    @Test
    public void logInFromWelcomeOpensTheDashboardSignedIn() throws Exception {
        User account = signUp("tacos-42");
        UserService.sharedInstance().logout();
        Activity logIn = logIn(account.getEmailAddress(), "tacos-42");

        next(logIn, DashboardActivity.class);
        // Logging in through the form must restore the same user id and both the punchh and olo
        // tokens.
        assertEquals(account.getUserId(), UserService.sharedInstance().getLoggedInUser().getUserId());
        assertNotNull(UserService.sharedInstance().getLoggedInUser().getUserToken("punchh"));
        assertNotNull(UserService.sharedInstance().getLoggedInUser().getUserToken("olo"));
    }

    @Test
    public void logInWithAnIncompleteProfileAsksForTheRestFirst() throws Exception {
        User account = new User();
        account.setFirstName("Lee");
        account.setLastName("Park");
        account.setEmailAddress("lee." + UUID.randomUUID().toString().substring(0, 8) + "@example.com");
        account.setPassword("tacos-42");
        // The account is created with only name, e-mail and password, without accepted terms or a
        // favourite store, and the logout leaves it ready for the form log-in.
        UserService.sharedInstance().createUser(account);
        UserService.sharedInstance().logout();
        Activity logIn = logIn(account.getEmailAddress(), "tacos-42");

        Activity complete = next(logIn, CompleteRegistrationActivity.class);
        complete.findViewById(R.id.termsAndConditionsSwitch).performClick();
        pickFavouriteStore(complete, "Harbor Street");
        complete.findViewById(R.id.createAccount).performClick();
        next(complete, DashboardActivity.class);
        User user = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        assertTrue(user.isTermsAndConditions());
        assertEquals("301", user.getFavouriteLocations());
    }

    @Test
    public void logInWithAWrongPasswordShowsTheServersError() throws Exception {
        User account = signUp("tacos-42");
        UserService.sharedInstance().logout();
        // The password differs from the registered one by a single character.
        logIn(account.getEmailAddress(), "tacos-43");

        // The alert shows the server's error text, and no session is opened.
        waitForAlert("Incorrect email or password.");
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
    }

    @Test
    public void forgotPasswordMailsAResetLink() throws Exception {
        User account = signUp("tacos-42");
        UserService.sharedInstance().logout();
        Activity logIn = openLogIn();
        logIn.findViewById(R.id.forgotPassword).performClick();
        Activity forgot = next(logIn, ForgotPasswordActivity.class);
        type(forgot, R.id.emailAddress, account.getEmailAddress());
        forgot.findViewById(R.id.submitButton).performClick();

        waitForAlert(forgot.getString(R.string.forgotPasswordWillEmail));
        // The mail captured for the address must contain the reset path with a token.
        assertTrue(Backend.mailTo(account.getEmailAddress()).contains("/pages/reset?token="));
    }

    @Test
    public void facebookLogInCompletesTheProfileThenTheBirthdayClub() throws Exception {
        Activity welcome = launchToWelcome();
        welcome.findViewById(R.id.connectWithFb).performClick();
        // Only the start of FacebookActivity is checked; that screen never runs, and its answer is
        // delivered by hand below.
        assertEquals(FacebookActivity.class.getName(), nextStarted(welcome).getComponent().getClassName());
        // Facebook's login screen answers as its SDK does: the new token made current, the
        // registered callback told.
        List<String> granted = Arrays.asList(welcome.getString(R.string.facebookProfile), welcome.getString(R.string.facebookEmail));
        AccessToken token = new AccessToken("fb-local-token-riley", FacebookSdk.getApplicationId(), "1000000001", granted,
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        AccessToken.setCurrentAccessToken(token);
        // facebookManager is private to WelcomeActivity and is read by reflection, because it is
        // the callback that receives the LoginResult built from the same token and permission set.
        Field callback = WelcomeActivity.class.getDeclaredField("facebookManager");
        callback.setAccessible(true);
        ((FacebookManager) callback.get(welcome)).onSuccess(new LoginResult(token, new HashSet<>(granted), new HashSet<String>()));

        Activity complete = next(welcome, CompleteRegistrationActivity.class);
        complete.findViewById(R.id.termsAndConditionsSwitch).performClick();
        pickFavouriteStore(complete, "Harbor Street");
        complete.findViewById(R.id.createAccount).performClick();
        Activity club = next(complete, BirthdayClubActivity.class);
        club.findViewById(R.id.birthday).performClick();
        // Zero-based month 10 is November, which is why the saved birthday is "1988-11-20".
        pickDate(1988, 10, 20);
        club.findViewById(R.id.createAccount).performClick();

        next(club, DashboardActivity.class);
        User user = UserService.sharedInstance().getUserInformation(UserService.sharedInstance().getLoggedInUser(), DataOrigin.OriginalData);
        assertEquals("riley.fb@example.com", user.getEmailAddress());
        assertTrue(user.isFacebookUser());
        assertEquals("301", user.getFavouriteLocations());
        assertEquals("1988-11-20", user.getBirthday());
    }

    @Test
    public void logInAsALegacyUserMailsTheConfirmationLink() throws Exception {
        // Any password is typed for the legacy address, and instead of a session the app opens
        // EmailConfirmationActivity.
        Activity logIn = logIn("pat.legacy@example.com", "whatever-1");

        Activity confirmation = next(logIn, EmailConfirmationActivity.class);
        // The confirmation mail arrives asynchronously, so the test waits for it before checking
        // the screen text and the link path.
        waitFor(() -> Backend.mailTo("pat.legacy@example.com") != null);
        assertTrue(((TextView) confirmation.findViewById(R.id.emailTextView)).getText().toString().contains("pat.legacy@example.com"));
        assertTrue(Backend.mailTo("pat.legacy@example.com").contains("/migrate?token="));
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
    }

    @Test
    public void theVerificationLinkMovesTheLegacyAccountOver() throws Exception {
        MigrationService.sendMigrationEmail("kim.legacy@example.com");
        // The migration mail is sent directly, and its captured text is opened as a link that has
        // to resolve to the splash screen.
        Activity splash = openLink(Backend.mailTo("kim.legacy@example.com"));
        Activity migration = next(splash, CompleteMigrationActivity.class);
        // The favourite store name fills in asynchronously, while the first name is already copied
        // from the legacy account.
        waitFor(() -> ((TextView) migration.findViewById(R.id.favoriteStore)).getText().toString().startsWith("Harbor Street"));
        assertEquals("Kim", ((TextView) migration.findViewById(R.id.firstName)).getText().toString());
        type(migration, R.id.password, "moved-over-1");
        migration.findViewById(R.id.termsAndConditionsSwitch).performClick();
        migration.findViewById(R.id.createAccount).performClick();
        Activity club = next(migration, BirthdayClubActivity.class);
        // The club form is submitted without a date, so the birthday asserted below, "1979-09-30",
        // comes from the legacy record.
        club.findViewById(R.id.createAccount).performClick();

        next(club, DashboardActivity.class);
        // Logging out and then authenticating with the new password shows that the password typed
        // on the migration form was saved.
        UserService.sharedInstance().logout();
        User user = UserService.sharedInstance().authenticate("kim.legacy@example.com", "moved-over-1");
        assertEquals("1979-09-30", user.getBirthday());
        assertEquals("301", user.getFavouriteLocations());
    }

    @Test
    public void aLinkWithAnUnknownTokenShowsTheExpiredScreen() throws Exception {
        // A token the backend does not recognise leads from the splash to
        // EmailVerificationExpiredActivity and signs nobody in.
        next(openLink("http://127.0.0.1:18080/migrate?token=not-a-token"), EmailVerificationExpiredActivity.class);
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
    }

    @Test
    public void logOutFromTheDrawerEndsTheSession() throws Exception {
        User account = signUp("tacos-42");
        DashboardActivity dashboard = launchSignedIn();
        dashboard.openDrawer();
        // The logout button sits at the end of the drawer list, so the list is scrolled there and
        // idled until the RecyclerView binds that row and findViewById can reach it.
        RecyclerView drawer = dashboard.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        drawer.scrollToPosition(drawer.getAdapter().getItemCount() - 1);
        idle();
        dashboard.findViewById(R.id.logoutButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        next(dashboard, WelcomeActivity.class);
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
        // Logging out again with the old punchh token must be refused with error code 401, which
        // shows the app ended the session on the server as well.
        try {
            PunchhUserService.logOut(account.getUserToken("punchh"));
            fail("the server still takes the session's token");
        } catch (PunchhException expected) {
            assertEquals(401, expected.errorCode);
        }
    }

    @Test
    public void aSessionTheServerNoLongerTakesEndsOnTheWelcomeScreen() throws Exception {
        User account = signUp("tacos-42");
        // The punchh session is ended on the server before launch, so the app starts with a token
        // the server refuses and has to end on the welcome screen with the forceLogoutError
        // message.
        PunchhUserService.logOut(account.getUserToken("punchh"));
        DashboardActivity dashboard = launchSignedIn();

        Activity welcome = next(dashboard, WelcomeActivity.class);
        assertEquals(welcome.getString(R.string.forceLogoutError), alertMessage());
        assertFalse(UserService.sharedInstance().isUserAuthenticated());
    }

    // Helpers: the user's taps and typing, and the screens the app opens.

    /** The log-in form, reached from the welcome screen, filled in and sent. */
    static Activity logIn(String email, String password) throws Exception {
        // The log-in screen itself is returned so callers can check whichever screen or alert
        // follows the button tap.
        Activity logIn = openLogIn();
        type(logIn, R.id.emailAddress, email);
        type(logIn, R.id.password, password);
        logIn.findViewById(R.id.loginButton).performClick();
        return logIn;
    }

    static Activity openLogIn() throws Exception {
        Activity welcome = launchToWelcome();
        welcome.findViewById(R.id.logIn).performClick();
        return next(welcome, LogInActivity.class);
    }

    /** The app started from its launcher icon by a signed-in user whose program data is cached. */
    static DashboardActivity launchSignedIn() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        return next(launch(), DashboardActivity.class);
    }

    /** The launcher icon tapped by a user who has seen the onboarding pages before. */
    static Activity launch() {
        // skipOnBoarding is written before the splash is built, so it is already set when the
        // splash starts.
        NomNomSharedPreferenceHandler.put("skipOnBoarding", true);
        // The package manager's launch intent gives the splash the same action and category that
        // the launcher sends.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The user opens a link in an e-mail: Android finds the app's screen for it. */
    static Activity openLink(String link) {
        NomNomSharedPreferenceHandler.put("skipOnBoarding", true);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        // The assertion checks that the manifest routes this browsable VIEW link to
        // SplashActivity. The resolved name is then set as the intent's component before the
        // splash is built.
        assertEquals(SplashActivity.class.getName(), screen.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, view.setClassName(RuntimeEnvironment.getApplication(), screen.activityInfo.name)).setup().get();
    }

    /** The app started from its launcher icon by a returning user: splash, then welcome. */
    static Activity launchToWelcome() throws Exception {
        Activity splash = launch();
        // Polls until cached metadata can be read; an exception thrown while it cannot yet be read
        // counts as not ready, not as a failure.
        waitFor(() -> {
            try {
                return MetaDataService.sharedInstance().fetchMetaData(DataOrigin.CachedData) != null;
            } catch (Exception notYet) {
                return false;
            }
        });
        return next(splash, WelcomeActivity.class);
    }

    static void pickFavouriteStore(Activity form, String storeName) throws Exception {
        form.findViewById(R.id.select_fav_store).performClick();
        Activity picker = next(form, SelectFavoriteStoreActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the search field is set up 100 ms after the screen
        EditText search = (EditText) ((ViewGroup) picker.findViewById(R.id.place_autocomplete_fragment)).getChildAt(0);
        // Searching for Lakeview with the keyboard's search action fills the list, and the store
        // chosen by name must be among the results.
        search.setText("Lakeview");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        idle();
        // Measuring and laying out the list at 1080 by 1920 pixels makes the RecyclerView create
        // its row views, which findText needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = findText(list, storeName);
        // findText returns the view holding the name, so the loop climbs to the list's direct
        // child, the row that takes the click.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
        // The picker's result is passed back to the form that opened it.
        returnResult(form, picker);
    }

    /** Sets the date in the date dialog that is showing and taps its OK button. */
    static void pickDate(int year, int month, int day) {
        // The first idle lets the date dialog finish showing; the DatePicker is the first child of
        // the dialog's custom frame, and the last idle runs what the OK tap posted.
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Sets the text in one call rather than key by key, so no keyboard is involved, but the
     * field's TextWatchers still fire.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Runs every main-looper task that is due now, without moving the clock forward as idleFor
     * does.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
