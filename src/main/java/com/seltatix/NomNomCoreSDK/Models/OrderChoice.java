package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A modifier option of a placed order's product.
 */
@Parcel
public class OrderChoice {
    public String name;
    public int quantity;

    public OrderChoice() {
    }

    public OrderChoice(String name, int quantity) {
        this.name = name;
        this.quantity = quantity;
    }
}
