/*
 * Declares accessors for an invitation record: a long id, status and type strings, a Date, a
 * double amount and a link to a RealmStorePendingValueCard. Helpers use these methods to read or
 * set each field without knowing the concrete class.
 */
package io.realm;

import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmStorePendingValueCard;

import java.util.Date;

public interface RealmStoreValueCardInviteRealmProxyInterface {
    public long realmGet$invitationId();
    public void realmSet$invitationId(long value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public Date realmGet$invitationDate();
    public void realmSet$invitationDate(Date value);
    public double realmGet$amount();
    public void realmSet$amount(double value);
    /**
     * giftCard links to a separate RealmStorePendingValueCard object rather than copying its
     * fields into the invitation.
     */
    public RealmStorePendingValueCard realmGet$giftCard();
    public void realmSet$giftCard(RealmStorePendingValueCard value);
    public String realmGet$invitationType();
    public void realmSet$invitationType(String value);
}
