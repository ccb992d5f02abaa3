/*
 * Gson-mapped upsell group; toUpSell converts it to the core UpSell, keeping the title and the
 * order of items.
 */
package com.seltatix.olosdk.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.UpSell;
import com.seltatix.NomNomCoreSDK.Models.UpSellItem;

import java.util.ArrayList;
import java.util.List;

public class OloUpsell {

  @SerializedName("items")
  public List<OloUpsellItem> items;
  @SerializedName("title")
  public String title;

  /**
   * items must be non-null: if Gson leaves it unset because the JSON has no items, the for-each
   * loop throws NullPointerException.
   */
  public UpSell toUpSell() {
    final UpSell upSell = new UpSell();
    upSell.title = this.title;
    upSell.items = new ArrayList<>();
    for (final OloUpsellItem item : items) {
      final UpSellItem upSellItem = item.toUpSellItem();
      upSell.items.add(upSellItem);
    }
    return upSell;
  }
}
