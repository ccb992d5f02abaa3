/*
 * An option that can be added to a product, with cost, calorie strings, availability and nested
 * modifier categories that hold the chosen sub-modifiers. Equality and hashing use only
 * modifierId. Calorie text is formatted by NomNomCoreUtils.joinCalories, while getBaseCalories,
 * adjustsParentCalories and addCaloriesToParent parse baseCalories and fall back to 0 or false on
 * bad input. Selection queries and updates walk modifierCategories and delegate to each
 * ProductModifierCategory.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

import timber.log.Timber;

@Parcel
public class ProductModifier implements Serializable {
    public String name;

    public double cost;

    public List<ProductModifierCategory> modifierCategories;

    public long modifierId;

    public Map<String, Map<String, String>> menuLabelsHash;

    public boolean adjustsParentPrice;

    public ProductModifierAvailability modifierAvailability;

    public boolean isDefault;

    public List<ProductMetaData> metaDataList;

    public String maxCalories;

    public String baseCalories;

    public String caloriesSeparator;

    public boolean adjustsParentCalories;

    /**
     * Each inner map is copied into a new HashMap, so later changes to the argument's inner maps
     * do not reach this modifier. menuLabelsHash must already be non-null, and a null inner map in
     * the argument throws NullPointerException.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> menuLabels) {
        Map<String, String> hash;
        for (String key : menuLabels.keySet()) {
            hash = new HashMap<>();
            Map<String, String> labels = menuLabels.get(key);
            for (String label : labels.keySet()) {
                hash.put(label, labels.get(label));
            }
            menuLabelsHash.put(key, hash);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProductModifier) {
            ProductModifier other = (ProductModifier) obj;
            return this.modifierId == other.modifierId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) (modifierId ^ (modifierId >>> 32));
    }

    /**
     * Returns 0 for null, empty, the literal text "null", or a string that is not an integer. For
     * example, "250" gives 250, while "12.5" fails parsing, is logged, and gives 0.
     */
    public int getBaseCalories() {
        try {
            if (baseCalories != null && !baseCalories.equals("null") && !baseCalories.isEmpty()) {
                return Integer.parseInt(this.baseCalories);
            }
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
        return 0;
    }

    public String getCalories() {
        return NomNomCoreUtils.joinCalories(baseCalories, maxCalories,caloriesSeparator);
    }

    public String getCalories(String units) {
        return NomNomCoreUtils.joinCalories(baseCalories, maxCalories,caloriesSeparator,units);
    }

    /**
     * Collects the names of all selected modifiers across the categories, in category order.
     */
    public List<String> getSelectedModiferStrings() {
        List<String> stringList = new ArrayList<>();
        for (ProductModifierSelected selectedModifier : getSelectedModifiers()) {
            stringList.add(selectedModifier.productModifier.name);
        }
        return stringList;
    }

    public List<ProductModifierSelected> getSelectedModifiers() {
        List<ProductModifierSelected> list = new ArrayList<>();
        // hasChildren only checks for a non-null list, so an empty category list passes but adds
        // nothing.
        if (hasChildren()) {
            for (ProductModifierCategory modifierCategory : modifierCategories) {
                list.addAll(modifierCategory.getSelectedModifiers());
            }
        }
        return list;
    }

    public boolean hasChildren() {
        return (modifierCategories != null);
    }

    public boolean isAvailable() {
        // A missing availability object counts as available. Otherwise either the always flag or
        // the now flag is enough.
        return (modifierAvailability == null || modifierAvailability.always || modifierAvailability.now);
    }

    public boolean adjustsParentCalories() {
        try {
            // True only when the flag is set and baseCalories parses to a nonzero number, so a
            // negative value counts. A null or non-numeric baseCalories throws inside the try, is
            // logged, and gives false.
            return (adjustsParentCalories && Double.parseDouble(baseCalories) != 0);
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    public boolean addCaloriesToParent() {
        try {
            // Unlike adjustsParentCalories(), this needs a positive value, so "-50" makes
            // adjustsParentCalories() true but this method false.
            return (adjustsParentCalories && Double.parseDouble(baseCalories) > 0);
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
    }

    @Override
    public String toString() {
        return name;
    }

    public void updateNestedModifier(ProductModifier updatedModifier, ProductModifierCategory parentModifierCategory) {
        if (hasChildren()) {
            // The category is found by indexOf, which uses equals. If the category is not among
            // this modifier's categories, nothing changes.
            int i = modifierCategories.indexOf(parentModifierCategory);
            if (i != -1) {
                modifierCategories.get(i).updateSelectedModifier(updatedModifier);
            }
        }
    }

    public void updateNestedSelections(ProductModifier oldModifier) {
        if (!hasChildren())
            return;
        int length = modifierCategories.size();
        for (int i = 0; i < length; ++i) {
            // Categories are paired by position with oldModifier's. oldModifier.modifierCategories
            // must be non-null and at least as long as this list, or a NullPointerException or
            // IndexOutOfBoundsException is thrown.
            modifierCategories.get(i).updateSelections(oldModifier.modifierCategories.get(i));
        }
    }
}
