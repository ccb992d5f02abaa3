/*
 * Realm-stored copy of a UserToken: the constructor copies name and value in, and userToken()
 * builds a new UserToken from them.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.UserToken;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUserToken extends RealmObject  {

    /**
     * Primary key, so the table holds at most one token per name.
     */
    @PrimaryKey
    private String name;
    private String value;

    public UserToken userToken() {
        return new UserToken(name, value);
    }

    public RealmUserToken() { }

    public RealmUserToken(UserToken userToken){
        name = userToken.getName();
        value = userToken.getValue();
    }
}
