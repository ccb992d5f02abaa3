/*
 * Holds the tracking details of one order's delivery: an id, a status text, the driver's name and
 * phone number, and the delivery service. The @ParcelProperty names pair each getter with its
 * setter, and DeliveryStatus$$Parcelable reads and writes the fields through these accessors. It
 * builds instances with the no-argument constructor and fills them with the setters. Every field
 * is plain and mutable, with no checks on any value.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * Object with the details of an order's delivery status
 */
@Parcel
public class DeliveryStatus {
    private long id;
    private String status;
    private String driverName;
    private String driverPhoneNumber;
    private String deliveryService;

    /**
     * The parcel wrapper's read needs this constructor: it makes an empty instance first and then
     * sets each property in turn.
     */
    public DeliveryStatus() {}

    /**
     * Stores the arguments as given, with no null or range checks.
     */
    public DeliveryStatus(long id, String status, String driverName, String driverPhoneNumber, String deliveryService) {
        this.id = id;
        this.status = status;
        this.driverName = driverName;
        this.driverPhoneNumber = driverPhoneNumber;
        this.deliveryService = deliveryService;
    }

    @ParcelProperty("deliveryService")
    public String getDeliveryService() {
        return deliveryService;
    }

    @ParcelProperty("driverName")
    public String getDriverName() {
        return driverName;
    }

    @ParcelProperty("driverPhoneNumber")
    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    @ParcelProperty("id")
    public long getId() {
        return id;
    }

    @ParcelProperty("status")
    public String getStatus() {
        return status;
    }

    @ParcelProperty("deliveryService")
    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    @ParcelProperty("driverName")
    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    @ParcelProperty("driverPhoneNumber")
    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    @ParcelProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @ParcelProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }
}
