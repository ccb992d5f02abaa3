/*
 * Records a product as recently used, together with the store it was used at, as a Realm row keyed
 * by product id.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import com.seltatix.NomNomCoreSDK.Models.Product;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmRecentProduct extends RealmObject {
    @PrimaryKey
    private long productId;
    private long storeId;

    public RealmRecentProduct() {

    }

    public long getProductId() {
        return productId;
    }

    public long getStoreId() {
        return storeId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    /**
     * The key comes from chainProductId, so saving the same chain product for another store reuses
     * the same key.
     */
    public RealmRecentProduct(Product product, long storeId) {
        this.productId = product.chainProductId;
        this.storeId = storeId;
    }
}
