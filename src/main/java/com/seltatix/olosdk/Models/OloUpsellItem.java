/*
 * Gson-mapped upsell item; SerializedName binds each field to its lowercase JSON key, and
 * toUpSellItem copies all six values one-to-one into the core UpSellItem.
 */
package com.seltatix.olosdk.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.UpSellItem;

public class OloUpsellItem {

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    /**
     * cost is a String here and is passed on unparsed.
     */
    @SerializedName("cost")
    public String cost;
    @SerializedName("shortdescription")
    public String shortDescription;
    /**
     * If a quantity key is absent, Gson leaves the int field at 0.
     */
    @SerializedName("minquantity")
    public int minQuantity;
    @SerializedName("maxquantity")
    public int maxQuantity;


    public UpSellItem toUpSellItem() {
        final UpSellItem item = new UpSellItem();
        item.id = this.id;
        item.name = this.name;
        item.cost = this.cost;
        item.shortDescription = this.shortDescription;
        item.minQuantity = this.minQuantity;
        item.maxQuantity = this.maxQuantity;
        return item;
    }
}
