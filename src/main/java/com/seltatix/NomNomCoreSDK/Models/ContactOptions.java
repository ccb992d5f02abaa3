/*
 * Holds four boolean contact preferences; the no-argument constructor leaves all of them false,
 * and the other constructor sets each from its matching argument.
 */
package com.seltatix.NomNomCoreSDK.Models;

public class ContactOptions {
    public boolean optin;
    public boolean upsell;
    public boolean emailReceipts;
    public boolean followUps;

    public ContactOptions() {

    }

    public ContactOptions(boolean _optin, boolean _upsell, boolean _emailReceipts, boolean _followUps) {
        optin = _optin;
        upsell = _upsell;
        emailReceipts = _emailReceipts;
        followUps = _followUps;
    }
}
