/*
 * Sets up the process at launch: after Hilt injection in the base class, onCreate runs a fixed
 * sequence of setup steps. It records the static instance, starts app-state tracking, analytics
 * and font overrides, then calls initializeNomNomCore. That method gives one shared OkHttpClient
 * to the Olo, Punchh and Kount clients and binds each core service to its repositories. Last, it
 * registers an in-process auth-failure receiver that clears the session and sends the user to
 * WelcomeActivity, along with a connectivity receiver, Facebook and Branch.
 */
package com.seltatix.apps.stock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltatix.apps.stock.Utils.NetworkChangeReceiver;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.instabug.bug.BugReporting;
import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.CrossSellService;
import com.seltatix.NomNomCoreSDK.Service.FeedbackService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.NomNomNewsService;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.ApplicationStateHandler;
import okhttp3.logging.HttpLoggingInterceptor;
import com.seltatix.NomNomCoreSDK.Utils.HttpRetryInterceptor;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;
import com.seltatix.NomNomCoreSDK.Utils.UniqueDeviceId;
import com.seltatix.NomNomUISDK.Utils.FontsOverride;
import com.seltatix.PunchhSDK.Repositories.PunchhFeedbackRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhMetaDataRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhNewsRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhRewardRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhStoreRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhUserRepository;
import com.seltatix.PunchhSDK.Services.PunchhService;
import com.seltatix.apps.stock.Analytics.Analytics;
import com.seltatix.apps.stock.Model.PortStoreLogic;
import com.seltatix.apps.stock.Views.Welcome.WelcomeActivity;
import com.seltatix.kountsdk.Services.kount.KountService;
import com.seltatix.olosdk.Repositories.OloCheckoutRepository;
import com.seltatix.olosdk.Repositories.OloGiftCardRepository;
import com.seltatix.olosdk.Repositories.OloOrderRepository;
import com.seltatix.olosdk.Repositories.OloProductRepository;
import com.seltatix.olosdk.Repositories.OloRestaurantRepository;
import com.seltatix.olosdk.Repositories.OloUserRepository;
import com.seltatix.olosdk.Services.OloAPIClient;
import com.seltatix.olosdk.Services.OloService;

import dagger.hilt.android.HiltAndroidApp;

import io.branch.referral.Branch;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import timber.log.Timber;

@HiltAndroidApp
public class NomNomApplication extends HiltBaseApplication {
    /**
     * Stays null until onCreate assigns it, so getAppContext returns null if it is called before
     * then.
     */
    static NomNomApplication instance;

    /**
     * Builds the one client that Olo, Punchh and Kount share: a disk cache under the app cache
     * directory, a logging interceptor set to log nothing, and 15-second connect, write and read
     * timeouts.
     */
    private static OkHttpClient createOkHttpClient(Context context) {
        int cacheSizeMb = 10;
        File httpCacheDirectory = new File(context.getCacheDir(), "okhttpCache");
        // The size is given in bytes, so 10 * 1024 * 1024 = 10,485,760.
        Cache cache = new Cache(httpCacheDirectory, cacheSizeMb * 1024 * 1024);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder().cache(cache)
                .addInterceptor(interceptor)
                .connectTimeout(15, TimeUnit.SECONDS).writeTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS);
        // The helper returns a builder, and it is reassigned so that build() runs on whatever the
        // helper returned.
        okHttpClient = NomNomCoreUtils.enableTls12OnPreLollipop(okHttpClient);

