package com.seltatix.apps.stock;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.CrossSellService;
import com.seltatix.NomNomCoreSDK.Service.FeedbackService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.NewsService;
import com.seltatix.NomNomCoreSDK.Service.NomNomService;
import com.seltatix.NomNomCoreSDK.Service.OrderService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.RewardService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;
import com.seltatix.NomNomCoreSDK.Service.StoreValueCardService;
import com.seltatix.NomNomCoreSDK.Service.UserService;
import com.seltatix.PunchhSDK.Services.PunchhService;
import com.seltatix.olosdk.Services.OloService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class NomNomApplicationTest extends AppTestCase {

    @Test
    public void startConfiguresEveryServiceOfTheCore() {
        // the runner starts each test with no service configured, as a new process
        assertSame(NomNomApplication.getAppContext(), RuntimeEnvironment.getApplication());
        Object[] services = {OloService.sharedInstance(), PunchhService.sharedInstance(), MetaDataService.sharedInstance(),
                StoreService.sharedInstance(), UserService.sharedInstance(), RewardService.sharedInstance(),
                FeedbackService.sharedInstance(), StoreValueCardService.sharedInstance(), NewsService.sharedInstance(),
                ProductMenuService.sharedInstance(), CheckoutService.sharedInstance(), OrderService.sharedInstance(),
                NomNomService.sharedInstance(),
                // configured last: the set-up's catch swallowed nothing before it
                CrossSellService.sharedInstance()};
        for (Object service : services) {
            assertNotNull(service);
        }
    }
}
