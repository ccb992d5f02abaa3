/*
 * Serves a store's product menu and a product's modifier tree from a repository chosen once
 * through configure, with in-memory caching. productCategories fetches categories, drops hidden
 * ones, caches them by store name and indexes their products by id. allProducts, featuredProducts,
 * getProductCategory and productsMatching all build on that cached path. modifierCategories caches
 * per product id and flattens every nested modifier into a lookup map. unfilteredProducts bypasses
 * both the cache and the hidden filter. The maps are exposed live through getters and are only
 * ever added to in this class.
 */
package com.seltatix.NomNomCoreSDK.Service;

import com.seltatix.NomNomCoreSDK.Core.NomNomCore;
import com.seltatix.NomNomCoreSDK.Core.NomNomNotificationManager;
import com.seltatix.NomNomCoreSDK.Enums.DataOrigin;
import com.seltatix.NomNomCoreSDK.Enums.NomNomNotificationTypes;
import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifier;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Repositories.FileProductRepository;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.ProductRepositoryType;
import com.seltatix.NomNomCoreSDK.Utils.NomNomCoreUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import timber.log.Timber;

public class ProductMenuService implements NomNomServiceType {

    /**
     * Built-in provider choices for configure(ProductMenuProviderType); only FileProvider creates
     * a service.
     */
    public enum ProductMenuProviderType {
        Olo("Olo"),
        FileProvider("FileProvider"),
        Punchh("Punchh");

        public String provider;
        /**
         * Public and mutable on a shared enum constant; whatever it holds when configure runs is
         * handed to FileProductRepository as the file name.
         */
        public String fileName;

        ProductMenuProviderType(String provider) {
            this.provider = provider;
        }
    }

    private static ProductMenuService instance;
    private ProductRepositoryType repository;
    /**
     * Filtered categories keyed by store name, so two stores with the same name share one entry.
     */
    private HashMap<String, List<ProductCategory>> productMenuCache = new HashMap<>();
    /**
     * Product id to product, filled from filtered menus of every store fetched; entries from one
     * store are not removed when another store loads.
     */
    private HashMap<Long, Product> productsMap = new HashMap<>();
    private HashMap<Long, Product> unfilteredProductsMap = new HashMap<>();
    private HashMap<Long, List<ProductModifierCategory>> productModifierCache = new HashMap<>();
    /**
     * Modifier id to modifier, collected recursively across all nested modifier categories of
     * every product fetched.
     */
    private HashMap<Long, ProductModifier> productModifierMap = new HashMap<>();

    /**
     * Predefined provider configuration
     * @param type is provider.
     */
    public static void configure(ProductMenuProviderType type) {
        // The first configuration wins; later calls only log an error and leave the existing
        // repository in place.
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        switch (type) {
            case FileProvider:
                instance = new ProductMenuService(new FileProductRepository(type.fileName));
                break;
            // Olo and Punchh fall through here and leave the instance unset, so sharedInstance
            // keeps returning null until the repository-based configure is used.
            default:
                break;
        }
    }

    /**
     * User-supplied configuration
     * @param repository is the provider instance
     */
    public static void configure(ProductRepositoryType repository) {
        if (instance != null) {
            Timber.e("Instance is already initialized");
            return;
        }

        instance = new ProductMenuService(repository);
    }

    /**
     * Returns null until a configure call has created the instance.
     */
    public static ProductMenuService sharedInstance() {
        return instance;
    }

    private ProductMenuService(ProductRepositoryType repository) {
        this.repository = repository;
    }

    public List<ProductCategory> productCategories(Store store) throws Exception {

        return productCategories(store, DataOrigin.CachedData);
    }