        return okHttpClient.build();
    }

    private void initFacebookSdk() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        //Initialize facebook automatic app events logging
        AppEventsLogger.activateApp(this);
    }

    private void initInstabug() {
        String instabugId = getResources().getString(R.string.instabugId);
        // If the resource string is empty, Instabug setup is skipped entirely, including the shake
        // threshold.
        if (!instabugId.isEmpty()) {
            Instabug.Builder builder = new Instabug.Builder(this, instabugId)
                    .setInvocationEvents(InstabugInvocationEvent.SHAKE, InstabugInvocationEvent.SCREENSHOT);
            builder.build();
            //Set shaking threshold
            BugReporting.setShakingThreshold(280);
        }
    }

    private void registerAuthFailureReceiver() {
        IntentFilter filters = new IntentFilter();
        filters.addAction(NomNomNotificationTypes.AuthFailure.val);
        // LocalBroadcastManager delivers only broadcasts sent inside this process, so only in-app
        // AuthFailure notifications reach logoutReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filters);
    }

    /**
     * Runs on auth failure: it drops every receiver registered through the notification manager,
     * clears the user session, and opens WelcomeActivity unless that activity is already in front.
     */
    BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NomNomNotificationManager.unRegisterAllReceiversForceFully(NomNomApplication.this);
            UserService.sharedInstance().clearUserSession();

            // It starts as false, so the welcome screen is launched whenever there is no state
            // handler or no current activity.
            boolean isLoginScreenVisible = false;
            ApplicationStateHandler applicationStateHandler = ApplicationStateHandler.get();
            if (applicationStateHandler != null) {
                AppCompatActivity currentActivity = applicationStateHandler.getCurrentActivity();
                if (currentActivity != null && currentActivity instanceof WelcomeActivity) {
                    isLoginScreenVisible = true;
                }
            }

            // Skipping the launch when WelcomeActivity is already current avoids restarting the
            // login screen that is already on display.
            if (!isLoginScreenVisible) {
                Intent loginActivityIntent = new Intent(NomNomApplication.this, WelcomeActivity.class);
                loginActivityIntent.putExtra("isForceLogout", true);
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity; CLEAR_TASK removes the existing task so the back button
                // cannot return to signed-in screens.
                loginActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(loginActivityIntent);
            }
        }
    };

    /**
     * Replaces the MONOSPACE and SERIF default typefaces with the app fonts named in resources; it
     * runs before any UI is created.
     */
    private void applyFontOverrides() {
        FontsOverride.setDefaultFont(this, "MONOSPACE", getResources().getString(R.string.fontAppRegular));
        FontsOverride.setDefaultFont(this, "SERIF", getResources().getString(R.string.fontAppMedium));
    }

    private void initPlaceholder() {

    }

    /**
     * Returns the instance that onCreate set; it is null before onCreate runs.
     */
    public static NomNomApplication getAppContext() {
        return instance;
    }

    /**
     * Every step sits in one try block, so an exception at any step skips every service configured
     * after it. It is only logged, so startup goes on with those services left unconfigured.
     */
    public static void initializeNomNomCore(Context context) {
        try {
            OkHttpClient okHttpClient = createOkHttpClient(context);
            // Only Punchh receives this retry interceptor.
            HttpRetryInterceptor httpRetryInterceptor = new HttpRetryInterceptor(2);
            // Olo and Punchh both get the same device id.
            String unique = UniqueDeviceId.getId(context);
            Resources resources = context.getResources();
            String OloHost = resources.getString(R.string.OloHost);
            String OloKey = resources.getString(R.string.OloKey);
            OloAPIClient.sharedInstance().initialize(context, OloHost, OloKey, unique, false);
            // Olo gets the shared client with null where Punchh gets the retry interceptor.
            OloAPIClient.sharedInstance().setUpOkHttpClient(okHttpClient, null);
            // The API client must be initialized before OloService wraps it.
            OloService.initialize(OloAPIClient.sharedInstance());
            /* Punchh */
            String punchhApiUrl = resources.getString(R.string.punchhApiUrl);
            String punchhApiKey = resources.getString(R.string.punchhApiKey);
            String punchhSecretKey = resources.getString(R.string.punchhSecretKey);
            String punchhAppIdentifier = resources.getString(R.string.punchhAppIdentifier);
            PunchhService.setUpOkHttpClient(okHttpClient, httpRetryInterceptor);
            PunchhService.initialize(context, "2.4.6", 2124, punchhApiUrl, punchhApiKey, punchhSecretKey, punchhAppIdentifier, unique, false);
            NomNomCore.initialize(context, resources.getString(R.string.google_geocoder_key));
            /* Meta Data Services */
            MetaDataService.configure(new PunchhMetaDataRepository());
            /* Store Services */
            StoreService.configure(new PunchhStoreRepository(), new OloRestaurantRepository());
            // These are the time strings StoreService will parse, for example "9:30PM" with h:mmaa
            // or "21:30" with H:mm.
            String timeFormats[] = {"h:mmaa", "h:mm:ssaa", "H:mm", "H:mm:ss", "yyyyMMdd HH:mm"};
            StoreService.sharedInstance().setAcceptedFormats(timeFormats);
            StoreService.setStoreLogic(new PortStoreLogic());

            /* User Services */
            UserService.configure(new PunchhUserRepository(), new OloUserRepository(), context.getString(R.string.secondaryProviderName));
            /* Rewards Services */
            RewardService.configure(new PunchhRewardRepository());

            /* Feedback Services */
            FeedbackService.configure(new PunchhFeedbackRepository());

            /* Value Card Service */
            StoreValueCardService.configure(new OloGiftCardRepository());
            /* News Services */
            NewsService.configure(new PunchhNewsRepository(), new NomNomNewsService());
            /* Product Services */
            ProductMenuService.configure(new OloProductRepository());
            /* Checkout Services */
            CheckoutService.configure(new OloCheckoutRepository(context.getString(R.string.RewardLoyaltySchemeName)));
            /* Order Services */
            OrderService.configure(new OloOrderRepository());
            /* Kount Services */
            String merchantID = context.getString(R.string.kountMerchantId);
            // If kountMerchantId is not numeric, parseInt throws NumberFormatException. The catch
            // below handles it, and the NomNom and cross-sell setup after this line is then
            // skipped.
            KountService.init(Integer.parseInt(merchantID), context, okHttpClient,
                    context.getString(R.string.kountApiURL), context.getString(R.string.kountApiKey), context.getString(R.string.kountApiErrorCopy),
                    context.getString(R.string.kountPaymentDeclinedErrorCopy), 2);
            /* Cross Sell Services */
            NomNomService.initialize(context, context.getString(R.string.nomnomApiUrl), false);
            CrossSellService.configure(CrossSellService.CrossSellProviderType.NomNom);
        } catch (Exception e) {
            // Failures are logged and not rethrown, so the app still starts with part of its
            // services configured.
            Timber.e(e);
        }

    }

    @Override
    public void onCreate() {
        // Base-class injection finishes here, before any setup below.
        super.onCreate();
        // Set before the helpers run so that getAppContext already works inside them.
        instance = this;
        initPlaceholder();
        // Initialized before the auth-failure receiver is registered, because logoutReceiver asks
        // this handler for the current activity.
        ApplicationStateHandler.init(this);
        Analytics.initialize();
        applyFontOverrides();
        initializeNomNomCore(this);
        initInstabug();
        registerAuthFailureReceiver();
        // Android 7+ delivers CONNECTIVITY_ACTION only to receivers registered at run time.
        registerReceiver(new NetworkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        initFacebookSdk();

        // Branch object initialization
        Branch.getAutoInstance(this);
    }
}
