/*
 * Callback through which a tapped contact row passes its detail string to the host.
 */
package com.seltatix.apps.stock.Views.GiftCards.TransferCard;

public interface ContactSelectionInterface {

    void onContactSelected(String contactDetail);
}
