package com.seltatix.NomNomCoreSDK.Models;

import java.util.Date;

import org.parceler.Parcel;

/**
 * A gift card sent to the user by someone else, claimed with claimToken.
 */
@Parcel
public class StoreValueCardInvite {
    public long invitationId;
    public String invitationType;
    public Date invitationDate;
    public String status;
    public double amount;
    public String claimToken;
    public StoreValueCard giftCard;

    public StoreValueCardInvite() {
    }
}
