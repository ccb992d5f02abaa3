/*
 * Persists the signed-in user as a RealmUser row in the default Realm. loadUser converts the first
 * stored row to a User and throws UserNotAuthenticated when none exists; persistUser upserts by
 * primary key; removePersistedUserData clears the table.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Errors.UserNotAuthenticated;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmUser;
import com.seltatix.NomNomCoreSDK.Models.User;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.UserRepositoryType;

import io.realm.Realm;

public abstract class AbstractUserRepository implements UserRepositoryType {

    @Override
    public User loadUser() throws Exception {
        User user;

        Realm realm = Realm.getDefaultInstance();

        RealmUser realmUser = realm.where(RealmUser.class).findFirst();
        if (realmUser == null) {
            // The instance is closed before throwing so the exception path does not leave it open.
            realm.close();
            throw new UserNotAuthenticated();
        }

        // Converted before close, since the managed row cannot be read afterwards.
        user = realmUser.user();

        realm.close();

        return user;
    }

    @Override
    public void persistUser(User user) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        RealmUser realmUser = new RealmUser(user);

        realm.copyToRealmOrUpdate(realmUser);

        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmUser realmUser = realm.where(RealmUser.class).findFirst();

                if (realmUser != null) {
                    realmUser.deleteFromRealm();
                }

                // Deletes any rows left after the first, so the table ends empty.
                realm.where(RealmUser.class).findAll().deleteAllFromRealm();
            }
        });

        realm.close();
    }
}
