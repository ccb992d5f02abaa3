/*
 * Plain data holder for a store check-in: creation time, receipt amount, check-in id, store name,
 * store id, store code and status. Each getter and setter is tagged @ParcelProperty with its
 * property name. StoreCheckIn$$Parcelable builds an instance with the no-argument constructor and
 * fills it through these setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class StoreCheckIn {
    /**
     * Written with writeSerializable and cast back to Date on read, so it may be null.
     */
    private Date createdAt;
    private int checkInId;
    private String storeName;
    /**
     * An int here, while StoreSchedule keeps its store id as a long.
     */
    private int storeId;
    private String storeCode;
    private String status;
    /**
     * Carried as a double in the parcel, written and read with writeDouble and readDouble.
     */
    private double receiptAmount;

    @ParcelProperty("createdAt")
    public Date getCreatedAt() {
        return createdAt;
    }

    @ParcelProperty("createdAt")
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @ParcelProperty("checkInId")
    public int getCheckInId() {
        return checkInId;
    }


    @ParcelProperty("checkInId")
    public void setCheckInId(int checkInId) {
        this.checkInId = checkInId;
    }

    @ParcelProperty("storeName")
    public String getStoreName() {
        return storeName;
    }

    @ParcelProperty("storeName")
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @ParcelProperty("storeId")
    public int getStoreId() {
        return storeId;
    }

    @ParcelProperty("storeId")
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    @ParcelProperty("storeCode")
    public String getStoreCode() {
        return storeCode;
    }

    @ParcelProperty("storeCode")
    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    @ParcelProperty("status")
    public String getStatus() {
        return status;
    }

    @ParcelProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    @ParcelProperty("receiptAmount")
    public double getReceiptAmount() {
        return receiptAmount;
    }

    @ParcelProperty("receiptAmount")
    public void setReceiptAmount(double receiptAmount) {
        this.receiptAmount = receiptAmount;
    }
}
