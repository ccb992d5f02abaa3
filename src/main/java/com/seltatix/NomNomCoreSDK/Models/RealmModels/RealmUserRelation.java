/*
 * Realm model for one entry in RealmUser's userRelations list, converting to and from the plain
 * UserRelation model.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.UserRelation;

import io.realm.RealmObject;

public class RealmUserRelation extends RealmObject {
    private String relation;
    private String name;
    private String birthday;
    /**
     * Not a primary key, so several entries may share an id, and an unset id reads as 0.
     */
    private int id;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    /**
     * Despite its getter name, this builds a new detached UserRelation on each call and copies all
     * four fields into it. RealmUser.user() calls it once per list item.
     */
    public UserRelation getUserRelation() {
        UserRelation userRelation = new UserRelation();
        userRelation.setName(getName());
        userRelation.setRelation(getRelation());
        userRelation.setBirthday(getBirthday());
        userRelation.setId(getId());
        return userRelation;
    }

    /**
     * Copies the four fields into a new unmanaged object, and nulls stay null.
     */
    public RealmUserRelation(UserRelation userRelation) {
        this.relation = userRelation.getRelation();
        this.name = userRelation.getName();
        this.birthday = userRelation.getBirthday();
        this.id = userRelation.getId();
    }

    public RealmUserRelation() {
    }
}
