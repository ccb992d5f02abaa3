/*
 * Holds one checkout line item: a fee, whether it is shown as a discount, and the extra text shown
 * under discounts.
 */
package com.seltatix.apps.stock.Views.OrderAhead.Checkout;

import com.seltatix.NomNomCoreSDK.Models.Fee;

public class LineItemModel {
    private Fee fee;
    /**
     * The fee-only constructor leaves the item as a non-discount with empty sub-copy.
     */
    private boolean discount = false;
    private String subCopy = "";

    public LineItemModel(Fee fee) {
        this.fee = fee;
    }

    public LineItemModel(Fee fee, boolean discount, String subCopy) {
        this.fee = fee;
        this.discount = discount;
        this.subCopy = subCopy;
    }

    public Fee getFee() {
        return fee;
    }

    public void setFee(Fee fee) {
        this.fee = fee;
    }

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public String getSubCopy() {
        return subCopy;
    }

    public void setSubCopy(String subCopy) {
        this.subCopy = subCopy;
    }
}