    /**
     * With CachedData, a cache hit returns the stored list and nothing else runs. Any other
     * origin, or a cache miss, fetches from the repository, caches the filtered list, adds its
     * products to productsMap and broadcasts MenuDownloaded.
     */
    public List<ProductCategory> productCategories(Store store, DataOrigin dataOrigin) throws Exception {

        if (DataOrigin.CachedData.equals(dataOrigin)) {
            List<ProductCategory> productCategories = productMenuCache.get(store.getName());
            if (productCategories != null) {
                return productCategories;
            }
        }

        List<ProductCategory> productCategories = repository.productCategories(store);
        productCategories = filterHiddenCategories(productCategories);

        productMenuCache.put(store.getName(), productCategories);

        // The inner chain flattens every category's products into one list; the outer forEach then
        // indexes each product by productId. Duplicate ids keep the product that comes last.
        Observable.from(Observable.from(productCategories)
                .flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
                    @Override
                    public Iterable<Product> call(ProductCategory productCategory) {
                        return productCategory.products;
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<Product>())).
                forEach(new Action1<Product>() {
                    @Override
                    public void call(Product product) {
                        productsMap.put(product.productId, product);
                    }
                });

        NomNomNotificationManager.sendBroadcast(NomNomCore.context, NomNomNotificationTypes.MenuDownloaded);
        return productCategories;
    }

