/*
 * Callback that receives the list of items that were not transferred, for display and
 * notification.
 */
package com.seltatix.apps.stock.Utils;

public interface ItemTransferCallbackInterface {
    public void showItemsNotTransferredAndNotify(String[] itemNotTransferredList);
}
