package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * When a modifier group can be chosen: always, or now within its start and end dates.
 */
@Parcel
public class ProductModifierAvailability {
    public boolean always;
    public String description;
    public String endDate;
    public boolean now;
    public String startDate;

    public ProductModifierAvailability() {
    }

    public ProductModifierAvailability(boolean always, String description, String endDate, boolean now, String startDate) {
        this.always = always;
        this.description = description;
        this.endDate = endDate;
        this.now = now;
        this.startDate = startDate;
    }
}
