/*
 * Callback contract between a card list and its host for toggling, querying and refreshing which
 * stored-value cards are selected.
 */
package com.seltatix.apps.stock.Views.GiftCards.MergeCards;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

import java.util.List;

public interface CardSelectedInterface {
    void cardSelected(StoreValueCard storeValueCard);
    boolean isCardSelected(StoreValueCard storeValueCard);
    void refreshSelectCardListState(List<StoreValueCard> cards);

}
