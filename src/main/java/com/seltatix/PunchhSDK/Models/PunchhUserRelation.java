/*
 * Gson model for one of a user's relations as the Punchh service sends it, read from the JSON keys
 * relation, name, birthday and id. toUserRelation copies all four values into the core
 * UserRelation model.
 */
package com.seltatix.PunchhSDK.Models;

import com.google.gson.annotations.SerializedName;
import com.seltatix.NomNomCoreSDK.Models.UserRelation;

public class PunchhUserRelation {
    @SerializedName("relation")
    private String relation;
    @SerializedName("name")
    private String name;
    @SerializedName("birthday")
    private String birthday;
    /**
     * A relation with no id key keeps the Java default of 0.
     */
    @SerializedName("id")
    private int id;

    public String getBirthday() {
        return birthday;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    /**
     * Converts each field with no checks, so null strings stay null in the core model.
     */
    public UserRelation toUserRelation() {
        UserRelation good = new UserRelation();
        good.setRelation(getRelation());
        good.setName(getName());
        good.setBirthday(getBirthday());
        good.setId(getId());
        return good;
    }
}
