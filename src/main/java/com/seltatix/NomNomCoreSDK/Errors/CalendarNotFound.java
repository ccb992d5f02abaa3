package com.seltatix.NomNomCoreSDK.Errors;

/**
 * Thrown when a restaurant has no calendar of the requested type.
 */
public class CalendarNotFound extends NomNomException {

    public CalendarNotFound() {
        super("Calendar not found");
    }
}
