package com.seltatix.apps.stock;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.apps.stock.Managers.DataDownloadManager;
import com.seltatix.backend.Backend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app starts as on a phone (the manifest's NomNomApplication, its content
 * providers first, see AppTestRunner), its services wired by its own initializeNomNomCore, against
 * the replacement backend on 127.0.0.1.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestCase {

    /** This test's work on RxJava's background schedulers (AsyncLoader's blocks) scheduled and not yet run to its end. */
    private static final Set<Object> backgroundWork = ConcurrentHashMap.newKeySet();

    @Before
    public void startBackend() {
        Backend.start();
        backgroundWork.clear();
        RxJavaHooks.setOnScheduleAction(action -> {
            Object work = new Object();
            backgroundWork.add(work);
            return () -> {
                try {
                    action.call();
                } finally {
                    backgroundWork.remove(work);
                }
            };
        });
        UserService.sharedInstance().clearUserSession();
    }

    @After
    public void letLeftoverWorkLand() throws Exception {
        // The app's background loads post their results to the main looper, and a download marks
        // its type done in the process-wide bookkeeping: let this test's downloads finish and land
        // now (20 s at most), not in the next test's new app, where a late "done" would keep the
        // new user's download from running. (Promotions is marked finished only when it fails.)
        Field running = DataDownloadManager.class.getDeclaredField("runningTypes");
        running.setAccessible(true);
        long end = System.currentTimeMillis() + 20000;
        do {
            Thread.sleep(50);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException leftover) {
                // a closed screen's late result: nothing of the next test
            }
        } while (((List<?>) running.get(null)).stream().anyMatch(type -> type != DataDownloadManager.ServiceType.Promotions)
                && System.currentTimeMillis() < end);
    }

    /** Signs a new user up through UserService; the e-mail is new each time. */
    protected User signUp(String password) throws Exception {
        User user = new User();
        user.setFirstName("Sam");
        user.setLastName("Rivera");
        user.setEmailAddress("sam." + UUID.randomUUID().toString().substring(0, 8) + "@example.com");
        user.setPassword(password);
        user.setFavouriteLocations("301");
        user.setTermsAndConditions(true);
        return UserService.sharedInstance().createUser(user);
    }

    /** Runs the main looper while the app's background work answers, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws Exception {
        waitUntil("a condition", condition::getAsBoolean);
    }

    /** Runs the main looper until the condition holds (20 s at most: the machine may be busy). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Boolean done;
            try {
                done = condition.call();
            } catch (RuntimeException e) {
                done = false;
            }
            if (Boolean.TRUE.equals(done)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; alert showing: " + alertMessage());
            }
            Thread.sleep(50);
        }
    }

    /** The message of the alert on screen (not a progress dialog), or null. */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof AlertDialog) || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The test Visa card that the backend takes. */
    public static CreditCard creditCard() {
        CreditCard card = new CreditCard();
        card.setCardnumber("4111111111111111");
        card.setExpirymonth(12);
        card.setExpiryyear(2040);
        card.setCvv("123");
        card.setZip("60601");
        return card;
    }

    /** Starts an order at store 1001 (metadata fetched first) of Classic Burgers, 7.49 each, with Onion Rings (+1.00) as the side. */
    public static void startBurgerOrder(int burgers) throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        CheckoutService.sharedInstance().newOrder(store);
        Product burger = product(store, "Classic Burger");
        ProductModifier rings = null;
        for (ProductModifierCategory category : ProductMenuService.sharedInstance().modifierCategories(burger)) {
            for (ProductModifier modifier : category.modifiers) {
                rings = "Onion Rings".equals(modifier.name) ? modifier : rings;
            }
        }
        CheckoutService.sharedInstance().addBasketItem(burger, burgers, Collections.singletonList(new ProductModifierSelected(rings, 1)), null);
    }

    /** The product of the store's menu with this name. */
    protected static Product product(Store store, String name) throws Exception {
        for (Product product : ProductMenuService.sharedInstance().allProducts(store)) {
            if (name.equals(product.getFullName())) {
                return product;
            }
        }
        throw new AssertionError("not on the menu: " + name);
    }

    /**
     * Runs the main looper until the app's background loads, and what they hand back to the main
     * thread, have all landed: a screen's own start-up requests then no longer race the test's taps.
     */
    protected static void waitForBackgroundWork() throws Exception {
        waitFor(() -> backgroundWork.isEmpty() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The next activity the app starts, from an activity or from the application context; waits for it. */
    protected static Intent nextStarted(Activity from) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = from != null ? shadowOf(from).getNextStartedActivity() : null) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Builds and shows the activity an intent names, as the system would. */
    protected static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
