/*
 * Groups a title with a list of upsell items in public fields.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.List;

public class UpSell {
    public String title;
    public List<UpSellItem> items;
}
