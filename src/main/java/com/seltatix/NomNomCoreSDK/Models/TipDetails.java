/*
 * Holds the details of one tip: when it was given, a string for the payer type and the tip amount.
 * Each property is tagged with @ParcelProperty, and TipDetails$$Parcelable copies it through these
 * accessors.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class TipDetails {

    private Date tippingTime;
    private String paidByType;
    private double tip;

    /**
     * TipDetails$$Parcelable.read calls this no-argument constructor before setting the fields.
     */
    public TipDetails() {
    }

    @ParcelProperty("tippingTime")
    public Date getTippingTime() {
        return tippingTime;
    }

    @ParcelProperty("tippingTime")
    public void setTippingTime(Date tippingTime) {
        this.tippingTime = tippingTime;
    }

    @ParcelProperty("paidByType")
    public String getPaidByType() {
        return paidByType;
    }

    @ParcelProperty("paidByType")
    public void setPaidByType(String paidByType) {
        this.paidByType = paidByType;
    }

    @ParcelProperty("tip")
    public double getTip() {
        return tip;
    }

    @ParcelProperty("tip")
    public void setTip(double tip) {
        this.tip = tip;
    }
}
