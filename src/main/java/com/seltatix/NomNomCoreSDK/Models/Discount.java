/*
 * Holds a discount amount and its description, read and written by Discount$$Parcelable through
 * the annotated accessors, with the no-argument constructor used to rebuild it.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * A discount object with an amount and a description
 */
@Parcel
public class Discount {
    private double amount;
    private String description;

    public Discount() {}

    /**
     * No checks on the amount, so any double, including a negative one, is kept as given.
     */
    public Discount(double amount, String description) {
        this.amount = amount;
        this.description = description;
    }

    @ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @ParcelProperty("description")
    public String getDescription() {
        return description;
    }

    @ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @ParcelProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }
}
