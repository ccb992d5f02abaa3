/*
 * Parses one calendar entry with a type, an optional label and optional time ranges.
 * toStoreSchedule turns the ranges into StartEndTime pairs on a StoreSchedule. Range times are
 * parsed with the pattern "yyyyMMdd HH:mm" in the default time zone. A range with an empty or null
 * weekday, or a time that fails to parse, is dropped after an info log.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.StartEndTime;
import com.seltatix.NomNomCoreSDK.Models.StoreSchedule;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class OloRestaurantCalendar {
    public String type;
    public OloTimeRange[] ranges;
    public String label;
    /**
     * parseDate tries only this pattern.
     */
    private String dateTimeFormat = "yyyyMMdd HH:mm";

    public OloRestaurantCalendar(JSONObject object) throws JSONException {
        type = object.getString("type");
        if (!object.isNull("ranges")) {
            JSONArray timeRangeJSONArray = object.getJSONArray("ranges");
            ranges = new OloTimeRange[timeRangeJSONArray.length()];
            for (int i = 0; i < timeRangeJSONArray.length(); ++i) {
                ranges[i] = new OloTimeRange(timeRangeJSONArray.getJSONObject(i));
            }
        }

        if (!object.isNull("label")) {
            label = object.getString("label");
        }
    }

    /**
     * Collects every valid range, in input order, into a list. It also builds a map from weekday
     * to that day's first valid range. The list goes to setSchedule and the map goes to
     * fillValues.
     */
    public StoreSchedule toStoreSchedule(long locationId) {
        StoreSchedule storeSchedule = new StoreSchedule();
        storeSchedule.setStoreId(locationId);
        storeSchedule.label = label;
        storeSchedule.type = type;

        OloTimeRange[] timeRanges = this.ranges;

        ArrayList<StartEndTime> startEndTimes = new ArrayList<>();
        HashMap<String, StartEndTime> startEndTimesHashMap = new HashMap<>();
        if (timeRanges != null) {
            for (OloTimeRange timeRange : timeRanges) {
                String weekDay = timeRange.weekday;

                String endTime = timeRange.end;
                String startTime = timeRange.start;
                Date start = parseDate(startTime);
                Date end = parseDate(endTime);

                if (weekDay != null
                        && !weekDay.isEmpty()
                        && start != null
                        && end != null) {
                    StartEndTime startEndTime = new StartEndTime(start, end);
                    startEndTimes.add(startEndTime); //Add to List
                    //Add time for particular weekDay
                    if (startEndTimesHashMap.get(weekDay) == null) {
                        startEndTimesHashMap.put(weekDay,startEndTime);
                    }
                }
            }
        }

        storeSchedule.setSchedule(startEndTimes);
        storeSchedule.fillValues(startEndTimesHashMap);
        return storeSchedule;
    }

    /**
     * The pattern array has one element, so this is a single attempt that returns null on failure.
     */
    private Date parseDate(String dateStr) {
        final String[] DATE_FORMATS = {dateTimeFormat};
        Date convertedDate = null;
        for (String format : DATE_FORMATS) {
            convertedDate = parseDateWithFormat(dateStr, format);
            if (convertedDate != null) {
                return convertedDate;
            }
        }
        return convertedDate;
    }

    /**
     * Starts from a Calendar set to now, then copies in the year, month and day, because the
     * format always equals dateTimeFormat. It then copies the hour and minute and zeroes seconds
     * and milliseconds. A time part of 09:30 gives hour 9, minute 30, second 0.
     */
    private Date parseDateWithFormat(String dateStr, String format) {
        SimpleDateFormat sdf;
        Date convertedDate = null;
        try {
            sdf = new SimpleDateFormat(format);
            Calendar cal = Calendar.getInstance();
            Calendar calendarInput = Calendar.getInstance();
            calendarInput.setTime(sdf.parse(dateStr));
            if (format.equals(dateTimeFormat)) {
                cal.set(Calendar.YEAR, calendarInput.get(Calendar.YEAR));
                cal.set(Calendar.MONTH, calendarInput.get(Calendar.MONTH));
                cal.set(Calendar.DAY_OF_MONTH, calendarInput.get(Calendar.DAY_OF_MONTH));
            }
            cal.set(Calendar.MINUTE, calendarInput.get(Calendar.MINUTE));
            cal.set(Calendar.HOUR_OF_DAY, calendarInput.get(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            convertedDate = cal.getTime();
            return convertedDate;
        } catch (Exception ex) {
            Timber.i("Invalid date format. May use fallback format: " + ex.getMessage());
        }
        return convertedDate;
    }
}
