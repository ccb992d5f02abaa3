/*
 * Pairs a chosen StoreValueCard with an amount and a tip portion. The two-argument constructor
 * delegates to the three-argument one with the tip portion set to 0.
 */
package com.seltatix.NomNomCoreSDK.Models;

@SuppressWarnings("unused")
public class StoreValueCardSelected {
    public StoreValueCard storeValueCard;
    public double amount;
    public double tipPortion;

    public StoreValueCardSelected(StoreValueCard storeValueCard, double amount) {
        this(storeValueCard, amount, 0);
    }
    public StoreValueCardSelected(StoreValueCard storeValueCard, double amount, double tipPortion) {
        this.storeValueCard = storeValueCard;
        this.amount = amount;
        this.tipPortion = tipPortion;
    }
}
