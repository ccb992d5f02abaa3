/*
 * Describes one custom field attached to a basket: an id, label, required flag, scope, validation
 * pattern and current value. The fields are private and exposed through getter/setter pairs that
 * @ParcelProperty ties to named properties for Parceler.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class BasketCustomField {
    private long id;
    private String label;
    private boolean isRequired;
    private String scope;
    private String validationRegex;
    private String value;

    /**
     * BasketCustomField$$Parcelable.read builds instances with this constructor and then calls
     * each setter.
     */
    public BasketCustomField() {
    }

    /**
     * The parameter order is id, isRequired, label, scope, validationRegex, value, which is not
     * the order the fields are declared in.
     */
    public BasketCustomField(long id, boolean isRequired, String label, String scope, String validationRegex, String value) {
        this.id = id;
        this.isRequired = isRequired;
        this.label = label;
        this.scope = scope;
        this.validationRegex = validationRegex;
        this.value = value;
    }

    @ParcelProperty("id")
    public long getId() {
        return id;
    }

    @ParcelProperty("id")
    public void setId(long id) {
        this.id = id;
    }

    @ParcelProperty("isRequired")
    public boolean isRequired() {
        return isRequired;
    }

    @ParcelProperty("isRequired")
    public void setRequired(boolean required) {
        isRequired = required;
    }

    @ParcelProperty("label")
    public String getLabel() {
        return label;
    }

    @ParcelProperty("label")
    public void setLabel(String label) {
        this.label = label;
    }

    @ParcelProperty("scope")
    public String getScope() {
        return scope;
    }

    @ParcelProperty("scope")
    public void setScope(String scope) {
        this.scope = scope;
    }

    @ParcelProperty("validationRegex")
    public String getValidationRegex() {
        return validationRegex;
    }

    @ParcelProperty("validationRegex")
    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @ParcelProperty("value")
    public String getValue() {
        return value;
    }

    @ParcelProperty("value")
    public void setValue(String value) {
        this.value = value;
    }
}
