/*
 * Wraps either a credit card or a gift card as one checkout payment entry, tagged with its type,
 * an amount and a selection flag.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

public class CheckoutPaymentCard {
    /**
     * Set by the constructors to match the wrapped card; the setters can change it without
     * changing which card is held.
     */
    private CheckoutPaymentType viewType;
    private CreditCard creditCard;
    private StoreValueCard giftCard;
    private double amount;
    private boolean selected = false;

    /**
     * Each constant carries a fixed int so a payment entry's type can be passed on as a number:
     * GiftCard is 0 and CreditCard is 1.
     */
    public enum CheckoutPaymentType {
        GiftCard(0),
        CreditCard(1);

        public final int value;
        CheckoutPaymentType(final int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    public CheckoutPaymentCard(CreditCard card){
        creditCard = card;
        // Credit card entries start with the card's own amount, read once here; later changes go
        // through setAmount().
        amount = card.getAmount();
        viewType = CheckoutPaymentType.CreditCard;
    }

    /**
     * Gift card entries start with amount 0.0 and no credit card until setAmount() or
     * setCreditCard() is called.
     */
    public CheckoutPaymentCard(StoreValueCard card){
        giftCard = card;
        viewType = CheckoutPaymentType.GiftCard;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public CreditCard getCreditCard() {
        return creditCard;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }

    public StoreValueCard getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(StoreValueCard giftCard) {
        this.giftCard = giftCard;
    }

    public CheckoutPaymentType getViewType() {
        return viewType;
    }

    public void setViewType(CheckoutPaymentType viewType) {
        this.viewType = viewType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
