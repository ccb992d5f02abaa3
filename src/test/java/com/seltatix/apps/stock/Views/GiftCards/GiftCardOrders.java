package com.seltatix.apps.stock.Views.GiftCards;

import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;
import com.seltatix.NomNomCoreSDK.Service.CheckoutService;
import com.seltatix.apps.stock.AppTestCase;

import java.util.Arrays;

/**
 * Puts gift cards on the signed-in user's account the way the app does: an order at store 1001
 * paid with them, which saves them on file. The seed's cards 6006491000000000033 (PIN 2468) and
 * 6006491000000000041 (PIN 1357) are the gift-card tests' own.
 */
public final class GiftCardOrders {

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
        CreditCard credit = AppTestCase.creditCard();
        credit.setAmount(Math.round(rest * 100) / 100.0);
        CheckoutService.sharedInstance().submitBasket(Arrays.asList(cards), credit);
    }
}
