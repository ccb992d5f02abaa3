/*
 * Lists loyalty card states, each paired with an uppercase string, with no parser.
 */
package com.seltatix.NomNomCoreSDK.Enums;

public enum LoyaltyCardStatus {
    Exists("EXISTS"),
    Active("ACTIVE"),
    Disabled("DISABLED"),
    Exchanged("EXCHANGED");

    LoyaltyCardStatus(String value) {
        this.val = value;
    }

    public String val;
}
