package com.seltatix.NomNomCoreSDK.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.apps.stock.AppTestCase;

import org.junit.Test;

public class CheckoutServiceTest extends AppTestCase {

    @Test
    public void basketIsPricedWithTheRewardAndTheOrderEarnsPoints() throws Exception {
        signUp("tacos-42");
        // Two Classic Burgers (7.49) with Onion Rings (+1.00) as the side
        startBurgerOrder(2);
        CheckoutService checkout = CheckoutService.sharedInstance();
        assertEquals(16.98, checkout.getBasket().subtotal, 0.001);

        // The welcome reward takes 3.00 off; tax is 10.25% of the rest
        LoyaltyReward welcome = checkout.getAvailableRewards().get(0);
        checkout.applyReward(welcome);
        Basket basket = checkout.getBasket();
        assertEquals(3.0, basket.discount, 0.001);
        assertEquals(1.43, basket.salesTax, 0.001);
        assertEquals(15.41, basket.total, 0.001);

        RecentOrder order = checkout.submitBasket(creditCard(), null);

        assertEquals(15.41, order.total, 0.001);
        assertEquals(139.0, RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData).getRedeemablePoints(), 0.001);
        assertTrue(RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.isEmpty());
    }
}
