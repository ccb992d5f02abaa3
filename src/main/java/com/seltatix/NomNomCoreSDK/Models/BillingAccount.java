package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A saved payment account (credit card or gift card) offered by a billing scheme.
 */
@Parcel
public class BillingAccount {
    public long accountId;
    public String accountType;
    public String cardType;
    public String cardSuffix;
    public String description;
    public String expiration;
    public double balance;

    public BillingAccount() {
    }
}
