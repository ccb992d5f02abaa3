/*
 * Parses a modifier group with its selection and quantity limits and its options, and converts it
 * into a core ProductModifierCategory. Its options are OloOption objects that can hold further
 * groups, so parsing and conversion recurse through nested groups. Numeric limits are read
 * leniently through getIntOrZero. The keys id, description, mandatory, parentchoiceid and
 * supportschoicequantities are required and throw if missing.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class OloOptionGroup {

    public long optionGroupId;
    public String description;
    public boolean mandatory;
    public String parentChoiceId;
    public int minSelects;
    public int maxSelects;
    public int minAggregateQuantity;
    public int maxAggregateQuantity;
    public int minChoiceQuantity;
    public int maxChoiceQuantity;
    public boolean supportsChoiceQuantities;
    public int choiceQuantityIncrement;

    public OloOption[] options;
    public List<OloMetaData> metaDataList;
    public OloOptionAvailability oloOptionAvailability;

    public OloOptionGroup(JSONObject json) throws JSONException {

        optionGroupId = json.getLong("id");
        description = json.getString("description");

        // mandatory may arrive as a number or a boolean. A non-zero Integer such as 1 means true
        // and 0 means false; any other type leaves the field false. A missing key throws from get.
        Object mandatoryObject = json.get("mandatory");
        if (mandatoryObject instanceof Integer) {
            mandatory = (int) mandatoryObject != 0;
        } else if (mandatoryObject instanceof Boolean) {
            mandatory = (boolean) mandatoryObject;
        }

        parentChoiceId = json.getString("parentchoiceid");

        // Each limit falls back to 0 when absent, null or unreadable, so a stored 0 cannot be told
        // apart from a missing value.
        minSelects = getIntOrZero(json, "minselects");
        maxSelects = getIntOrZero(json, "maxselects");

        minAggregateQuantity = getIntOrZero(json, "minaggregatequantity");
        maxAggregateQuantity = getIntOrZero(json, "maxaggregatequantity");
        minChoiceQuantity = getIntOrZero(json, "minchoicequantity");
        maxChoiceQuantity = getIntOrZero(json, "maxchoicequantity");
        supportsChoiceQuantities = json.getBoolean("supportschoicequantities");
        choiceQuantityIncrement = getIntOrZero(json, "choicequantityincrement");

        // options stays null when the key is absent. The conversion below handles that by giving
        // an empty modifier list.
        if (!json.isNull("options")) {
            JSONArray optionsJsonArray = json.getJSONArray("options");
            options = new OloOption[optionsJsonArray.length()];
            for (int i = 0; i < optionsJsonArray.length(); i++) {
                options[i] = new OloOption(optionsJsonArray.getJSONObject(i));
            }
        }

        // Always initialised here, so the conversion only needs to test it for emptiness.
        metaDataList = new ArrayList<>();
        if (!json.isNull("metadata")) {
            JSONArray metaDataArray = json.getJSONArray("metadata");
            for (int i = 0; i < metaDataArray.length(); i++) {
                JSONObject metaDataJSON = metaDataArray.getJSONObject(i);
                metaDataList.add(new OloMetaData(metaDataJSON));
            }
        }

        if (!json.isNull("availability")) {
            oloOptionAvailability = new OloOptionAvailability(json.getJSONObject("availability"));
        }
    }

    /**
     * Any exception from getInt, whether from a missing key or a non-numeric value, is swallowed
     * and 0 is returned.
     */
    private int getIntOrZero(JSONObject json, String name) {
        int value = 0;
        try {
            value = json.getInt(name);
        } catch (Exception ex) {

        }
        return value;
    }

    /**
     * Builds the category from its converted options, limits, metadata and availability. Each
     * option's toProductModifier converts its own nested groups in turn.
     */
    public ProductModifierCategory toProductModifierCategory() {
        ProductModifierCategory modifierCategory = new ProductModifierCategory();
        modifierCategory.modifierCategoryId = optionGroupId;
        modifierCategory.name = description;
        modifierCategory.isMandatory = mandatory;

        OloOption[] oloOptions = options;
        // Starts as an empty list, so modifiers is non-null even when the group has no options.
        // Otherwise it is replaced by the mapped list in option order.
        modifierCategory.modifiers = new ArrayList<>();
        if (oloOptions != null) {
            modifierCategory.modifiers = Observable.from(oloOptions)
                    .map(new Func1<OloOption, ProductModifier>() {
                        @Override
                        public ProductModifier call(OloOption oloOption) {
                            return oloOption.toProductModifier();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifier>());
        }

        modifierCategory.minSelects = minSelects;
        modifierCategory.maxSelects = maxSelects;

        modifierCategory.minAggregateQuantity = minAggregateQuantity;
        modifierCategory.maxAggregateQuantity = maxAggregateQuantity;
        modifierCategory.minChoiceQuantity = minChoiceQuantity;
        modifierCategory.maxChoiceQuantity = maxChoiceQuantity;
        modifierCategory.supportsChoiceQuantities = supportsChoiceQuantities;
        modifierCategory.choiceQuantityIncrement = choiceQuantityIncrement;

        // Metadata is mapped only when there is at least one entry. With none, the category's
        // metaDataList is left as ProductModifierCategory sets it.
        if (metaDataList != null && !metaDataList.isEmpty()) {

            modifierCategory.metaDataList = Observable.from(metaDataList).map(new Func1<OloMetaData, ProductMetaData>() {
                @Override
                public ProductMetaData call(OloMetaData oloMetaData) {
                    return oloMetaData.toProductMetaData();
                }
            }).toList().toBlocking().first();
        }

        // Availability is copied only when it was parsed from the JSON.
        if (oloOptionAvailability != null) {
            modifierCategory.modifierAvailability = oloOptionAvailability.toProductModifierAvailability();
        }

        return modifierCategory;
    }
}