    /**
     * Goes through the cached path, so it only reaches the repository on a cache miss and never
     * includes products from hidden categories.
     */
    public List<Product> allProducts(Store store) throws Exception {
        List<Product> allProducts = Observable.from(productCategories(store)).flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
            @Override
            public Iterable<Product> call(ProductCategory productCategory) {
                return productCategory.products;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
        return allProducts;
    }

    /**
     * Keeps categories in their original order, skipping null entries as well as hidden ones.
     */
    private List<ProductCategory> filterHiddenCategories(List<ProductCategory> categories) {
        final List<ProductCategory> filteredCategories = new ArrayList<>();
        Observable.from(categories)
                .forEach(new Action1<ProductCategory>() {
                    @Override
                    public void call(ProductCategory productCategory) {
                        if (productCategory != null) {
                            if (!productCategory.isHidden()) {
                                filteredCategories.add(productCategory);
                            }
                        }
                    }
                });
        return filteredCategories;
    }

    /**
     * Returns the first visible category whose product list contains the product by equals, or
     * null when none does.
     */
    public ProductCategory getProductCategory(Store store, Product product) throws Exception {
        List<ProductCategory> productCategories = productCategories(store);
        for (ProductCategory category : productCategories) {
            if (category.products.contains(product))
                return category;
        }
        return null;
    }

    public List<Product> featuredProducts(Store store) throws Exception {
        List<Product> allProducts = allProducts(store);
        List<Product> featuredProducts = Observable.from(allProducts).filter(new Func1<Product, Boolean>() {
            @Override
            public Boolean call(Product product) {
                return product.featured;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
        return featuredProducts;
    }

    public List<Product> getRecentlyViewProducts(Store store) throws Exception {
        List<Product> productList = repository.getRecentlyViewedProducts(store);
        return productList;
    }

    public void addToRecentlyViewProduct(Product product, Store store) throws Exception {
        repository.addToRecentlyViewedProducts(product, store);
    }

    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        List<Product> productList = repository.getRecentlyPurchasedProducts(store);
        return productList;
    }

    public void removePersistedUserData() throws Exception {
        repository.removePersistedUserData();
    }

    public HashMap<Long, Product> getProductsMap() {
        return productsMap;
    }

    /**
     * Always reads the repository, including hidden categories, and does not touch
     * productMenuCache or productsMap. Only unfilteredProductsMap is updated.
     */
    public List<Product> unfilteredProducts(Store store) throws Exception {
        List<Product> allProducts = Observable.from(repository.productCategories(store)).flatMapIterable(new Func1<ProductCategory, Iterable<Product>>() {
            @Override
            public Iterable<Product> call(ProductCategory productCategory) {
                return productCategory.products;
            }
        }).toList().toBlocking().firstOrDefault(new ArrayList<Product>());
        Observable.from(allProducts)
                .forEach(new Action1<Product>() {
                    @Override
                    public void call(Product product) {
                        unfilteredProductsMap.put(product.productId, product);
                    }
                });
        return allProducts;
    }

    public HashMap<Long, Product> getUnfilteredProductsMap() {
        return unfilteredProductsMap;
    }

    /**
     * Matching is a case-insensitive substring test on the product name with non-ASCII characters
     * removed. The query itself is only lower-cased, so a query containing non-ASCII characters
     * cannot match. An empty query matches every product; a null query throws.
     */
    public List<Product> productsMatching(String searchString, Store store) throws Exception {

        List<Product> allProducts = allProducts(store);
        final String searchQuery = searchString.toLowerCase();
        List<Product> products = new ArrayList<Product>();
        if (allProducts != null) {
            products = Observable.from(allProducts)
                    .filter(new Func1<Product, Boolean>() {
                        @Override
                        public Boolean call(Product product) {
                            String name =  NomNomCoreUtils.removeNonASCIICharacters(product.getProductName().toLowerCase());
                            return name.contains(searchQuery);
                        }
                    }).toList().toBlocking().singleOrDefault(new ArrayList<Product>());
        }
        return products;
    }

    public List<ProductModifierCategory> modifierCategories(Product product) throws Exception {

        return modifierCategories(product, DataOrigin.CachedData);
    }

    /**
     * The freshly fetched list is the same object stored in productModifierCache, so later changes
     * to it also show up in cached reads.
     */
    public List<ProductModifierCategory> modifierCategories(Product product, DataOrigin dataOrigin) throws Exception {

        List<ProductModifierCategory> modifierCategories;

        if (DataOrigin.CachedData.equals(dataOrigin)) {

            modifierCategories = productModifierCache.get(product.productId);
            if (modifierCategories != null) {
                return modifierCategories;
            }
        }

        modifierCategories = repository.modifierCategoriesForProduct(product);
        productModifierCache.put(product.productId, modifierCategories);
        cacheModifiers(modifierCategories);

        return modifierCategories;
    }

    /**
     * Prunes the given list in place, recursing into each kept modifier's own categories.
     * Unavailable categories and unavailable modifiers are removed. A category left with no
     * modifiers is removed too. For example, a category whose two modifiers are both unavailable
     * ends up empty and is dropped. Applied to a list from modifierCategories, this also changes
     * the cached entry.
     */
    public void filterAvailableCategories(List<ProductModifierCategory> modifierCategories) {

        if (modifierCategories != null) {
            for (Iterator<ProductModifierCategory> categoriesIterator = modifierCategories.iterator(); categoriesIterator.hasNext(); ) {
                ProductModifierCategory category = categoriesIterator.next();
                if (!category.isAvailable()) {
                    categoriesIterator.remove();
                    continue;
                }

                for (Iterator<ProductModifier> modifierIterator = category.modifiers.iterator(); modifierIterator.hasNext(); ) {
                    ProductModifier modifier = modifierIterator.next();
                    if (!modifier.isAvailable()) {
                        modifierIterator.remove();
                        continue;
                    }

                    filterAvailableCategories(modifier.modifierCategories);
                }

                if (category.modifiers.isEmpty()) {
                    categoriesIterator.remove();
                }
            }
        }
    }

    /**
     * Depth-first walk that registers every modifier under its modifierId, including modifiers
     * nested in sub-categories; null category or modifier lists are skipped.
     */
    private void cacheModifiers(List<ProductModifierCategory> productModifierCategories) {

        if (productModifierCategories != null) {

            for (ProductModifierCategory productModifierCategory : productModifierCategories) {

                if (productModifierCategory.modifiers != null) {

                    for (ProductModifier modifier : productModifierCategory.modifiers) {

                        productModifierMap.put(modifier.modifierId, modifier);
                        cacheModifiers(modifier.modifierCategories);
                    }
                }
            }
        }
    }

    /**
     * Returns the live cache rather than a copy, so changes made by callers affect later lookups.
     */
    public HashMap<String, List<ProductCategory>> getProductMenuCache() {
        return productMenuCache;
    }

    public HashMap<Long, ProductModifier> getProductModifierMap() {
        return productModifierMap;
    }

    public HashMap<Long, List<ProductModifierCategory>> getProductModifierCache() {
        return productModifierCache;
    }
}
