/*
 * Reads an availability block of two flags, a description and start and end date strings, all
 * required. It passes them unchanged to ProductModifierAvailability in the order always,
 * description, endDate, now, startDate.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.ProductModifierAvailability;

import org.json.JSONException;
import org.json.JSONObject;

public class OloOptionAvailability {

    public boolean always;
    public String description;
    public String endDate;
    public boolean now;
    public String startDate;

    public OloOptionAvailability(JSONObject json) throws JSONException {

        this.always = json.getBoolean("always");
        this.description = json.getString("description");
        this.endDate = json.getString("enddate");
        this.now = json.getBoolean("now");
        this.startDate = json.getString("startdate");
    }

    public ProductModifierAvailability toProductModifierAvailability(){

        return new ProductModifierAvailability(always, description, endDate, now, startDate);
    }
}
