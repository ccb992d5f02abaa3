/*
 * Holds a Fee's description, amount and note as a Realm row with no primary key, and rebuilds a
 * Fee with toFee().
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Fee;

import io.realm.RealmObject;

public class RealmFee extends RealmObject {

    private String description;
    /**
     * Stored as a double, so amounts keep binary floating-point rounding as received.
     */
    private double amount;
    private String note;

    public double getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getNote() {
        return note;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Fee toFee(){
        // Fee's constructor takes the amount first, then description and note, unlike the order in
        // which the copying constructor sets them.
        return new Fee(getAmount(), getDescription(), getNote());
    }

    public RealmFee() {

    }

    public RealmFee(Fee fee) {
        setDescription(fee.getDescription());
        setAmount(fee.getAmount());
        setNote(fee.getNote());
    }
}
