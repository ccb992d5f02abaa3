package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/**
 * A gift card's automatic reload: when the balance falls below threshold, amount is charged to
 * source between startdate and enddate.
 */
@Parcel
public class AutoReload {
    public double threshold;
    public double amount;
    public String source;
    public Date startdate;
    public Date enddate;
    public boolean active;
    public String billingZip;

    public AutoReload() {
    }
}
