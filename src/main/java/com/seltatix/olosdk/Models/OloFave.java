/*
 * Describes a saved favorite order and the vendor it belongs to. It is parsed from JSON or left
 * empty by the no-argument constructor, then converted to the core FavoriteOrder.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.FavoriteOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class OloFave {
    public long faveId;
    public String name;
    public long vendorId;
    public String vendorName;
    public boolean disabled;
    public boolean online;

    /**
     * Leaves every field at its default until the caller assigns it: ids 0, strings null, flags
     * false.
     */
    public OloFave(){}

    public FavoriteOrder toFavoriteOrder() {
        return new FavoriteOrder(faveId, name, vendorId, vendorName, disabled, online);
    }

    public OloFave(JSONObject jsonObject) throws JSONException{
        faveId = jsonObject.getLong("id");
        name = jsonObject.getString("name");
        vendorId = jsonObject.getLong("vendorid");
        vendorName = jsonObject.getString("vendorname");
        disabled = jsonObject.getBoolean("disabled");
        online = jsonObject.getBoolean("online");
    }
}
