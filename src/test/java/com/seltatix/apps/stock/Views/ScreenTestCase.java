package com.seltatix.apps.stock.Views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.DeliveryAddress;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.AppTestCase;
import com.seltatix.apps.stock.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Base of the screen tests: the app's screens run their work on background threads and post the
 * results to the main looper, so the tests wait for what the user would see.
 */
public abstract class ScreenTestCase extends AppTestCase {

    /** The screens a test opened, destroyed after it so that none still hears a later test's broadcasts. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * The screens listen on the app's LocalBroadcastManager, a process-wide instance that outlives
     * a test here (a phone runs one app). Some never unregister (the inbox), and would still act on
     * the next test's broadcasts (marking the next user's offers read), so each test also leaves
     * the manager without receivers; the next test's application registers its own again.
     */
    @After
    public void destroyScreens() throws Exception {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        screens.clear();
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** A screen the test builds itself, destroyed after the test like those next() opens. */
    protected static <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        screens.add(screen);
        return screen;
    }

    /** A signed-in user with the program's metadata cached, as the splash screen leaves them. */
    protected void signIn() throws Exception {
        signUp("tacos-42");
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
    }

    /**
     * Five fries from Harbor Street, paid by card through the app's own services: the order earns
     * points and the backend then invites the user to a survey.
     */
    protected void placeOrder() throws Exception {
        placeOrder("1001", 5, null);
    }

    /** Fries from the store, sent to the address when one is given, paid by card through the app's own services. */
    protected static void placeOrder(String storeNumber, int fries, DeliveryAddress address) throws Exception {
        startOrder(storeNumber, fries, address);
        CheckoutService.sharedInstance().submitBasket(creditCard(), null);
    }

    /** A basket of fries at the store (a guest's when nobody is signed in), sent to the address when one is given. */
    protected static void startOrder(String storeNumber, int fries, DeliveryAddress address) throws Exception {
        Store store = StoreService.sharedInstance().getStoreByNumber(storeNumber, DataOrigin.CachedData);
        if (UserService.sharedInstance().isUserAuthenticated()) {
            CheckoutService.sharedInstance().newOrder(store);
        } else {
            StoreService.sharedInstance().applySecondaryStore(store, DataOrigin.OriginalData);
            CheckoutService.sharedInstance().newGuestOrder(store);
        }
        if (address != null) {
            CheckoutService.sharedInstance().setDispatchAddress(address);
        }
        addToBasket("Fries", fries);
    }

    /** Puts the product of the basket's store with this name in the basket, with its default choices. */
    protected static void addToBasket(String name, int quantity) throws Exception {
        Product product = product(CheckoutService.sharedInstance().getStore(), name);
        List<ProductModifierSelected> choices = new ArrayList<>();
        for (ProductModifierCategory category : ProductMenuService.sharedInstance().modifierCategories(product)) {
            choices.addAll(category.getDefaultModifiers());
        }
        CheckoutService.sharedInstance().addBasketItem(product, quantity, choices, "");
    }

    /**
     * Picks a time a day ahead on the order timing screen (whatever the hour now: the fourth slot of
     * the second day) and returns it as the basket's timewanted reads.
     */
    protected static String chooseTimeADayAhead(Activity timing) throws Exception {
        Spinner days = timing.findViewById(R.id.daySpinner);
        Spinner times = timing.findViewById(R.id.timeSpinner);
        waitUntil("the days", () -> days.getCount() > 1);
        days.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        times.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();
        return new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).format((Date) times.getSelectedItem());
    }

    /** Hands the result a screen finished with back to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity child) {
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing the text, or null. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text, as a finger would. */
    protected static void tapText(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows \"" + text + "\"", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the alert on screen (DialogInterface.BUTTON_POSITIVE, ...). */
    protected static void answerAlert(int button) {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no alert is showing", alert);
        alert.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to show an alert with this message. */
    protected static void waitForAlert(String message) throws Exception {
        waitUntil("the alert \"" + message + "\"", () -> message.equals(alertMessage()));
    }

    /**
     * Starts the next screen the given one opens, as Android would, once it has opened it (a
     * permission request it makes meanwhile opens no screen of the app and is passed over).
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(expected.getSimpleName() + " to open", () -> {
            while ((started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() == null) {
                // a permission request
            }
            return started[0] != null;
        });
        Intent intent = started[0];
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(expected, intent).setup();
        return track(screen).get();
    }

    /** An app on the phone that opens the action's links of this scheme (the dialer, a maps app). */
    protected static void installApp(String packageName, String action, String scheme) {
        ComponentName app = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }
}
