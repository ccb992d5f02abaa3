package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.StoreCheckIn;

import java.util.Date;

/**
 * Gson model of one of the user's check-ins, converted to the core StoreCheckIn. location_id is
 * the store's id, store_number its number; status is "loyalty" or "gift".
 */
public class PunchhCheckIn {
    @SerializedName("checkin_id")
    public int checkInId;

    @SerializedName("created_at")
    public Date createdAt;

    @SerializedName("location_id")
    public int locationId;

    @SerializedName("location_name")
    public String locationName;

    @SerializedName("store_number")
    public String storeNumber;

    @SerializedName("status")
    public String status;

    @SerializedName("receipt_amount")
    public double receiptAmount;

    public StoreCheckIn toStoreCheckIn() {
        StoreCheckIn checkIn = new StoreCheckIn();
        checkIn.setCheckInId(this.checkInId);
        checkIn.setCreatedAt(this.createdAt);
        checkIn.setStoreId(this.locationId);
        checkIn.setStoreName(this.locationName);
        checkIn.setStoreCode(this.storeNumber);
        checkIn.setStatus(this.status);
        checkIn.setReceiptAmount(this.receiptAmount);
        return checkIn;
    }
}
