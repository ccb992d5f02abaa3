/*
 * One upsell item with its id, name, cost text and quantity bounds.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class UpSellItem {
    public int id;
    public String name;
    public String cost;
    public int maxQuantity;
    public int minQuantity;
    public String shortDescription;
}
