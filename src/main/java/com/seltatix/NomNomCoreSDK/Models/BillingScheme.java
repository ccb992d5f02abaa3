package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A way to pay a basket (credit card, gift card, pay in store) and the saved accounts it offers.
 */
@Parcel
public class BillingScheme {
    public long billingSchemeId;
    public String name;
    public String type;
    public boolean supportsfulladdressverification;
    public BillingAccount[] accounts;

    public BillingScheme() {
    }
}
