/*
 * Callback that passes a card name string to whoever implements it.
 */
package com.seltatix.apps.stock.Views.GiftCards.AddCard;

public interface SelectCardHeaderCallback {
    void setCardName(String cardName);
}
