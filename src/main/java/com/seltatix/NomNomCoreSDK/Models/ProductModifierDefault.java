/*
 * Plain value holder for a modifier default: two names and an int. Its getters and setters carry
 * @ParcelProperty names, so Parceler maps each accessor pair to one property. The Parcelable
 * wrapper builds it with the no-argument constructor and then calls the setters.
 */
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

@Parcel
public class ProductModifierDefault {
    private String modifierName;
    private String modifierToAffect;
    private int val;

    public ProductModifierDefault() {}

    @ParcelProperty("modifierName")
    public String getModifierName() {
        return modifierName;
    }

    @ParcelProperty("modifierToAffect")
    public String getModifierToAffect() {
        return modifierToAffect;
    }

    @ParcelProperty("val")
    public int getVal() {
        return val;
    }

    @ParcelProperty("modifierName")
    public void setModifierName(String modifierName) {
        this.modifierName = modifierName;
    }

    @ParcelProperty("modifierToAffect")
    public void setModifierToAffect(String modifierToAffect) {
        this.modifierToAffect = modifierToAffect;
    }

    @ParcelProperty("val")
    public void setVal(int val)
    {
        this.val = val;
    }

    @Override
    public String toString() {
        // Null names print as "null" through string concatenation, and val is always printed as a
        // decimal number.
        return "ProductModifierDefault ( " + this.modifierName + ", " + this.modifierToAffect + ", " + Integer.toString(this.val) + " )";
    }

    public ProductModifierDefault(String modifierName, String modifierToAffect, int val) {
        this.modifierName = modifierName;
        this.modifierToAffect = modifierToAffect;
        this.val = val;
    }
}
