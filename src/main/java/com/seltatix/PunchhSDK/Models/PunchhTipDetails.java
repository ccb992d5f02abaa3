/*
 * Holds one tip as Gson maps it from JSON (who paid it, when and how much), and toTipDetails
 * copies those three values into a new core TipDetails.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.TipDetails;

import java.util.Date;

public class PunchhTipDetails {
    @SerializedName("paid_by_type")
    public String paidByType;
    @SerializedName("tipping_time")
    public Date tippingTime;
    @SerializedName("tip")
    public double tip;

    public TipDetails toTipDetails() {
        TipDetails tipDetails = new TipDetails();
        tipDetails.setPaidByType(this.paidByType);
        tipDetails.setTippingTime(this.tippingTime);
        tipDetails.setTip(this.tip);
        return tipDetails;
    }
}
