/*
 * Persists auto-reload settings as a Realm object and maps them to and from the AutoReload model.
 * The AutoReload constructor and autoReload() copy the same seven fields in opposite directions,
 * pairing AutoReload's startdate and enddate with startDate and endDate here. The @Parcel
 * annotation and the ParcelProperty-tagged accessors let RealmAutoReload$$Parcelable move it
 * through a Parcel.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.AutoReload;

import io.realm.RealmObject;

import java.util.Date;

@org.parceler.Parcel
public class RealmAutoReload extends RealmObject {

    private double threshold;
    private double amount;
    private String source;
    private Date startDate;
    private Date endDate;
    private boolean active;
    private String billingZip;


    /**
     * No-argument constructor, needed by Realm and used by RealmAutoReload$$Parcelable.read to
     * create an empty instance before the setters fill it.
     */
    public RealmAutoReload() {

    }

    public RealmAutoReload(AutoReload autoReload) {
        this.threshold = autoReload.threshold;
        this.amount = autoReload.amount;
        this.source = autoReload.source;
        this.startDate = autoReload.startdate;
        this.endDate = autoReload.enddate;
        this.active = autoReload.active;
        this.billingZip = autoReload.billingZip;
    }

    /**
     * The parcel wrapper calls these getters when writing and the matching setters when reading,
     * pairing them by their ParcelProperty name.
     */
    @org.parceler.ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @org.parceler.ParcelProperty("billingZip")
    public String getBillingZip() {
        return billingZip;
    }

    @org.parceler.ParcelProperty("endDate")
    public Date getEndDate() {
        return endDate;
    }

    @org.parceler.ParcelProperty("source")
    public String getSource() {
        return source;
    }

    @org.parceler.ParcelProperty("startDate")
    public Date getStartDate() {
        return startDate;
    }

    @org.parceler.ParcelProperty("threshold")
    public double getThreshold() {
        return threshold;
    }

    @org.parceler.ParcelProperty("active")
    public boolean isActive() {
        return active;
    }

    @org.parceler.ParcelProperty("active")
    public void setActive(boolean active) {
        this.active = active;
    }

    @org.parceler.ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @org.parceler.ParcelProperty("billingZip")
    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    @org.parceler.ParcelProperty("endDate")
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    @org.parceler.ParcelProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    @org.parceler.ParcelProperty("startDate")
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    @org.parceler.ParcelProperty("threshold")
    public void setThreshold(double threshold) {
        this.threshold = threshold;
    }

    /**
     * Returns a new AutoReload on each call. The Date fields are assigned by reference, not
     * cloned.
     */
    public AutoReload autoReload() {
        AutoReload autoReload = new AutoReload();
        autoReload.threshold = this.threshold;
        autoReload.amount = this.amount;
        autoReload.source = this.source;
        autoReload.startdate = this.startDate;
        autoReload.enddate = this.endDate;
        autoReload.active = this.active;
        autoReload.billingZip = this.billingZip;
        return autoReload;
    }

}
