/*
 * Holds a store's opening hours in two forms: seven per-weekday StartEndTime fields, and the
 * mSchedule list of dated entries. Status checks and display strings are derived from these.
 * Weekday lookups go through getStoreScheduleForDate. It picks the day's entry from a US-locale
 * weekday abbreviation and links the previous day's entry, so isOpenNow can count hours that carry
 * over from the day before. When StoreService.StoreScheduleIsHoursOnlyFormat is set, isOpenNow
 * switches to clock-time comparison. getNextAvailableDay, isClosingSoon and isASAPTimeValid read
 * mSchedule in list order. fillValues fills empty day fields from a map keyed by day text, and
 * convertToDate parses text by trying StoreService's accepted formats in turn.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Core.FormatterMap;
import com.seltatix.NomNomCoreSDK.Service.StoreService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.joda.time.LocalTime;
import org.parceler.Parcel;
import org.parceler.ParcelProperty;

import timber.log.Timber;

@Parcel
public class StoreSchedule {
    /**
     * The number of milliseconds in one minute. isClosingSoon uses it to turn a minute count into
     * a time offset.
     */
    public static final int MinutesInMillis = 60 * 1000;
    public String label;
    public String type;
    /**
     * Ordered, dated entries. getNextAvailableDay scans it front to back, while isClosingSoon and
     * isASAPTimeValid look only at index 0. It is null after a read if null was written.
     */
    ArrayList<StartEndTime> mSchedule;
    /**
     * A null day field means no entry for that weekday; getStoreScheduleForDate then substitutes
     * an empty StartEndTime.
     */
    private StartEndTime monday;
    private StartEndTime tuesday;
    private StartEndTime wednesday;
    private StartEndTime thursday;
    private StartEndTime friday;
    private StartEndTime saturday;
    private StartEndTime sunday;
    private long storeId;

    @ParcelProperty("friday")
    public StartEndTime getFriday() {
        return friday;
    }

    @ParcelProperty("friday")
    public void setFriday(StartEndTime friday) {
        this.friday = friday;
    }

    @ParcelProperty("monday")
    public StartEndTime getMonday() {
        return monday;
    }

    @ParcelProperty("monday")
    public void setMonday(StartEndTime monday) {
        this.monday = monday;
    }

    @ParcelProperty("saturday")
    public StartEndTime getSaturday() {
        return saturday;
    }

    @ParcelProperty("saturday")
    public void setSaturday(StartEndTime saturday) {
        this.saturday = saturday;
    }

    @ParcelProperty("sunday")
    public StartEndTime getSunday() {
        return sunday;
    }

    @ParcelProperty("sunday")
    public void setSunday(StartEndTime sunday) {
        this.sunday = sunday;
    }

    @ParcelProperty("thursday")
    public StartEndTime getThursday() {
        return thursday;
    }

    @ParcelProperty("thursday")
    public void setThursday(StartEndTime thursday) {
        this.thursday = thursday;
    }

    @ParcelProperty("tuesday")
    public StartEndTime getTuesday() {
        return tuesday;
    }

    @ParcelProperty("tuesday")
    public void setTuesday(StartEndTime tuesday) {
        this.tuesday = tuesday;
    }

    @ParcelProperty("wednesday")
    public StartEndTime getWednesday() {
        return wednesday;
    }

    @ParcelProperty("wednesday")
    public void setWednesday(StartEndTime wednesday) {
        this.wednesday = wednesday;
    }

    @ParcelProperty("storeId")
    public long getStoreId() {
        return storeId;
    }

    @ParcelProperty("storeId")
    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    //Helpers
    private StartEndTime getStoreScheduleForDate(Date date) {
        // prevDayHours stays null if the formatted day matches no case.
        StartEndTime hours = null;
        StartEndTime prevDayHours = null;
        // "EEE" with Locale.US always gives English abbreviations such as "Mon" whatever the
        // device locale, so the cases match. For a Monday date, hours is monday and prevDayHours
        // is sunday.
        final String dayLowerCase = new SimpleDateFormat("EEE", Locale.US).format(date);
        switch (dayLowerCase) {
            case "Sun":
                hours = getSunday();
                prevDayHours = getSaturday();
                break;
            case "Mon":
                hours = getMonday();
                prevDayHours = getSunday();
                break;
            case "Tue":
                hours = getTuesday();
                prevDayHours = getMonday();
                break;
            case "Wed":
                hours = getWednesday();
                prevDayHours = getTuesday();
                break;
            case "Thu":
                hours = getThursday();
                prevDayHours = getWednesday();
                break;
            case "Fri":
                hours = getFriday();
                prevDayHours = getThursday();
                break;
            case "Sat":
                hours = getSaturday();
                prevDayHours = getFriday();
                break;
        }
        // The method never returns null: a missing day becomes StartEndTime(null, null), so the
        // null checks in callers always pass.
        if (hours == null) {
            hours = new StartEndTime(null, null);
        }
        // When the day field is set, this changes that stored object itself, because the getter
        // returns the field and not a copy.
        hours.setPrevDay(prevDayHours);
        return hours;
    }

    public StartEndTime getNextAvailableDay() {
        if (mSchedule != null) {
            Date today = new Date();
            // Returns the first entry in list order that has hours and ends after the current
            // instant. It returns null if the list is null or no entry qualifies.
            for (int i = 0; i < mSchedule.size(); i++) {
                StartEndTime hours = mSchedule.get(i);
                if (hours.hasHours()) {
                    if (hours.getEndTime().after(today)) {
                        return hours;
                    }
                }
            }
        }
        return null;
    }

    public StartEndTime getTodayHours() {
        return getStoreScheduleForDate(Calendar.getInstance().getTime());
    }

    private StartEndTime getTomorrowHours() {
        final Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_MONTH rolls over month and year ends, so Jan 31 plus 1 gives Feb 1.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return getStoreScheduleForDate(calendar.getTime());
    }

    public boolean hasSchedule() {
        // Requires mSchedule to be set; a null list throws NullPointerException here.
        return mSchedule.size() > 0;
    }

    public boolean isClosingSoon(int minutesNumber) {
        final Date cur = new Date();
        if (isOpenNow() && !mSchedule.isEmpty()) {
            // For minutesNumber 30, the first entry's end is compared with now plus 1,800,000 ms.
            // The product is int arithmetic, so minutesNumber must be at most 35791 to fit.
            return mSchedule.get(0).getEndTime().before(new Date(cur.getTime() + (minutesNumber * MinutesInMillis)));
        }
        return false;

    }

    public boolean isASAPTimeValid(Date asapTime) {
        if (isOpenNow()) {
            if (!mSchedule.isEmpty()) {
                // True only when the store is open now and the first entry ends strictly after
                // asapTime. An empty list gives false.
                return mSchedule.get(0).getEndTime().after(asapTime);
            }
        }
        return false;
    }

    public boolean isOpenNow() {
        // This global flag picks clock-time comparison over the Date comparison below.
        if (StoreService.StoreScheduleIsHoursOnlyFormat) {
            return isOpenNowHoursOnly();
        }
        boolean isOpen = false;
        final StartEndTime hours = getTodayHours();
        if (hours != null) {
            final Date cur = new Date();

            final StartEndTime prevDay = hours.getPrevDay();
            // If the previous day's entry reports overlapsDay and now is before its end, the store
            // counts as open without checking today's hours.
            if (prevDay != null && prevDay.overlapsDay()) {
                if (cur.before(prevDay.getEndTime())) {
                    return true;
                }
            }
            if (hours.hasHours()) {
                // Both bounds are strict, so the exact start or end instant counts as closed.
                if (cur.after(hours.getStartTime())) {
                    isOpen = cur.before(hours.getEndTime());
                }
            }
        }
        return isOpen;
    }

    public boolean isOpenNowHoursOnly() {
        boolean isOpen = false;
        final StartEndTime hours = getTodayHours();
        if (hours != null) {
            // LocalTime holds only the time of day, so the date parts of the stored times play no
            // role in this branch.
            final LocalTime now = LocalTime.now();

            final StartEndTime prevDay = hours.getPrevDay();
            if (prevDay != null && prevDay.overlapsDay()) {
                if (now.isBefore(prevDay.getLocalEndTime())) {
                    return true;
                }
            }
            if (hours.hasHours()) {
                final LocalTime startTime = hours.getLocalStartTime();
                final LocalTime endTime = hours.getLocalEndTime();
                // An end before the start means hours past midnight. For 18:00–02:00, 23:00 counts
                // as open. At 01:00 this branch gives false, but the previous-day check above may
                // already have returned true.
                if (endTime.isBefore(startTime)) {
                    isOpen = now.isAfter(startTime);
                } else if (!endTime.isEqual(startTime)) {
                    // Exclusive range: for 09:00–17:00, 12:00 is open while 09:00 and 17:00 are
                    // not.
                    isOpen = now.isAfter(startTime) && now.isBefore(endTime);
                } else {
                    // An equal start and end is treated as open all day.
                    return true;
                }
            }
        }
        return isOpen;
    }

    public String getCurrentDayName() {
        // Full English weekday name for now in the default time zone, such as "Monday".
        return new SimpleDateFormat("EEEE", Locale.US).format(Calendar.getInstance().getTime());
    }

    private boolean isOpenTomorrow() {
        final StartEndTime hours = getTomorrowHours();
        // getTomorrowHours never returns null, so this comes down to hasHours().
        return hours != null && hours.hasHours();
    }

    private String getTomorrowDayName() {
        final SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US);
        final Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime());
    }

    public String getImmediateStoreOpenTimingsAlternative() {
        return getImmediateStoreOpenTimingsAlternative("");
    }

    public String getImmediateStoreOpenTimingsAlternative(String display) {
        StartEndTime timing;
        // a. Not open currently and not opening later today
        if (!isOpenNow() && !willOpenToday()) {
            final StartEndTime hours = getNextAvailableDay();
            if (hours != null) {
                display = "Opens " + getDayName(hours) + " ";
                timing = hours;
            } else {
                timing = null;
            }
        } else {
            timing = getTodayHours();
        }

        // b. Today or next available day
        if (timing != null) {
            // Gives the prefix plus the start and end times formatted by FormatterMap, joined by "
            // - ". It gives an empty string when no next entry exists.
            return display + FormatterMap.getFormattedDate(timing.getStartTime(), FormatterMap.FormattingType.Time) + " - " + FormatterMap.getFormattedDate(timing.getEndTime(), FormatterMap.FormattingType.Time);
        } else
            return "";
    }

    public boolean willOpenToday() {
        final StartEndTime hours = getTodayHours();
        if (hours != null && hours.hasHours()) {
            // True only while the current time is before today's start; once past the start,
            // isOpenNow decides.
            return LocalTime.now().isBefore(hours.getLocalStartTime());
        } else {
            return false;
        }
    }

    public String getStoreOpenStatusAlternative() {
        return isOpenNow() ? "Open today" : "Closed Now.";
    }

    public String getStoreOpenStatus() {
        return isOpenNow() ? "Open Now" : "Closed Now";
    }


    private String getDayName(StartEndTime hours) {
        // The weekday comes from the entry's start time, in English.
        return new SimpleDateFormat("EEEE", Locale.US).format(hours.getStartTime());
    }

    private String getDayName(Date date) {
        return new SimpleDateFormat("EEEE", Locale.US).format(date);
    }

    public String getImmediateStoreOpenTimingsTwentyFourHourFormat() {
        String display = "";
        StartEndTime timing = null;
        // a. Not open currently and not opening later today
        if (!isOpenNow() && !willOpenToday()) {
            if (isOpenTomorrow()) {
                display = getTomorrowDayName();
                timing = getTomorrowHours();
            }
        } else {
            display = getCurrentDayName();
            timing = getTodayHours();
        }

        // b. Now or Tomorrow
        if (!display.isEmpty() && timing != null) {
            // The same shape as the other timing strings, but it passes the extra true argument to
            // FormatterMap.getFormattedDate.
            return "Open " + display + " " + FormatterMap.getFormattedDate(timing.getStartTime(), FormatterMap.FormattingType.Time, true) + " - " + FormatterMap.getFormattedDate(timing.getEndTime(), FormatterMap.FormattingType.Time, true);
        } else
            return "";
    }

    public String getImmediateStoreOpenTimings() {
        String dayName = "";
        StartEndTime timing = null;
        // a. Not open currently and not opening later today
        if (!isOpenNow() && !willOpenToday()) {
            if (isOpenTomorrow()) {
                dayName = getTomorrowDayName();
                timing = getTomorrowHours();
            } else {
                // When tomorrow has no hours, the search continues from two days ahead through
                // checkForNextOpenDay.
                final Date nextOpenDay = checkForNextOpenDay();
                if (nextOpenDay != null) {
                    dayName = getDayName(nextOpenDay);
                    timing = getStoreScheduleForDate(nextOpenDay);
                }
            }
        } else {
            dayName = getCurrentDayName();
            timing = getTodayHours();
        }

        // b. Now, tomorrow or a later day
        if (!dayName.isEmpty() && timing != null) {
            return "Open " + dayName + " " + FormatterMap.getFormattedDate(timing.getStartTime(), FormatterMap.FormattingType.Time) + " - " + FormatterMap.getFormattedDate(timing.getEndTime(), FormatterMap.FormattingType.Time);
        } else if (!dayName.isEmpty()) {
            // This branch is reached when dayName is set but timing is null.
            return "Opens on " + dayName;
        } else
            return "";
    }

    // Searches from +2 days onwards
    private Date checkForNextOpenDay() {
        // i runs from 2 to 6, which covers five days. From a Monday it checks Wednesday through
        // Sunday. Tomorrow is left to isOpenTomorrow, and the same weekday next week is not
        // checked.
        for (int i = 2; i < 7; i++) {
            final Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            // Despite its name, tomorrow holds the candidate date i days ahead.
            final Date tomorrow = calendar.getTime();
            final StartEndTime hours = getStoreScheduleForDate(tomorrow);
            if (hours != null) {
                if (hours.hasHours()) {
                    return tomorrow;
                }
            }
        }
        return null;
    }

    public ArrayList<StartEndTime> getSchedule() {
        return mSchedule;
    }

    public void setSchedule(ArrayList<StartEndTime> data) {
        mSchedule = data;
    }

    public Map<String, StartEndTime> getOrderAheadSchedule(final String pattern) {
        final Map<String, StartEndTime> mSchedules = new LinkedHashMap<>();
        // Keys are each entry's start time formatted with the caller's pattern in the default
        // locale. LinkedHashMap keeps list order. Two entries with the same key keep the first
        // one's position but the later one's value. Requires mSchedule to be non-null.
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        for (StartEndTime k : mSchedule) {
            final String dateString = sdf.format(k.getStartTime());
            mSchedules.put(dateString, k);
        }
        return mSchedules;
    }

    // Static function
    private static Date getFormattedDate(String date, String format) {
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(format);
            // dateTimeValue starts from the current moment; only the parsed fields are copied into
            // it.
            final Calendar dateTime = Calendar.getInstance();
            final Calendar dateTimeValue = Calendar.getInstance();
            dateTime.setTime(sdf.parse(date));
            if (format.equals("yyyyMMdd hh:mm") || format.equals("yyyyMMdd HH:mm")) {
                // Formats with a date part keep the parsed date instead of today
                dateTimeValue.set(Calendar.YEAR, dateTime.get(Calendar.YEAR));
                dateTimeValue.set(Calendar.MONTH, dateTime.get(Calendar.MONTH));
                dateTimeValue.set(Calendar.DATE, dateTime.get(Calendar.DATE));
            }
            // For other formats the date stays today. Parsing "09:30" with "HH:mm" gives today at
            // 09:30:00.000.
            dateTimeValue.set(Calendar.MINUTE, dateTime.get(Calendar.MINUTE));
            dateTimeValue.set(Calendar.HOUR_OF_DAY, dateTime.get(Calendar.HOUR_OF_DAY));

            // Clearing seconds and milliseconds means the same input text always gives the same
            // Date.
            dateTimeValue.set(Calendar.SECOND, 0);
            dateTimeValue.set(Calendar.MILLISECOND, 0);
            return dateTimeValue.getTime();
        } catch (Exception ex) {
            // A parse failure returns null, which tells convertToDate to try the next format.
            Timber.i("Invalid date format. May use fallback format: " + ex.getMessage());
            return null;
        }
    }

    public void fillValues(Map<String, StartEndTime> dataMap) {
        for (Map.Entry<String, StartEndTime> entry : dataMap.entrySet()) {
            // Keys are lowercased and matched by substring, tested in Monday-to-Sunday order, so
            // "Monday 05/06" sets monday. A day already set is never replaced, so the first
            // matching key in map order wins.
            final String daySinceStart = entry.getKey().toLowerCase();
            if (daySinceStart.contains("mon") && monday == null) {
                setMonday(entry.getValue());
            } else if (daySinceStart.contains("tue") && tuesday == null) {
                setTuesday(entry.getValue());
            } else if (daySinceStart.contains("wed") && wednesday == null) {
                setWednesday(entry.getValue());
            } else if (daySinceStart.contains("thu") && thursday == null) {
                setThursday(entry.getValue());
            } else if (daySinceStart.contains("fri") && friday == null) {
                setFriday(entry.getValue());
            } else if (daySinceStart.contains("sat") && saturday == null) {
                setSaturday(entry.getValue());
            } else if (daySinceStart.contains("sun") && sunday == null) {
                setSunday(entry.getValue());
            }
        }
    }


    private boolean isEmptyString(String string) {
        return string == null || string.isEmpty();
    }

    public static Date convertToDate(String date) {

        // Formats are tried in the order StoreService lists them; the first successful parse wins,
        // and the result is null if none parse.
        for (String format : StoreService.sharedInstance().getAcceptedFormats()) {
            final Date resultDate = getFormattedDate(date, format);
            if (resultDate != null) {
                return resultDate;
            }
        }
        return null;
    }


    private boolean isEqual(StartEndTime hour1, StartEndTime hour2) {
        // Handles nulls: two nulls count as equal, a null first with a non-null second as unequal,
        // and otherwise StartEndTime.equals decides.
        if (hour1 == null && hour2 == null) {
            return true;
        } else if (hour1 == null) {
            return false;
        }
        return hour1.equals(hour2);
    }

    public boolean equals(StoreSchedule schedule) {
        // This overloads rather than overrides Object.equals, so code calling equals(Object) does
        // not reach it. A null argument gives true, and only the seven day fields are compared,
        // not label, type, storeId or mSchedule.
        return schedule == null || (isEqual(monday, schedule.monday) && isEqual(tuesday, schedule.tuesday) && isEqual(wednesday, schedule.wednesday) && isEqual(thursday, schedule.thursday) && isEqual(friday, schedule.friday) && isEqual(saturday, schedule.saturday) && isEqual(sunday, schedule.sunday));
    }
}
