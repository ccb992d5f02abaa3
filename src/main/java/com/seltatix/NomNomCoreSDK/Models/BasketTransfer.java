package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * The basket moved to another store, with the names of the items the new store could not take.
 */
@Parcel
public class BasketTransfer {
    public Basket basket;
    public String[] itemsNotTransferred;

    public BasketTransfer() {
    }
}
