package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The time a basket is wanted at, in the store's local time (month 1-12); ismanualfire marks an
 * order the customer fires on arrival.
 */
public class OloUpdateBasketTimeWantedPost {
    public boolean isManualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public OloUpdateBasketTimeWantedPost(boolean isManualFire, int year, int month, int day, int hour, int minute) {
        this.isManualFire = isManualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ismanualfire", isManualFire);
        jsonObject.put("year", year);
        jsonObject.put("month", month);
        jsonObject.put("day", day);
        jsonObject.put("hour", hour);
        jsonObject.put("minute", minute);
        return jsonObject;
    }
}
