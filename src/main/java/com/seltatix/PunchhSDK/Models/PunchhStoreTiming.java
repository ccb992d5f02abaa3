/*
 * Holds one day's opening hours as text and formats them for display. With a start of "9:00" and
 * an end of "17:00", getStartTime plus getEndTime gives "9:00 - 17:00"; with no end time set, it
 * gives "9:00".
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;

public class PunchhStoreTiming {
    @SerializedName("day")
    private String day;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public String getDay() {
        return this.day;
    }

    /**
     * This returns the formatted suffix, not the raw value. Passing it back to setEndTime would
     * add the " - " prefix a second time.
     */
    public String getEndTime() {
        return this.endTime == null ? "" : " - " + this.endTime;
    }

    public String getStartTime() {
        return this.startTime == null ? "" : this.startTime;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
