/*
 * A product category holding products, images and metadata, where equality and hashing use only
 * productCategoryId. getParsedProductCategories groups categories by the group name that
 * NomNomCoreUtils derives from each raw name, and getName returns the display part of that same
 * name. copyImagesHashWithBaseURL writes into imagesHash, so that map must already be non-null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;
import org.parceler.ParcelProperty;

/**
 * Parcel model whose private name field is written to parcels raw and read back through the
 * setName marked with ParcelProperty.
 */
@Parcel
public class ProductCategory {

    public String imageUrl;

    public long productCategoryId;

    public String description;

    public List<Product> products;

    public Map<String, String> imagesHash;

    public List<ProductMetaData> metaDataList;

    private String name;

    public ProductCategory() {

    }

    public ProductCategory(long productCategoryId, String name, String description, List<Product> products) {
        this.productCategoryId = productCategoryId;
        this.name = name;
        this.description = description;
        this.products = products;
    }

    /**
     * Groups keep first-seen order, except a new empty group name is moved to the front. For
     * example, groups "A", "", "B", "A" give keys "", "A", "B", with "A" holding two categories.
     * An empty input list returns an empty map.
     */
    public static LinkedHashMap<String, List<ProductCategory>> getParsedProductCategories(List<ProductCategory> categories) {
        LinkedHashMap<String, List<ProductCategory>> parsedCategories = new LinkedHashMap<>();

        String groupName;
        List<ProductCategory> categoriesGroup;
        for (ProductCategory category : categories) {
            groupName = category.getGroupName();
            /* Categories are grouped by their group name. A new group without a
               group name (headerless) is moved to the front of the map.
            */
            if (parsedCategories.containsKey(groupName)) {
                parsedCategories.get(groupName).add(category);
            } else {
                categoriesGroup = new ArrayList<>();
                categoriesGroup.add(category);
                if (groupName.isEmpty()) {
                    // A LinkedHashMap keeps insertion order, so the map is emptied, the empty key
                    // is added first, and the old entries are put back. The clone is shallow, so
                    // the existing group lists are the same objects.
                    LinkedHashMap<String, List<ProductCategory>> cloneMap = (LinkedHashMap<String, List<ProductCategory>>) parsedCategories.clone();
                    parsedCategories.clear();
                    parsedCategories.put(groupName, categoriesGroup);
                    parsedCategories.putAll(cloneMap);
                } else {
                    parsedCategories.put(groupName, categoriesGroup);
                }
            }
        }
        return parsedCategories;
    }

    /**
     * Each value is stored under its key with baseURL prefixed. imageUrl is set only while it is
     * null or empty, so it takes the first entry in the argument's iteration order. For example,
     * "base/" and "a.png" give "base/a.png".
     */
    public void copyImagesHashWithBaseURL(String baseURL, Map<String, String> imagesHash) {
        for (String key : imagesHash.keySet()) {
            if (imageUrl == null || imageUrl.isEmpty()) {
                imageUrl = baseURL + imagesHash.get(key);
            }
            this.imagesHash.put(key, baseURL + imagesHash.get(key));
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Only productCategoryId is compared, so two categories with the same id but different
        // names or products count as equal in lists and sets.
        if (obj instanceof ProductCategory) {
            ProductCategory other = (ProductCategory) obj;
            return this.productCategoryId == other.productCategoryId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into an int by XOR-ing its high and low halves, the same way
        // Long.hashCode does, which keeps hashCode consistent with equals.
        return (int) (productCategoryId ^ (productCategoryId >>> 32));
    }

    public String getGroupName() {
        return NomNomCoreUtils.getProductGroupName(name);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The parcel carries the raw name and setName stores it back, so getName and getGroupName
     * give the same after a round trip.
     */
    @ParcelProperty("name")
    public String getName() {
        return NomNomCoreUtils.getProductName(name);
    }

    @ParcelProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    public List<Product> getProducts() {
        return products;
    }


    /**
     * Returns true when any metadata entry has key "display" and value "hidden". A null or empty
     * list means the category is not hidden.
     */
    public boolean isHidden() {
        if (metaDataList != null && metaDataList.size() > 0) {
            for (ProductMetaData pmd : metaDataList) {
                if ("display".equals(pmd.key)) {
                    if ("hidden".equals(pmd.val))
                        return true;
                }
            }
        }
        return false;
    }
}
