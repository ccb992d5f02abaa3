/*
 * Pairs a ProductModifier with a chosen quantity. A static helper builds a display string from a
 * list of selections. Equality and hashing depend only on the wrapped modifier, so two selections
 * of the same modifier with different quantities are equal in sets and lists.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

import rx.Observable;

@Parcel
public class ProductModifierSelected implements Serializable {
    public ProductModifier productModifier;
    public int quantity;

    public ProductModifierSelected() {}

    /**
     * A name gets a " (xN)" suffix only when its quantity is above 1. Names containing "none" in
     * any letter case are then dropped. Example: Cheese with quantity 2 plus None gives "Cheese
     * (x2)". An empty list, or one where every name is dropped, yields "".
     */
    public static String commaSeparatedModifiersNames(List<ProductModifierSelected> modifiers) {
        int capacity =  modifiers.size();
        String[] modifierNames = new String[capacity];
        for (int i = 0 ; i < capacity; ++i) {
            ProductModifierSelected modifier = modifiers.get(i);
            if (modifier.quantity > 1)
                modifierNames[i] = modifier.productModifier.name + " (x" + modifier.quantity + ")";
            else
                modifierNames[i] = modifier.productModifier.name;
        }
        // toList emits one list even when nothing passes the filter, so the default here is only a
        // fallback.
        List<String> modifierNamesWithoutNone = Observable.from(modifierNames)
                        .filter(s -> !s.toLowerCase().contains("none"))
                        .toList()
                        .toBlocking()
                        .firstOrDefault(new ArrayList<>());
        if (modifierNamesWithoutNone.size() > 0) {
            return TextUtils.join(", ", modifierNamesWithoutNone);
        }
        return "";
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof ProductModifierSelected) {
            return ((ProductModifierSelected) o).productModifier.equals(this.productModifier);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which also compares only productModifier.
        return productModifier != null ? productModifier.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return "ProductModifierSelected ( " + this.productModifier.toString() + " )";
    }

    public ProductModifierSelected(ProductModifier productModifier, int quantity) {
        this.productModifier = productModifier;
        this.quantity = quantity;
    }
}
