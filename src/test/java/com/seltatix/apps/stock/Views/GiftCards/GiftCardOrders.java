package com.seltatix.apps.stock.Views.GiftCards;

import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierSelected;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.NomNomCoreSDK.Service.MetaDataService;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.NomNomCoreSDK.Service.StoreService;

import java.util.Arrays;
import java.util.Collections;

/**
 * Puts gift cards on the signed-in user's account the way the app does: an order at store 1001
 * paid with them, which saves them on file. The seed's cards 6006491000000000033 (PIN 2468) and
 * 6006491000000000041 (PIN 1357) are the gift-card tests' own.
 */
public final class GiftCardOrders {

    /** Starts a Classic Burger order (Onion Rings as the side) at store 1001. */
    public static void startOrder() throws Exception {
        MetaDataService.sharedInstance().fetchMetaData(DataOrigin.OriginalData);
        Store store = StoreService.sharedInstance().getStoreByNumber("1001", DataOrigin.CachedData);
        CheckoutService.sharedInstance().newOrder(store);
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
        CheckoutService.sharedInstance().addBasketItem(burger, 1, Collections.singletonList(new ProductModifierSelected(rings, 1)), null);
    }

    /** A gift card to pay with; amount 0 takes what is on it, as the backend reports it for the started order. */
    public static StoreValueCard card(String number, String pin, double amount) throws Exception {
        StoreValueCard card = new StoreValueCard();
        card.setCardNumber(number);
        card.setCardPin(pin);
        card.setAmount(amount > 0 ? amount : CheckoutService.sharedInstance().getGiftCardInfo(card).getBalance());
        return card;
    }

    /** Pays the started order with the gift cards for their amounts and a credit card for the rest. */
    public static void pay(StoreValueCard... cards) throws Exception {
        double rest = CheckoutService.sharedInstance().getBasket().total;
        for (StoreValueCard card : cards) {
            rest -= card.getAmount();
        }
        CreditCard credit = new CreditCard();
        credit.setCardnumber("4111111111111111");
        credit.setExpirymonth(12);
        credit.setExpiryyear(2040);
        credit.setCvv("123");
        credit.setZip("60601");
        credit.setAmount(Math.round(rest * 100) / 100.0);
        CheckoutService.sharedInstance().submitBasket(Arrays.asList(cards), credit);
    }
}
