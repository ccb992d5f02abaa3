/*
 * Builds an in-memory menu from a JSON asset once, in the constructor, and serves it as product
 * categories. Loading reads the asset's "categories" array through JSONDataLoader with the static
 * NomNomCore.context, turning each entry and its "products" into ProductCategory and Product
 * objects. A category or product that fails to parse is logged and dropped rather than aborting
 * the load. Only productCategories returns data; every other repository method throws
 * NotImplementedException.
 */
package com.seltatix.NomNomCoreSDK.Repositories;

import com.seltatix.NomNomCoreSDK.Core.JSONDataLoader;
import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Errors.NotImplementedException;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.ProductRepositoryType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FileProductRepository implements ProductRepositoryType {

    /**
     * Stays null when the asset yields no JSON or has no "categories" array, because the list is
     * created only after getJSONArray succeeds.
     */
    private ArrayList<ProductCategory> categories;

    public FileProductRepository(String menuJSONFile) {
        loadCategories(menuJSONFile);
    }

    private void loadCategories(String menuJSONFile) {
        JSONObject menuJSON = JSONDataLoader.loadJSONFromAsset(NomNomCore.context, menuJSONFile);
        if (menuJSON != null) {
            try {
                JSONArray categoryArray = menuJSON.getJSONArray("categories");
                int count = categoryArray.length();
                this.categories = new ArrayList<ProductCategory>();
                for (int i = 0; i < count; i++) {
                    // A non-object entry throws here and ends the whole loop, keeping only the
                    // categories parsed before it.
                    JSONObject categoryJSON = categoryArray.getJSONObject(i);
                    ProductCategory category = this.parseCategory(categoryJSON);
                    // parseCategory returns null for a malformed category, which is skipped.
                    if (category != null) {
                        this.categories.add(category);
                    }
                }
            }catch (JSONException e) {
                Timber.e(e);
            }
        }
    }

    private ProductCategory parseCategory(JSONObject categoryJSON) {
        try {
            JSONArray productsArray = categoryJSON.getJSONArray("products");
            int count = productsArray.length();
            List<Product> products = new ArrayList<Product>();
            for (int i = 0; i < count; i++) {
                JSONObject productJSON = productsArray.getJSONObject(i);
                Product product = this.parseProduct(productJSON);
                if (product != null) {
                    products.add(product);
                }
            }
            // The cast throws ClassCastException, which the JSONException handler does not catch,
            // if get yields anything but an Integer.
            int categoryId = (Integer) JSONDataLoader.get(categoryJSON, "categoryId", 0);
            // "name" is required: if it is missing, JSONException drops the whole category; the
            // empty string fills the third constructor argument.
            return new ProductCategory(categoryId, categoryJSON.getString("name"), "", products);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return null;
    }

    private Product parseProduct(JSONObject productJSON) {
        try {
            // As with categoryId, each cast fails with an uncaught ClassCastException if get
            // returns a value of another type.
            int productId = (Integer) JSONDataLoader.get(productJSON, "productId", 0);
            boolean featured = (Boolean) JSONDataLoader.get(productJSON, "featured", false);
            String featuredMessage = (String) JSONDataLoader.get(productJSON, "featuredMessage", "");
            // "name" and "description" are required, so a product missing either is dropped; the
            // last constructor argument is always null here.
            return new Product(productId, productJSON.getString("name"), productJSON.getString("description"), featured, featuredMessage, null);
        } catch (JSONException e) {
            Timber.e(e);
        }
        return null;
    }

    //Interface methods
    @Override
    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<Product> getRecentlyViewedProducts(Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public void addToRecentlyViewedProducts(Product product, Store store) throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public List<ProductCategory> productCategories(Store store) {
        // Returns the stored list itself, or null if loading failed; the store argument is
        // ignored, so every store sees the same menu.
        return this.categories;
    }

    @Override
    public List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws NotImplementedException {
        throw new NotImplementedException();
    }

    @Override
    public void removePersistedUserData() throws Exception {
        throw new NotImplementedException();
    }

    @Override
    public String getRepositoryProviderName() throws Exception {
        throw new NotImplementedException();
    }

}
