/*
 * Tracks a delivery's id, status text, driver name and phone, and delivery service, built from
 * JSON or from explicit values. The private fields are reached only through plain getters and
 * setters. toDeliveryStatus hands the current values to the core DeliveryStatus, so setters called
 * beforehand change what that conversion produces.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.DeliveryStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class OloDeliveryStatus {
    private long id;
    private String status;
    private String driverName;
    private String driverPhoneNumber;
    private String deliveryService;

    public OloDeliveryStatus(long newId, String newStatus, String newDriverName, String newPhoneNumber, String newDeliveryService)
    {
        id = newId;
        status = newStatus;
        driverName = newDriverName;
        driverPhoneNumber = newPhoneNumber;
        deliveryService = newDeliveryService;
    }

    public String getDeliveryService() {
        return deliveryService;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhoneNumber() {
        return driverPhoneNumber;
    }

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setDeliveryService(String deliveryService) {
        this.deliveryService = deliveryService;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhoneNumber(String driverPhoneNumber) {
        this.driverPhoneNumber = driverPhoneNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The five fields are passed by position, in the same order this class's explicit-value
     * constructor takes them.
     */
    public DeliveryStatus toDeliveryStatus() {
        return new DeliveryStatus(id, status, driverName, driverPhoneNumber, deliveryService);
    }

    /**
     * All five keys are required, drivername and driverphonenumber included, so a reply must carry
     * every one of them or parsing throws JSONException.
     */
    public OloDeliveryStatus(JSONObject jsonObject) throws JSONException{
        id = jsonObject.getLong("id");
        status = jsonObject.getString("status");
        driverName = jsonObject.getString("drivername");
        driverPhoneNumber = jsonObject.getString("driverphonenumber");
        deliveryService = jsonObject.getString("deliveryservice");
    }
}
