/*
 * Stores a wanted time as separate year, month, day, hour and minute ints plus a boolean flag. The
 * DateTime constructors copy the fields through set, while the int constructor stores its
 * arguments unchecked.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.joda.time.DateTime;
import org.parceler.Parcel;

@Parcel
public class BasketTimeWanted {
    public boolean isManualFire;
    public int year, month, day, hour, minute;

    public BasketTimeWanted() {
        isManualFire = false;
        set(new DateTime());
    }

    /**
     * Month comes from Joda's 1-based month of year, and hour from its 0 to 23 hour of day.
     */
    protected void set(DateTime dateTime) {
        year = dateTime.getYear();
        month = dateTime.getMonthOfYear();
        day = dateTime.getDayOfMonth();
        hour = dateTime.getHourOfDay();
        minute = dateTime.getMinuteOfHour();
    }

    public BasketTimeWanted(DateTime dateTime, boolean _isManualFire) {
        isManualFire = _isManualFire;
        set(dateTime);
    }

    public BasketTimeWanted(DateTime dateTime) {
        this(dateTime, false);
    }

    public BasketTimeWanted(boolean _isManualFire, int _year, int _month, int _day, int _hour, int _minute) {
        isManualFire = _isManualFire;
        year = _year;
        month = _month;
        day = _day;
        hour = _hour;
        minute = _minute;
    }
}
