package com.seltatix.NomNomCoreSDK.Repositories.Interfaces;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;

import java.util.List;

/**
 * NomNom SDK repository interface
 */
public interface ProductRepositoryType extends NomNomRepositoryType {
    /**
     * Method to return list of ProductCategory.
     *
     * @param store to return Product categories of
     * @return list of product categories
     * @throws Exception exception thrown from server
     */
    List<ProductCategory> productCategories(Store store) throws Exception;

    /**
     * Method to return modifier categories of a product
     *
     * @param product to return modifier categories of
     * @return list of product modifier categories
     * @throws Exception exception thrown from server
     */
    List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws Exception;

    /**
     * Method to add product to recently viewed list
     *
     * @param product product to save
     * @param store   store the product belongs to
     */
    void addToRecentlyViewedProducts(Product product, Store store) throws Exception;

    /**
     * Method to return recently viewed products
     *
     * @param store for which you want to get the recent list
     * @return List of products
     * @throws Exception exception thrown from server
     */
    List<Product> getRecentlyViewedProducts(Store store) throws Exception;

    /**
     * Method to return recently purchased products (for user)
     *
     * @param store for which you want to get the recent list
     * @return List of products
     * @throws Exception exception thrown from server
     */
    List<Product> getRecentlyPurchasedProducts(Store store) throws Exception;
}
