package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

/**
 * A value entered for a custom field of a chosen modifier option.
 */
@Parcel
public class CustomChoiceField {
    public long fieldId;
    public String value;

    public CustomChoiceField() {
    }

    public CustomChoiceField(long fieldId, String value) {
        this.fieldId = fieldId;
        this.value = value;
    }
}
