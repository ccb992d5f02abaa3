/*
 * Maps calendar kinds to lowercase wire strings and parses such strings back without regard to
 * case, falling back to Unknown.
 */
package com.seltatix.NomNomCoreSDK.Enums;

public enum CalendarType {
    Business("business"),
    Curbside("curbsidepickup"),
    Pickup("pickupwindow"),
    Delivery("delivery"),
    Dispatch("dispatch"),
    DriveThru("drivethru"),
    Unknown("UNKNOWN");

    CalendarType(String value) {
        this.val = value;
    }

    public String val;

    /**
     * Scans values() comparing against val, not the constant name, so "Pickup" misses
     * "pickupwindow" and yields Unknown, as does null.
     */
    public static CalendarType fromString(String value) {
        if (value != null)
            for (CalendarType fm : values()) {
                if (value.equalsIgnoreCase(fm.val)) {
                    return fm;
                }
            }
        return Unknown;
    }
}
