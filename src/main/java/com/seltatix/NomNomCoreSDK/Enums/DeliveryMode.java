/*
 * Names order fulfilment modes with lowercase strings, turns such strings back into modes without
 * regard to case, and chooses the CalendarType that goes with a mode, defaulting to Business.
 */
package com.seltatix.NomNomCoreSDK.Enums;

public enum DeliveryMode {
    Pickup("pickup"),
    Curbside("curbside"),
    Dispatch("dispatch"),
    Delivery("delivery"),
    DriveThru("drivethru"),
    Unknown("UNKNOWN");

    DeliveryMode(String value) {
        this.val = value;
    }

    public String val;

    /**
     * Compares against val ignoring case, so "CURBSIDE" gives Curbside; null or any unlisted
     * string gives Unknown.
     */
    public static DeliveryMode fromString(String myEnum) {
        if (myEnum != null)
            for (DeliveryMode fm : values()) {
                if (myEnum.equalsIgnoreCase(fm.val)) {
                    return fm;
                }
            }
        return Unknown;
    }

    /**
     * Starts from Business and overrides it only for Delivery, Curbside, DriveThru and Dispatch,
     * so Pickup and Unknown both map to Business; deliveryMode must be non-null because equals is
     * called on it.
     */
    public static CalendarType getCalenderType(DeliveryMode deliveryMode) {
        CalendarType calendarType = CalendarType.Business;
        if (deliveryMode.equals(Delivery.val) || deliveryMode.equals(Delivery)) {
            calendarType = CalendarType.Delivery;
        } else if (deliveryMode.equals(Curbside.val) || deliveryMode.equals(Curbside)) {
            calendarType = CalendarType.Curbside;
        } else if (deliveryMode.equals(DriveThru.val) || deliveryMode.equals(DriveThru)) {
            calendarType = CalendarType.DriveThru;
        } else if (deliveryMode.equals(Dispatch.val) || deliveryMode.equals(Dispatch)) {
            calendarType = CalendarType.Dispatch;
        }
        return calendarType;
    }
}
