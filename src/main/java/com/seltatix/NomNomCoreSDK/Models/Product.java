/*
 * Models a menu product, built either from a JSON object or empty for Parceler to fill, and
 * derives display and ordering data from its fields. The JSON constructor reads ids, name, cost,
 * calories, metadata, hours, image file names, menu-label images keyed by label code, and
 * unavailable handoff mode strings. Other methods interpret those fields: getProductDefaults
 * parses metadata keys, isHidden checks handoff modes, and the name and calorie getters go through
 * NomNomCoreUtils. Equality and hashing rest only on productId.
 */
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelProperty;

import timber.log.Timber;

//A custom product model.
@Parcel
public class Product {

    /**
     * This is the only field that equals and hashCode use.
     */
    public long productId;
    public long chainProductId;
    public String description;
    public boolean featured;
    public String featuredMessage;
    public String caloriesSeparator;
    public String maxCalories;
    public String baseCalories;
    public double cost;
    public List<ProductMetaData> metaDataList;
    /**
     * Maps an image group name to its file name; copyImagesHashWithBaseURL adds entries whose
     * value has a base URL in front.
     */
    public Map<String, String> imagesHash;
    /**
     * Maps a label code to a map from image group name to image URL.
     */
    public Map<String, Map<String, String>> menuLabelsHash;
    public List<String> unavailableHandoffModes;
    /**
     * The raw name: getFullName returns it unchanged, while getProductName and getProductGroupName
     * derive values from it through NomNomCoreUtils.
     */
    private String name;
    public int startHour;
    public int endHour;
    public String imageUrl;

    public ProductModifierCategory[] modifierCategories;


    /**
     * Product$$Parcelable.read uses this constructor; until fields are set, the collections and
     * strings are null.
     */
    public Product() {
    }

    /**
     * Joins the base with each image value by plain concatenation and puts the result into
     * imagesHash, replacing any existing key; for example, base "b/" and value "f.png" store
     * "b/f.png". imagesHash must already be non-null, as the JSON constructor leaves it.
     */
    public void copyImagesHashWithBaseURL(String baseImageURL, Map<String, String> images) {
        for (String key : images.keySet()) {
            imagesHash.put(key, baseImageURL + images.get(key));
        }
    }

    /**
     * Copies each inner map into a new HashMap, so later changes to the caller's inner maps do not
     * reach this product; matching outer keys are replaced.
     */
    public void copyMenuLabels(Map<String, Map<String, String>> menuItemLabels){
        for (String key : menuItemLabels.keySet()) {
            Map<String, String> tmpMap = new HashMap<>();
            Map<String, String> menuLabels = menuItemLabels.get(key);
            for (String menuKey: menuLabels.keySet()) {
                tmpMap.put(menuKey, menuLabels.get(menuKey));
            }
            menuLabelsHash.put(key, tmpMap);
        }
    }

    @Override
    public boolean equals(Object o) {
        // Any Product with the same productId counts as equal, whatever its other fields; this
        // agrees with hashCode.
        if (!(o instanceof Product)) return false;
        Product product = (Product) o;
        return productId == product.productId;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves.
        return (int) (productId ^ (productId >>> 32));
    }

