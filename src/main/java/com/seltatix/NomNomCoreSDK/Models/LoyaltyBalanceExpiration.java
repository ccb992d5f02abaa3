/*
 * Holds one loyalty balance amount as an int, paired with a Date.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

public class LoyaltyBalanceExpiration {
    public int amount;
    public Date date;
}
