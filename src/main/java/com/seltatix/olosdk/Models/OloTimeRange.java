/*
 * Holds one opening-hours range as raw strings; OloRestaurantCalendar parses start and end later,
 * and all three keys are required.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONException;
import org.json.JSONObject;

public class OloTimeRange {
    public String start;
    public String end;
    public String weekday;

    public OloTimeRange(JSONObject object) throws JSONException {
        start = object.getString("start");
        end = object.getString("end");
        weekday = object.getString("weekday");
    }
}
