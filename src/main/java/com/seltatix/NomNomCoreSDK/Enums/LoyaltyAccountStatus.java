/*
 * Lists loyalty account states with uppercase strings and parses a status string back to its
 * constant.
 */
package com.seltatix.NomNomCoreSDK.Enums;

public enum LoyaltyAccountStatus {
    Exists("EXISTS"),
    Active("ACTIVE"),
    Suspended("SUSPENDED"),
    Terminated("TERMINATED"),
    Expired("EXPIRED"),
    Abandoned("ABANDONED"),
    Unknown("UNKNOWN");

    LoyaltyAccountStatus(String value) {
        this.val = value;
    }

    public String val;


    /**
     * Matches val ignoring case, so "active" gives Active; null or any unlisted status returns
     * Unknown instead of throwing.
     */
    public static LoyaltyAccountStatus fromString(String myEnum) {
        LoyaltyAccountStatus[] allValues = LoyaltyAccountStatus.values();
        if (myEnum != null)
            for (LoyaltyAccountStatus fm : allValues) {
                if (myEnum.equalsIgnoreCase(fm.val)) {
                    return fm;
                }
            }
        return Unknown;
    }
}
