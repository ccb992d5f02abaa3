package com.seltatix.NomNomCoreSDK.Models;

/**
 * The model for a loyalty account perk with its code and label
 */

public class LoyaltyAccountPerk {
    /**
     * No constructor: code stays 0 and label null until they are assigned.
     */
    public int code;
    public String label;
}
