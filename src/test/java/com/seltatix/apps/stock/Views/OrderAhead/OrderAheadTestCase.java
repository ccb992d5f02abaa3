package com.seltatix.apps.stock.Views.OrderAhead;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.apps.stock.Views.Dashboard.DashboardActivity;
import com.seltatix.apps.stock.Views.ScreenTestCase;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the order-ahead screen tests: a signed-in user (favourite store Harbor Street, 1001),
 * no basket left by an earlier test, the dashboard open; and the menu, lists and stores the
 * tests reach as a user would.
 */
public abstract class OrderAheadTestCase extends ScreenTestCase {
    protected DashboardActivity dashboard;

    @Before
    public void openDashboard() throws Exception {
        keepImagesLocal();
        // the crash reporters' handlers would hide a screen's exception behind their own
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            throw new AssertionError(e);
        });
        CheckoutService.sharedInstance().deleteBasket();
        signIn();
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Images load from the replacement backend only: the menu names other hosts too. */
    private static void keepImagesLocal() throws Exception {
        Downloader local = new UrlConnectionDownloader(RuntimeEnvironment.getApplication());
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
            @Override
            public Response load(Uri uri, int networkPolicy) throws IOException {
                if (!"127.0.0.1".equals(uri.getHost())) {
                    throw new IOException("not loaded in tests: " + uri);
                }
                return local.load(uri, networkPolicy);
            }

            @Override
            public void shutdown() {
            }
        }).build());
    }

    /** The texts of the shown text views under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Opens the Order tab, which starts an order at the favourite store, and waits for its menu;
     * returns the menu's list.
     */
    protected RecyclerView openMenu() throws Exception {
        dashboard.showOrderFragment();
        waitFor(() -> findText(dashboard.getWindow().getDecorView(), "Featured") != null);
        View row = findText(dashboard.getWindow().getDecorView(), "Featured");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return (RecyclerView) row.getParent();
    }

    /** Scrolls to the list's row at this position, so that it is laid out and shown. */
    protected static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Store store(String number) throws Exception {
        return StoreService.sharedInstance().getStoreByNumber(number, DataOrigin.CachedData);
    }
}
