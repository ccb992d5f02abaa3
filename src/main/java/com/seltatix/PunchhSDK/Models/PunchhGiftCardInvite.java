/*
 * Holds a gift card invitation read from JSON, with its fields exposed publicly.
 * toStoreValueCardInvite copies it into the core StoreValueCardInvite. The nested PunchhGiftCard
 * is converted through its own toStoreValueCard.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;

import java.util.Date;

public class PunchhGiftCardInvite {
    @SerializedName("amount")
    public double amount;

    @SerializedName("claim_token")
    public String claimToken;

    @SerializedName("gift_card")
    public PunchhGiftCard giftCard;

    @SerializedName("invitation_date")
    public Date invitationDate;

    @SerializedName("invitation_id")
    public int invitationId;

    @SerializedName("invitation_type")
    public String invitationType;

    @SerializedName("status")
    public String status;

    /**
     * Copies the scalar fields straight across. The nested card is converted only when it is
     * present.
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite storeValueCardInvite = new StoreValueCardInvite();
        storeValueCardInvite.invitationId = this.invitationId;
        storeValueCardInvite.invitationType = this.invitationType;
        storeValueCardInvite.invitationDate = this.invitationDate;
        storeValueCardInvite.status = this.status;
        storeValueCardInvite.amount = this.amount;
        storeValueCardInvite.claimToken = this.claimToken;
        PunchhGiftCard punchhGiftCard = this.giftCard;
        // The invite payload may carry no gift_card object. Without this guard, calling
        // toStoreValueCard on null would throw. When the card is absent, the core invite's
        // giftCard is never assigned.
        if (punchhGiftCard != null) {
            storeValueCardInvite.giftCard = punchhGiftCard.toStoreValueCard();
        }
        return storeValueCardInvite;
    }
}
