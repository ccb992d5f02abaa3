/*
 * Callback with one method that hands over a name string.
 */
package com.seltatix.apps.stock.Views.GiftCards.EditCard;

interface NameSetter {
    public void setName(String name);
}
