/*
 * Holds the start and end times of one day's hours, linked to the neighbouring days through
 * nextDay and prevDay so a schedule can be walked in both directions. The Parceler annotations tie
 * each getter and setter pair to a property name used when the object is parcelled.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.joda.time.LocalTime;
import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class StartEndTime {

    private Date startTime;
    private Date endTime;

    private StartEndTime nextDay;
    private StartEndTime prevDay;

    public StartEndTime() {
    }

    public StartEndTime(Date startTime, Date endTime) {
        this.setStartTime(startTime);
        this.setEndTime(endTime);
    }

    /**
     * Compares only the two times and ignores the day links, so two days with the same hours are
     * equal wherever they sit in a chain.
     */
    public boolean equals(StartEndTime obj) {
        if (obj == null) {
            return false;
        }

        if (startTime == null && obj.startTime != null) return false;
        if (endTime == null && obj.endTime != null) return false;

        // Both sides may be unset; treat two missing times as equal
        boolean sameStart = startTime == null ? obj.startTime == null : startTime.equals(obj.startTime);
        boolean sameEnd = endTime == null ? obj.endTime == null : endTime.equals(obj.endTime);
        return (sameStart && sameEnd);
    }

    @ParcelProperty("nextDay")
    public StartEndTime getNexDay() {
        return nextDay;
    }

    @ParcelProperty("prevDay")
    public StartEndTime getPrevDay() {
        return prevDay;
    }

    @ParcelProperty("startTime")
    public Date getStartTime() {
        return startTime;
    }

    @ParcelProperty("endTime")
    public Date getEndTime() {
        return endTime;
    }

    @ParcelProperty("nextDay")
    public void setNextDay(StartEndTime nextDay) {
        this.nextDay = nextDay;
    }

    @ParcelProperty("prevDay")
    public void setPrevDay(StartEndTime prevDay) {
        this.prevDay = prevDay;
    }

    @ParcelProperty("startTime")
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @ParcelProperty("endTime")
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public LocalTime getLocalEndTime() {
        // Keeps only the time of day from the Date and drops the calendar date; check hasHours
        // first, since an unset time has no fields to read.
        return LocalTime.fromDateFields(this.endTime);
    }

    public LocalTime getLocalStartTime() {
        return LocalTime.fromDateFields(this.startTime);
    }

    public boolean hasHours() {
        return this.startTime != null && this.endTime != null;
    }

    public boolean overlapsDay() {
        // With start 22:00 and end 02:00 on the same date, the end comes before the start, so the
        // result is true and the hours run past midnight.
        return this.hasHours() && this.endTime.before(this.startTime);
    }
}
