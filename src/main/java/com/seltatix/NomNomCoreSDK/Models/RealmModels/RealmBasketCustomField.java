/*
 * Maps a BasketCustomField to a Realm row and back, copying the id, required flag, label, scope,
 * validation regex and value field by field. Each row is keyed by a random internalId drawn when
 * the row is built from a model, so the server-side id is not unique here, and two copies of the
 * same field become two separate rows.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.BasketCustomField;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmBasketCustomField extends RealmObject {

    /**
     * Primary key drawn from NomNomCoreUtils.getRandomLong() in the copying constructor; the
     * no-argument path leaves it at 0 until setInternalId is called.
     */
    @PrimaryKey
    private long internalId;
    private long id;
    private boolean isRequired;
    private String label;
    private String scope;
    private String validationRegex;
    private String value;

    public RealmBasketCustomField(BasketCustomField customField) {
        setInternalId(NomNomCoreUtils.getRandomLong());
        setId(customField.getId());
        setRequired(customField.isRequired());
        setLabel(customField.getLabel());
        setScope(customField.getScope());
        setValidationRegex(customField.getValidationRegex());
        setValue(customField.getValue());
    }

    /**
     * Empty constructor that Realm needs to create instances itself; every field stays at its
     * default.
     */
    public RealmBasketCustomField() {
    }

    /**
     * Returns a new BasketCustomField; internalId is not carried over, so the result cannot be
     * matched back to this row by its key.
     */
    public BasketCustomField basketCustomField(){
        BasketCustomField customField = new BasketCustomField();
        customField.setId(getId());
        customField.setRequired(isRequired());
        customField.setLabel(getLabel());
        customField.setScope(getScope());
        customField.setValidationRegex(getValidationRegex());
        customField.setValue(getValue());
        return customField;
    }

    public long getId() {
        return id;
    }

    public long getInternalId(){
        return internalId;
    }

    public String getLabel() {
        return label;
    }

    public String getScope() {
        return scope;
    }

    public String getValidationRegex() {
        return validationRegex;
    }

    public String getValue() {
        return value;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInternalId(long internalId) {
        this.internalId = internalId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
