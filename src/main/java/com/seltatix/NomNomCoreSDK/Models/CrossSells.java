/*
 * Parses a cross-sell JSON response into a list of product ids and a list of category ids. The
 * constructor handles two shapes. Under "nomnom", only the nomnom.cross_sell entries are read,
 * each as a product id, and categories stay empty. Otherwise each upsellitems entry is sorted by
 * its type field.
 */
package com.seltatix.NomNomCoreSDK.Models;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrossSells {

    private List<Long> categories = new ArrayList<>();
    private List<Long> products = new ArrayList<>();

    public CrossSells(JSONObject jsonObject) throws JSONException {

        if(jsonObject.has("nomnom")) {
            JSONArray itemArray = jsonObject.getJSONObject("nomnom").getJSONArray("cross_sell");
            for(int i =0 ; i < itemArray.length() ; i ++) {
                JSONObject itemObj = itemArray.getJSONObject(i);
                products.add(itemObj.getLong("chainproductid"));
            }
        } else {

            JSONArray itemArray = jsonObject.getJSONArray("upsellitems");
            for(int i =0 ; i < itemArray.length() ; i ++) {
                JSONObject itemObj = itemArray.getJSONObject(i);
                // Any type other than "product" counts as a category. For example, {type:product,
                // chainproductid:12} and {type:category, externalid:7} give products [12] and
                // categories [7].
                if (itemObj.get("type").equals("product"))
                    products.add(itemObj.getLong("chainproductid"));
                else
                    categories.add(itemObj.getLong("externalid"));
            }

        }
    }

    /**
     * Returns the field itself, so changes made by the caller show up in this object.
     */
    public List<Long> getCategories() {
        return categories;
    }

    public List<Long> getProducts() {
        return products;
    }
    public void setCategories(List<Long> categories) {
        this.categories = categories;
    }
    public void setProducts(List<Long> products) {
        this.products = products;
    }

}
