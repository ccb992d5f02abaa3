package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * A line of a basket or order total (a fee, the subtotal, tax, tip): an amount, a description and
 * an optional note shown behind an info icon.
 */
@Parcel
public class Fee {
    private double amount;
    private String description;
    private String note;

    /**
     * Needed by the Parcelable wrapper, which builds an empty Fee and then sets its fields.
     */
    public Fee() {}

    public Fee(double amount, String description, String note) {
        this.amount = amount;
        this.description = description;
        this.note = note;
    }

    @ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    @ParcelProperty("note")
    public String getNote() {
        return note;
    }

    @ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @ParcelProperty("note")
    public void setNote(String note) {
        this.note = note;
    }
}
