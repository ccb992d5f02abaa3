/*
 * Supplies menu data from the Olo menu service, and recently purchased and viewed products from
 * the local Realm cache. The menu methods convert service models into core models. The recent
 * lists join cached rows against ProductMenuService's product list for the given store, so that
 * store's menu must be loadable. Each Realm access opens the default instance and closes it before
 * returning.
 */
package com.seltatix.olosdk.Repositories;

import com.seltatix.NomNomCoreSDK.Models.Product;
import com.seltatix.NomNomCoreSDK.Models.ProductCategory;
import com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmOrderProduct;
import com.seltatix.NomNomCoreSDK.Models.RealmModels.RealmRecentProduct;
import com.seltatix.NomNomCoreSDK.Models.Store;
import com.seltatix.NomNomCoreSDK.Repositories.Interfaces.ProductRepositoryType;
import com.seltatix.NomNomCoreSDK.Service.ProductMenuService;
import com.seltatix.olosdk.Models.OloCategory;
import com.seltatix.olosdk.Models.OloMenu;
import com.seltatix.olosdk.Models.OloOptionGroup;
import com.seltatix.olosdk.Services.OloMenuService;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class OloProductRepository implements ProductRepositoryType {
    @Override
    public List<ProductModifierCategory> modifierCategoriesForProduct(Product product) throws Exception {
        OloOptionGroup[] optionGroups = OloMenuService.getModifiersForProduct(product.productId);
        List<ProductModifierCategory> modifierCategories = new ArrayList<>();
        for (OloOptionGroup optionGroup : optionGroups) {
            //Adds to List of ProductModifierCategory
            ProductModifierCategory modifierCategory = optionGroup.toProductModifierCategory();
            modifierCategories.add(modifierCategory);
        }
        return modifierCategories;
    }

    @Override
    public List<ProductCategory> productCategories(Store store) throws Exception {
        OloMenu oloMenu = OloMenuService.getMenuForRestaurant(store.getStoreOrderId());
        final String imagePath = oloMenu.imagePath;
        // Runs synchronously through toBlocking; an empty categories array gives an empty list.
        List<ProductCategory> result = Observable.from(oloMenu.categories)
                .map(new Func1<OloCategory, ProductCategory>() {
                    @Override
                    public ProductCategory call(OloCategory oloCategory) {
                        return oloCategory.toProductCategory(imagePath);
                    }
                })
                .toList()
                .toBlocking()
                .firstOrDefault(new ArrayList<ProductCategory>());
        return result;
    }

    @Override
    public List<Product> getRecentlyPurchasedProducts(Store store) throws Exception {
        List<Product> purchasedProducts = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmOrderProduct realmOrderProduct;
        RealmResults<RealmOrderProduct> realmPurchasedItems = realm.where(RealmOrderProduct.class).findAll();
        List<Product> allProducts = ProductMenuService.sharedInstance().allProducts(store);
        int realmResultLength = realmPurchasedItems.size();
        int productsLength = allProducts.size();


        for (int i = 0; i < realmResultLength; i++) {
            realmOrderProduct = realmPurchasedItems.get(i);
            for (int j = 0; j < productsLength; j++) {
                Product product = allProducts.get(j);
                if (product.getProductName().equals(realmOrderProduct.getName()) && !purchasedProducts.contains(product) && realmOrderProduct.getStoreId() == store.getStoreId()) {
                    purchasedProducts.add(product);
                }
            }

        }
        realm.close();
        return purchasedProducts;
    }



    @Override
    public String getRepositoryProviderName() {
        return "olo";
    }


    @Override
    public void removePersistedUserData() throws Exception {

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(RealmRecentProduct.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public List<Product> getRecentlyViewedProducts(Store store) throws Exception {
        List<Product> recentProducts = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmRecentProduct realmRecentProduct;
        RealmResults<RealmRecentProduct> realmRecentProductsItems = realm.where(RealmRecentProduct.class).findAll();
        List<Product> allProducts = ProductMenuService.sharedInstance().allProducts(store);
        int realmResultLength = realmRecentProductsItems.size();
        int productsLength = allProducts.size();

        for (int i = 0; i < realmResultLength; i++) {
            realmRecentProduct = realmRecentProductsItems.get(i);
            for (int j = 0; j < productsLength; j++) {
                Product product = allProducts.get(j);
                if (product.chainProductId == realmRecentProduct.getProductId() && realmRecentProduct.getStoreId() == store.getStoreId() ) {
                    recentProducts.add(product);
                }
            }
        }
        realm.close();
        return recentProducts;
    }

    @Override
    public void addToRecentlyViewedProducts(Product product, Store store) throws Exception {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(new RealmRecentProduct(product, store.getStoreId()));
        realm.commitTransaction();
        realm.close();
    }

}
