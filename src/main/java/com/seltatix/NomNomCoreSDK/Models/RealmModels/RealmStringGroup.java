/*
 * Realm-stored pair of strings where the key is the primary key, so each key maps to at most one
 * stored value.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmStringGroup extends RealmObject {
    @PrimaryKey
    private String key;
    private String value;

    /**
     * Realm also uses this no-argument form, and it starts both fields as empty strings rather
     * than null.
     */
    public RealmStringGroup() {
        key = "";
        value = "";
    }

    public RealmStringGroup(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