    /**
     * Returns 0 for null, the literal text "null", empty text, or text that does not parse; a
     * parse failure is logged. For example, "250" gives 250 and "250-400" gives 0.
     */
    public int getBaseCalories() {
        int baseCalories = 0;
        try {
            if (this.baseCalories != null && !this.baseCalories.equals("null") && !this.baseCalories.isEmpty())
                baseCalories = Integer.parseInt(this.baseCalories);
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
        return baseCalories;
    }

    public String getCalories() {
        return NomNomCoreUtils.joinCalories(this.baseCalories, this.maxCalories, this.caloriesSeparator);
    }

    public double getCost() {
        return this.cost;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Only metadata keys that split on "-" into exactly three parts and start with "default"
     * become defaults, built from the third part, the second part and the integer value. For
     * example, key "default-12-34" with value "2" gives ProductModifierDefault("34", "12", 2); a
     * value that is not an integer is logged and skipped.
     */
    public List<ProductModifierDefault> getProductDefaults() {
        List<ProductModifierDefault> productDefaults = new ArrayList<>();
        if (this.metaDataList != null) {
            for (ProductMetaData metaData : this.metaDataList) {
                String key = metaData.key;
                String[] keyArray = key.split("-");
                if (keyArray.length == 3) {
                    if (keyArray[0].equals("default")) {
                        try {
                            ProductModifierDefault defaults = new ProductModifierDefault(keyArray[2], keyArray[1], Integer.parseInt(metaData.val));
                            productDefaults.add(defaults);
                        } catch (NumberFormatException e) {
                            Timber.e(e);
                        }
                    }
                }
            }
        }
        return productDefaults;
    }

    public String getProductGroupName() {
        return NomNomCoreUtils.getProductGroupName(this.name);
    }

    public String getProductName() {
        return NomNomCoreUtils.getProductName(this.name);
    }

    public List<DeliveryMode> getUnavailableHandoffModes() {
        List<DeliveryMode> unavailableHandoffModes = new ArrayList<>();
        // Converts each stored string with DeliveryMode.fromString, in stored order.
        for (String unavailableHandoffMode : this.unavailableHandoffModes) {
            unavailableHandoffModes.add(DeliveryMode.fromString(unavailableHandoffMode));
        }
        return unavailableHandoffModes;
    }

    public boolean isHidden(DeliveryMode deliveryMode) {
        if (this.unavailableHandoffModes != null) {
            // Matches the mode's val string against the stored strings, so they must use the same
            // spelling; a null list means nothing is hidden.
            return unavailableHandoffModes.contains(deliveryMode.val);
        }
        return false;
    }

    @ParcelProperty("name")
    public String getFullName() {
        return this.name;
    }

    @ParcelProperty("name")
    public void setFullName(String name) {
        this.name = name;
    }


    /**
     * Sets only the given fields; cost, hours and every collection keep their default values.
     */
    public Product(long productId, String name, String description, boolean featured, String featuredMessage, ProductModifierCategory[] modifierCategories) {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.featured = featured;
        this.featuredMessage = featuredMessage;
        this.modifierCategories = modifierCategories;
    }

    /**
     * The keys id, chainproductid, name, cost, starthour and endhour are required, and getInt or
     * getDouble throws JSONException when one is missing. Both ids go through getInt, so they must
     * fit in an int before widening to long. Optional text keys are read only when present and
     * non-null.
     */
    public Product(JSONObject getEmbeddedProductJSONObject) throws JSONException {
        String getEmbeddedProductString;
        this.productId = getEmbeddedProductJSONObject.getInt("id");
        this.chainProductId = getEmbeddedProductJSONObject.getInt("chainproductid");
        this.name = getEmbeddedProductJSONObject.getString("name");
        if (!getEmbeddedProductJSONObject.isNull("description")) {
            this.description = getEmbeddedProductJSONObject.getString("description");
        }
        this.cost = getEmbeddedProductJSONObject.getDouble("cost");
        if (!getEmbeddedProductJSONObject.isNull("basecalories"))
            this.baseCalories = getEmbeddedProductJSONObject.getString("basecalories");
        if (!getEmbeddedProductJSONObject.isNull("maxcalories"))
            this.maxCalories = getEmbeddedProductJSONObject.getString("maxcalories");
        if (!getEmbeddedProductJSONObject.isNull("caloriesseparator"))
            this.caloriesSeparator = getEmbeddedProductJSONObject.getString("caloriesseparator");

        //Product metaDataList
        if (!getEmbeddedProductJSONObject.isNull("metadata")) {
            // metaDataList is set only when metadata is present; otherwise it stays null.
            List<ProductMetaData> metaDataList = new ArrayList<>();
            JSONArray metaDataJSONArray = getEmbeddedProductJSONObject.getJSONArray("metadata");
            for (int i = 0; i < metaDataJSONArray.length(); i++) {
                ProductMetaData metaData = new ProductMetaData(metaDataJSONArray.getJSONObject(i));
                metaDataList.add(metaData);
            }
            this.metaDataList = metaDataList;
        }
        this.startHour = getEmbeddedProductJSONObject.getInt("starthour");
        this.endHour = getEmbeddedProductJSONObject.getInt("endhour");
        if (!getEmbeddedProductJSONObject.isNull("imagefilename")) {
            this.imageUrl = getEmbeddedProductJSONObject.getString("imagefilename");
        }
        //Start Images
        this.imagesHash = new HashMap<>();
        if (!getEmbeddedProductJSONObject.isNull("images")) {
            JSONArray imageJSONArray = getEmbeddedProductJSONObject.getJSONArray("images");
            for (int i = 0; i < imageJSONArray.length(); i++) {
                JSONObject imageJSONObject = imageJSONArray.getJSONObject(i);
                getEmbeddedProductString = imageJSONObject.getString("groupname");
                String imageUrlStr = imageJSONObject.getString("filename");
                // Group names become keys, so a repeated group name keeps the last file name.
                this.imagesHash.put(getEmbeddedProductString, imageUrlStr);
            }
        }

        this.menuLabelsHash = new HashMap<>();
        if (!getEmbeddedProductJSONObject.isNull("menuitemlabels")) {
            JSONArray itemLabelJSONArray = getEmbeddedProductJSONObject.getJSONArray("menuitemlabels");
            for (int i = 0; i < itemLabelJSONArray.length(); i++) {
                JSONObject itemLabelJSONObject = itemLabelJSONArray.getJSONObject(i);
                Map<String, String> labelsHash = new HashMap<>();

                // A label with no images array is skipped entirely, so codes in menuLabelsHash
                // always have an image map.
                if (!itemLabelJSONObject.isNull("images")){
                    JSONArray imageJSONArray = itemLabelJSONObject.getJSONArray("images");
                    for (int j = 0; j < imageJSONArray.length(); j++) {
                        JSONObject imageJSONObject = imageJSONArray.getJSONObject(j);
                        getEmbeddedProductString = imageJSONObject.getString("groupname");
                        // Label images use the "url" key, whereas product images use "filename".
                        String imageUrlStr = imageJSONObject.getString("url");
                        labelsHash.put(getEmbeddedProductString, imageUrlStr);

                    }
                    this.menuLabelsHash.put(itemLabelJSONObject.getString("code"), labelsHash);
                }
            }
        }
        //Start UnavailableHandoffModes
        this.unavailableHandoffModes = new ArrayList<>();
        if (!getEmbeddedProductJSONObject.isNull("unavailablehandoffmodes")) {
            JSONArray unavailableHandoffModesJSONArray = getEmbeddedProductJSONObject.getJSONArray("unavailablehandoffmodes");
            for (int i = 0; i < unavailableHandoffModesJSONArray.length(); i++) {
                String unavailableHandoffMode = unavailableHandoffModesJSONArray.getString(i);
                // Mode strings are kept exactly as received; getUnavailableHandoffModes converts
                // them to DeliveryMode values when it is called.
                this.unavailableHandoffModes.add(unavailableHandoffMode);
            }
        }
        //End UnavailableHandoffModes
    }


}
