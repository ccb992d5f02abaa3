/*
 * Parses one selectable menu option, with its nested modifier groups, custom fields, metadata,
 * availability and label images, and converts it into a core ProductModifier. OloOption and
 * OloOptionGroup recurse into each other: each group holds options and each option may hold
 * groups. Both parsing and toProductModifier therefore walk the whole nested tree depth first. The
 * keys id, name, isdefault, cost and children are required; all others are optional.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class OloOption {

    public long optionId;
    public String name;
    public boolean isDefault;
    public double cost;
    public boolean children;
    public String baseCalories;
    public String maxCalories;
    public String caloriesSeparator;
    public boolean adjustsParentCalories;
    public boolean adjustsParentPrice;
    public OloOptionGroup[] modifiers;
    public OloCustomField[] fields;
    public List<OloMetaData> metaDataList;
    public OloOptionAvailability oloOptionAvailability;
    /**
     * Maps each label code to a second map from image group name to URL. Labels without an images
     * array get no entry.
     */
    public Map<String, Map<String, String>> labelImageFiles;

    public OloOption(JSONObject json) throws JSONException {

        this.optionId = json.getLong("id");
        this.name = json.getString("name");
        this.isDefault = json.getBoolean("isdefault");
        this.cost = json.getDouble("cost");
        this.children = json.getBoolean("children");

        // Optional keys are read only when present and non-null. Otherwise strings stay null and
        // booleans stay false.
        if (!json.isNull("basecalories")) {
            baseCalories = json.getString("basecalories");
        }

        if (!json.isNull("maxcalories")) {
            maxCalories = json.getString("maxcalories");
        }

        if (!json.isNull("adjustsparentcalories")) {
            adjustsParentCalories = json.getBoolean("adjustsparentcalories");
        }

        if (!json.isNull("adjustsparentprice")) {
            adjustsParentPrice = json.getBoolean("adjustsparentprice");
        }

        if (!json.isNull("caloriesseparator")) {
            caloriesSeparator = json.getString("caloriesseparator");
        }

        // modifiers and fields stay null when their keys are absent or null. Otherwise each
        // element is parsed in array order.
        if (!json.isNull("modifiers")) {
            JSONArray modifiersJsonArray = json.getJSONArray("modifiers");
            modifiers = new OloOptionGroup[modifiersJsonArray.length()];
            for (int i = 0; i < modifiersJsonArray.length(); i++) {
                modifiers[i] = new OloOptionGroup(modifiersJsonArray.getJSONObject(i));
            }
        }

        if (!json.isNull("fields")) {
            JSONArray jsonArray = json.getJSONArray("fields");
            fields = new OloCustomField[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                fields[i] = new OloCustomField(jsonArray.getJSONObject(i));
            }
        }

        // Always created, even when empty, so toProductModifier can map it without a null check.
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

        // Always created. Both levels are HashMap puts, so a repeated label code or group name
        // overwrites the earlier entry.
        labelImageFiles = new HashMap<>();
        if (!json.isNull("menuitemlabels")) {
            JSONArray labelsJson = json.getJSONArray("menuitemlabels");
            for (int i = 0; i < labelsJson.length(); i++) {
                JSONObject menuLabelJSON = labelsJson.getJSONObject(i);
                Map<String, String> groupedMenuLabelURL = new HashMap<>();
                // For example, a label with code "v" and images for two group names yields
                // labelImageFiles["v"] holding two name-to-URL pairs.
                if (!menuLabelJSON.isNull("images")) {
                    JSONArray imagesJSON = menuLabelJSON.getJSONArray("images");
                    for (int j = 0; j < imagesJSON.length(); j++) {
                        JSONObject imageJSON = imagesJSON.getJSONObject(j);
                        groupedMenuLabelURL.put(
                                imageJSON.getString("groupname"),
                                imageJSON.getString("url")
                        );
                    }
                    labelImageFiles.put(
                            menuLabelJSON.getString("code"),
                            groupedMenuLabelURL
                    );
                }
            }
        }
    }

    /**
     * Copies the scalar fields, then converts nested groups, metadata, labels and availability.
     * Each nested group calls back into toProductModifier for its own options.
     */
    public ProductModifier toProductModifier() {
        ProductModifier productModifier = new ProductModifier();

        productModifier.modifierId = optionId;
        productModifier.name = name;
        productModifier.cost = cost;
        productModifier.isDefault = isDefault;

        productModifier.baseCalories = baseCalories;
        productModifier.maxCalories = maxCalories;
        productModifier.caloriesSeparator = caloriesSeparator;
        productModifier.adjustsParentCalories = adjustsParentCalories;
        productModifier.adjustsParentPrice = adjustsParentPrice;

        if (modifiers != null) {
            // RxJava runs synchronously here: toList emits one list in source order and toBlocking
            // waits for it. modifierCategories is left untouched when modifiers is null.
            productModifier.modifierCategories = Observable.from(modifiers)
                    .map(new Func1<OloOptionGroup, ProductModifierCategory>() {
                        @Override
                        public ProductModifierCategory call(OloOptionGroup oloOptionGroup) {
                            return oloOptionGroup.toProductModifierCategory();
                        }
                    })
                    .toList()
                    .toBlocking()
                    .singleOrDefault(new ArrayList<ProductModifierCategory>());
        }

        // metaDataList is never null after construction, so first() always receives the single
        // list that toList emits, which is empty when there is no metadata.
        productModifier.metaDataList = Observable.from(metaDataList).map(new Func1<OloMetaData, ProductMetaData>() {
            @Override
            public ProductMetaData call(OloMetaData oloMetaData) {
                return oloMetaData.toProductMetaData();
            }
        }).toList().toBlocking().first();

        // The hash is reset before copyMenuLabels is handed labelImageFiles.
        productModifier.menuLabelsHash = new HashMap<>();
        productModifier.copyMenuLabels(labelImageFiles);

        // Availability is attached only when the JSON carried an availability block.
        if(oloOptionAvailability!=null){
            productModifier.modifierAvailability = oloOptionAvailability.toProductModifierAvailability();
        }

        return productModifier;
    }
}
