/*
 * Parses a menu category, with its images, products and metadata, from JSON and converts it into
 * the core SDK's ProductCategory. The constructor builds nested OloProduct and OloMetaData objects
 * from the arrays. toProductCategory then maps each of them to its core model, passing the same
 * base URL to the image copy and to each product's conversion. The RxJava chains run synchronously
 * through toBlocking, so the method returns a fully built category.
 */
package com.seltatix.olosdk.Models;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductMetaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/*
    Each of these represents a category that holds products.
 */

public class OloCategory {
    public long categoryId;
    public String name;
    public String description;
    public Map<String, String> imageFiles;
    public OloProduct[] products;
    public List<OloMetaData> metaDataList;

    public OloCategory(JSONObject jsonObject) throws JSONException {
        categoryId = jsonObject.getLong("id");
        name = jsonObject.getString("name");
        description = jsonObject.getString("description");

        // Images arrive as an array of groupname/filename pairs and are kept as a map, so two
        // entries with the same groupname keep only the later filename. The map is empty, not
        // null, when images is missing or null.
        imageFiles = new HashMap<String, String>();
        if (!jsonObject.isNull("images")) {
            JSONArray array = jsonObject.getJSONArray("images");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject image = array.getJSONObject(i);
                String groupName = image.getString("groupname");
                String fileName = image.getString("filename");
                imageFiles.put(groupName, fileName);
            }
        }

        // products stays null when the key is missing or null, and toProductCategory checks for
        // that before converting.
        if (!jsonObject.isNull("products")) {
            JSONArray array = jsonObject.getJSONArray("products");
            products = new OloProduct[array.length()];
            for (int i = 0; i < array.length(); ++i)
                products[i] = new OloProduct(array.getJSONObject(i));
        }

        // This list is always created, even with no metadata, because toProductCategory passes it
        // to Observable.from without a null check.
        metaDataList = new ArrayList<OloMetaData>();
        if (!jsonObject.isNull("metadata")) {
            JSONArray array = jsonObject.getJSONArray("metadata");
            for (int i = 0; i < array.length(); ++i) {
                JSONObject metaData = array.getJSONObject(i);
                metaDataList.add(new OloMetaData(metaData));
            }
        }
    }

    /**
     * baseUrl goes to copyImagesHashWithBaseURL together with the raw groupname-to-filename map,
     * and to each product's toProduct call.
     */
    public ProductCategory toProductCategory(final String baseUrl) {
        ProductCategory category = new ProductCategory();
        category.setName(name);
        category.productCategoryId = categoryId;
        category.description = description;

        category.imagesHash = new HashMap<>();
        category.copyImagesHashWithBaseURL(baseUrl, imageFiles);

        // toList gathers the mapped products into one list in array order, and toBlocking waits
        // for it on the calling thread. When products is null, the category's product list is left
        // unassigned.
        if (products != null) {
            category.products = Observable.from(products)
                    .map(new Func1<OloProduct, Product>() {
                        @Override
                        public Product call(OloProduct oloProduct) {
                            return oloProduct.toProduct(baseUrl);
                        }
                    }).toList().toBlocking().singleOrDefault(new ArrayList<Product>());
        }

        // Each metadata entry is mapped to ProductMetaData. toList emits exactly one list, empty
        // when there was no metadata, so first() always has a value to return.
        category.metaDataList = Observable.from(metaDataList).map(new Func1<OloMetaData, ProductMetaData>() {
            @Override
            public ProductMetaData call(OloMetaData oloMetaData) {
                return oloMetaData.toProductMetaData();
            }
        }).toList().toBlocking().first();

        return category;
    }
}
