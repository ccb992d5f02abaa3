/*
 * Removes stored credit cards from the default Realm, either those matching one card number or
 * every card. Each method opens its own Realm instance, runs one transaction and closes the
 * instance, so no state is kept between calls.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.CreditCard;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmCreditCard;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.CreditCardRepositoryType;

import io.realm.Realm;
import io.realm.RealmResults;

public abstract class AbstractCreditCardRepository implements CreditCardRepositoryType {

    protected void removeCreditCardLocally(CreditCard creditCard) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();

        // Matches on card number rather than an id, so every stored row with that number is
        // deleted; no match deletes nothing.
        RealmResults<RealmCreditCard> filterResults = realm.where(RealmCreditCard.class)
                .equalTo("cardNumber", creditCard.getCardnumber())
                .findAll();

        filterResults.deleteAllFromRealm();

        realm.commitTransaction();
        realm.close();

        // Sent after the commit and close, so listeners see the table already updated.
        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.CreditCardUpdated);
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        realm.delete(RealmCreditCard.class);

        realm.commitTransaction();
        realm.close();
    }
}
