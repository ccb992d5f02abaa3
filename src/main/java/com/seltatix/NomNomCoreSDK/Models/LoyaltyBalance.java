package com.seltatix.NomNomCoreSDK.Models;

/**
 * A model for a loyalty balance and its expirations
 */

public class LoyaltyBalance {
    public double balance;
    /**
     * expirations stays null until it is assigned.
     */
    public LoyaltyBalanceExpiration[] expirations;
    public String name;
    public int walletCode;
}
