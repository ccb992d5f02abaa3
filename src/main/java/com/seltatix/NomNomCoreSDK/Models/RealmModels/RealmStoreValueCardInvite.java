/*
 * Persists a stored-value card invitation in Realm, keyed by invitationId, and converts it to and
 * from the plain StoreValueCardInvite. Both conversions copy five scalar values through that
 * class's public fields. The gift card goes through RealmStorePendingValueCard: the constructor
 * wraps the plain gift card in a new Realm object, and toStoreValueCardInvite turns it back with
 * storeValueCard().
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCardInvite;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class RealmStoreValueCardInvite  extends RealmObject {

    /**
     * Serves as the primary key, so Realm stores at most one invite per invitationId.
     */
    @PrimaryKey
    private long invitationId;

    private String invitationType;
    private Date invitationDate;
    private String status;
    private double amount;
    private RealmStorePendingValueCard giftCard;

    @ParcelProperty("amount")
    public double getAmount() {
        return amount;
    }

    @ParcelProperty("giftCard")
    public RealmStorePendingValueCard getGiftCard() {
        return giftCard;
    }

    @ParcelProperty("invitationDate")
    public Date getInvitationDate() {
        return invitationDate;
    }

    @ParcelProperty("invitationId")
    public long getInvitationId() {
        return invitationId;
    }

    @ParcelProperty("invitationType")
    public String getInvitationType() {
        return invitationType;
    }

    @ParcelProperty("status")
    public String getStatus() {
        return status;
    }

    @ParcelProperty("amount")
    public void setAmount(double amount) {
        this.amount = amount;
    }

    @ParcelProperty("giftCard")
    public void setGiftCard(RealmStorePendingValueCard giftCard) {
        this.giftCard = giftCard;
    }

    @ParcelProperty("invitationDate")
    public void setInvitationDate(Date invitationDate) {
        this.invitationDate = invitationDate;
    }

    @ParcelProperty("invitationId")
    public void setInvitationId(long id) {
        this.invitationId = id;
    }

    @ParcelProperty("invitationType")
    public void setInvitationType(String invitationType) {
        this.invitationType = invitationType;
    }

    @ParcelProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    public RealmStoreValueCardInvite() {
        // this constructor is for Realm
    }

    /**
     * Builds a fresh plain invite from the stored values. It expects giftCard to be set, since
     * storeValueCard() is called on it directly.
     */
    public StoreValueCardInvite toStoreValueCardInvite() {
        StoreValueCardInvite new_invite = new StoreValueCardInvite();
        new_invite.invitationId = getInvitationId();
        new_invite.invitationType = getInvitationType();
        new_invite.invitationDate = getInvitationDate();
        new_invite.status = getStatus();
        new_invite.amount = getAmount();
        new_invite.giftCard = getGiftCard().storeValueCard();
        return new_invite;
    }

    /**
     * Copies each value straight from the plain invite's public fields. The gift card is always
     * wrapped in a new RealmStorePendingValueCard rather than reused.
     */
    public RealmStoreValueCardInvite(StoreValueCardInvite storeValueCardInvite) {
        this.setInvitationId(storeValueCardInvite.invitationId);
        this.setInvitationType(storeValueCardInvite.invitationType);
        this.setInvitationDate(storeValueCardInvite.invitationDate);
        this.setStatus(storeValueCardInvite.status);
        this.setAmount(storeValueCardInvite.amount);
        this.setGiftCard(new RealmStorePendingValueCard(storeValueCardInvite.giftCard));
    }

}
