package com.seltatix.NomNomCoreSDK.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.Basket;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.RecentOrder;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.apps.stock.AppTestCase;

import org.junit.Test;

import java.util.Collections;

public class CheckoutServiceTest extends AppTestCase {

    @Test
    public void basketIsPricedWithTheRewardAndTheOrderEarnsPoints() throws Exception {
        signUp("tacos-42");
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        CheckoutService checkout = CheckoutService.sharedInstance();
        checkout.newOrder(store);

        // Two Classic Burgers (7.49) with Onion Rings (+1.00) as the side
        Product burger = null;
        for (Product p : ProductMenuService.sharedInstance().allProducts(store)) {
            burger = "Classic Burger".equals(p.getFullName()) ? p : burger;
        }
        ProductModifier rings = null;
        for (ProductModifierCategory category : ProductMenuService.sharedInstance().modifierCategories(burger)) {
            for (ProductModifier modifier : category.modifiers) {
                rings = "Onion Rings".equals(modifier.name) ? modifier : rings;
            }
        }
        checkout.addBasketItem(burger, 2, Collections.singletonList(new ProductModifierSelected(rings, 1)), null);
        assertEquals(16.98, checkout.getBasket().subtotal, 0.001);

        // The welcome reward takes 3.00 off; tax is 10.25% of the rest
        LoyaltyReward welcome = checkout.getAvailableRewards().get(0);
        checkout.applyReward(welcome);
        Basket basket = checkout.getBasket();
        assertEquals(3.0, basket.discount, 0.001);
        assertEquals(1.43, basket.salesTax, 0.001);
        assertEquals(15.41, basket.total, 0.001);

        CreditCard card = new CreditCard();
        card.setCardnumber("4111111111111111");
        card.setExpirymonth(12);
        card.setExpiryyear(2040);
        card.setCvv("123");
        card.setZip("60601");
        RecentOrder order = checkout.submitBasket(card, null);

        assertEquals(15.41, order.total, 0.001);
        assertEquals(139.0, RewardService.sharedInstance().accountStatus(DataOrigin.OriginalData).getRedeemablePoints(), 0.001);
        assertTrue(RewardService.sharedInstance().getUserOffers(DataOrigin.OriginalData).rewards.isEmpty());
    }
}
