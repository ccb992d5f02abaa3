package com.seltatix.apps.stock;

import android.app.Application;
import android.content.Context;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.NomNomCoreSDK.Utils.HttpRetryInterceptor;
import com.seltatix.NomNomCoreSDK.Utils.UniqueDeviceId;
import com.seltatix.PunchhSDK.Repositories.PunchhMetaDataRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhRewardRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhStoreRepository;
import com.seltatix.PunchhSDK.Repositories.PunchhUserRepository;
import com.seltatix.PunchhSDK.Services.PunchhService;
import com.seltatix.apps.stock.Model.PortStoreLogic;
import com.seltatix.backend.Backend;
import com.seltatix.olosdk.Repositories.OloCheckoutRepository;
import com.seltatix.olosdk.Repositories.OloOrderRepository;
import com.seltatix.olosdk.Repositories.OloProductRepository;
import com.seltatix.olosdk.Repositories.OloRestaurantRepository;
import com.seltatix.olosdk.Repositories.OloUserRepository;
import com.seltatix.olosdk.Services.OloAPIClient;
import com.seltatix.olosdk.Services.OloService;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * Base of the tests that go through the app's services to the replacement backend: starts it and
 * wires the services to it the way NomNomApplication.initializeNomNomCore does (NomNomApplication
 * itself waits on the UI layer to compile, so the plain Application stands in for it here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class BackendTestCase {

    @Before
    public void wireServices() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        OkHttpClient client = new OkHttpClient();
        String device = UniqueDeviceId.getId(context);
        OloAPIClient.sharedInstance().initialize(context, context.getString(R.string.OloHost), context.getString(R.string.OloKey), device, false);
        OloAPIClient.sharedInstance().setUpOkHttpClient(client, null);
        OloService.initialize(OloAPIClient.sharedInstance());
        PunchhService.setUpOkHttpClient(client, new HttpRetryInterceptor(2));
        PunchhService.initialize(context, "2.4.6", 2124, context.getString(R.string.punchhApiUrl), context.getString(R.string.punchhApiKey),
                context.getString(R.string.punchhSecretKey), context.getString(R.string.punchhAppIdentifier), device, false);
        NomNomCore.initialize(context, context.getString(R.string.google_geocoder_key));
        MetaDataService.configure(new PunchhMetaDataRepository());
        StoreService.configure(new PunchhStoreRepository(), new OloRestaurantRepository());
        StoreService.sharedInstance().setAcceptedFormats(new String[]{"h:mmaa", "h:mm:ssaa", "H:mm", "H:mm:ss", "yyyyMMdd HH:mm"});
        StoreService.setStoreLogic(new PortStoreLogic());
        UserService.configure(new PunchhUserRepository(), new OloUserRepository(), context.getString(R.string.secondaryProviderName));
        RewardService.configure(new PunchhRewardRepository());
        ProductMenuService.configure(new OloProductRepository());
        CheckoutService.configure(new OloCheckoutRepository(context.getString(R.string.RewardLoyaltySchemeName)));
        OrderService.configure(new OloOrderRepository());
        UserService.sharedInstance().clearUserSession();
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
}
