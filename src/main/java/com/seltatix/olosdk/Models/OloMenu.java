/*
 * Parses a menu JSON object into its image path and an array of OloCategory objects, one per
 * element of categories, kept in order.
 */
package com.seltatix.olosdk.Models;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OloMenu {
    public String imagePath;
    public OloCategory[] categories;

    public OloMenu(JSONObject json) throws JSONException {

        imagePath = json.getString("imagepath");

        // When categories is absent or null, the field stays null rather than becoming an empty
        // array, so callers must check it.
        if (!json.isNull("categories")) {
            JSONArray categoriesJsonArray = json.getJSONArray("categories");
            categories = new OloCategory[categoriesJsonArray.length()];
            for (int i = 0; i < categoriesJsonArray.length(); i++) {
                categories[i] = new OloCategory(categoriesJsonArray.getJSONObject(i));
            }
        }
    }
}
