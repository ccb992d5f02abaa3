/*
 * Parceler-annotated bean for one redeemable reward: id, points cost, name, description, image
 * link, metadata and a properties string. The @ParcelProperty names tie each getter and setter
 * pair to one property. The three isFor checks read the properties string for order-channel
 * markers.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class LoyaltyRedeemableReward {
    private String description;

    private String metaData;

    private String name;

    /**
     * Plain int with no range check; the wrapper class writes it with writeInt and reads it back
     * with readInt.
     */
    private int pointsRequiredToRedeem;

    private int redeemableId;

    private String redeemableImageUrl;

    private String redeemableProperties;

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    @ParcelProperty("metaData")
    public String getMetaData() {
        return metaData;
    }

    @ParcelProperty("name")
    public String getName() {
        return name;
    }

    @ParcelProperty("pointsRequiredToRedeem")
    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    @ParcelProperty("redeemableId")
    public int getRedeemableId() {
        return redeemableId;
    }

    @ParcelProperty("redeemableImageUrl")
    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    @ParcelProperty("redeemableProperties")
    public String getRedeemableProperties() {
        return redeemableProperties;
    }
    /**
     * Each of the three checks is a case-sensitive substring test on redeemableProperties and
     * returns false when that string is null. They are independent, so a value such as
     * "All_Orders,Online_Orders_Only" makes both isForAllOrders and isForOnlineOrderOnly true.
     */
    public boolean isForAllOrders() {
            return (this.redeemableProperties != null) ? this.redeemableProperties.contains("All_Orders") : false;
    }
    public boolean isForInStores() {
            return (this.redeemableProperties != null) ? this.redeemableProperties.contains("In-Store_Orders_Only") : false;
    }
     public boolean isForOnlineOrderOnly() {
            return (this.redeemableProperties != null) ? this.redeemableProperties.contains("Online_Orders_Only") : false;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @ParcelProperty("metaData")
    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @ParcelProperty("pointsRequiredToRedeem")
    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    @ParcelProperty("redeemableId")
    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    @ParcelProperty("redeemableImageUrl")
    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    @ParcelProperty("redeemableProperties")
    public void setRedeemableProperties(String redeemableProperties) {
        this.redeemableProperties = redeemableProperties;
    }

}
