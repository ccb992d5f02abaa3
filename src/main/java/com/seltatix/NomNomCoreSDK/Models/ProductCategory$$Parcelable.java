/*
 * Copies a ProductCategory into an Android Parcel and rebuilds it from one, using Parceler's
 * IdentityCollection so an object already written in the same pass is stored only as its integer
 * key. The CREATOR and writeToParcel each start a fresh IdentityCollection and hand off to the
 * static write and read. Those two pass the same collection down to the ProductMetaData and
 * Product wrappers. read must consume values in exactly the order write emits them: identity key,
 * imagesHash, metaDataList, productCategoryId, imageUrl, description, products, then the raw name.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked","deprecation"})
public class ProductCategory$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.ProductCategory>
{

    private ProductCategory productCategory$$0;
    // Android finds this static field by name to rebuild the wrapper. Each createFromParcel call
    // uses a new IdentityCollection, so keys from any other parcel never match.
    public final static Parcelable.Creator<ProductCategory$$Parcelable> CREATOR = new Creator<ProductCategory$$Parcelable>() {


        public ProductCategory$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductCategory$$Parcelable(ProductCategory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProductCategory$$Parcelable[] newArray(int size) {
            return new ProductCategory$$Parcelable[size] ;
        }

    }
    ;

    public ProductCategory$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$2) {
        productCategory$$0 = productCategory$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.ProductCategory getParcel() {
        return productCategory$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        // Each top-level write starts with an empty identity collection, so the category written
        // here always gets a new key.
        write(productCategory$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$0) {
        // getKey gives -1 for an object not yet seen in this pass. On a repeat visit only the key
        // is written and the fields are skipped, so a category reached twice is written once.
        int identity$$0 = identityCollection$$0 .getKey(productCategory$$1);
        if (identity$$0 != (- 1)) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // The category is registered before its children are written, so any nested object
            // that refers back to this same category writes just this key.
            parcel$$3 .writeInt(identityCollection$$0 .put(productCategory$$1));
            if (productCategory$$1 .imagesHash == null) {
                // -1 marks a null collection, and read turns any negative count into null. A count
                // of 0 gives an empty map or list, so null and empty stay distinct after a round
                // trip.
                parcel$$3 .writeInt(-1);
            } else {
                // After the size, each entry is two strings, key then value; for example one entry
                // writes 1, then the key, then the value.
                parcel$$3 .writeInt(productCategory$$1 .imagesHash.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> stringStringEntry$$0 : productCategory$$1 .imagesHash.entrySet()) {
                    parcel$$3 .writeString(stringStringEntry$$0 .getKey());
                    parcel$$3 .writeString(stringStringEntry$$0 .getValue());
                }
            }
            if (productCategory$$1 .metaDataList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(productCategory$$1 .metaDataList.size());
                for (com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData : productCategory$$1 .metaDataList) {
                    // Nested elements share this identity collection, so a ProductMetaData reached
                    // more than once in the parcel is written in full only once.
                    ProductMetaData$$Parcelable.write(productMetaData, parcel$$3, flags$$0, identityCollection$$0);
                }
            }
            parcel$$3 .writeLong(productCategory$$1 .productCategoryId);
            parcel$$3 .writeString(productCategory$$1 .imageUrl);
            parcel$$3 .writeString(productCategory$$1 .description);
            if (productCategory$$1 .products == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(productCategory$$1 .products.size());
                for (com.seltatix.NomNomCoreSDK.Models.Product product : productCategory$$1 .products) {
                    Product$$Parcelable.write(product, parcel$$3, flags$$0, identityCollection$$0);
                }
            }
            // The raw name field, so setName gets back the group part that getName() drops.
            parcel$$3 .writeString(org.parceler.InjectionUtil.getField(java.lang.String.class, com.seltatix.NomNomCoreSDK.Models.ProductCategory.class, productCategory$$1, "name"));
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.ProductCategory read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$4 .readInt();
        // A key already in the collection means this category was read earlier from the same
        // parcel, so that instance is returned instead of a new one.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.ProductCategory) identityCollection$$1 .get(identity$$1));
        }
        // A slot is reserved and the empty instance is stored before any child is read, so nested
        // reads start from a collection that already holds this category.
        int realItem$$0 = identityCollection$$1 .reserve();
        com.seltatix.NomNomCoreSDK.Models.ProductCategory productCategory$$3 = new com.seltatix.NomNomCoreSDK.Models.ProductCategory();
        identityCollection$$1 .put(realItem$$0, productCategory$$3);
        int int$$0 = parcel$$4 .readInt();
        java.util.Map<java.lang.String, java.lang.String> list$$1;
        if (int$$0 < 0) {
            list$$1 = null;
        } else {
            // The map's initial capacity comes from the written entry count, and the key/value
            // pairs are read back in the same order write produced them.
            list$$1 = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(int$$0));
            for (int int$$1 = 0; int$$1<int$$0; int$$1++) {
                java.lang.String string$$0 = parcel$$4 .readString();
                java.lang.String string$$1 = parcel$$4 .readString();
                list$$1 .put(string$$0, string$$1);
            }
        }
        productCategory$$3 .imagesHash = list$$1;
        int int$$2 = parcel$$4 .readInt();
        java.util.List<com.seltatix.NomNomCoreSDK.Models.ProductMetaData> list$$2;
        if (int$$2 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductMetaData>(int$$2);
            for (int int$$3 = 0; int$$3<int$$2; int$$3++) {
                list$$2 .add(ProductMetaData$$Parcelable.read(parcel$$4, identityCollection$$1));
            }
        }
        productCategory$$3 .metaDataList = list$$2;
        productCategory$$3 .productCategoryId = parcel$$4 .readLong();
        productCategory$$3 .imageUrl = parcel$$4 .readString();
        productCategory$$3 .description = parcel$$4 .readString();
        int int$$4 = parcel$$4 .readInt();
        java.util.List<com.seltatix.NomNomCoreSDK.Models.Product> list$$3;
        if (int$$4 < 0) {
            list$$3 = null;
        } else {
            list$$3 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.Product>(int$$4);
            for (int int$$5 = 0; int$$5<int$$4; int$$5++) {
                list$$3 .add(Product$$Parcelable.read(parcel$$4, identityCollection$$1));
            }
        }
        productCategory$$3 .products = list$$3;
        // The name field is private, so it is restored through setName rather than by direct
        // assignment.
        productCategory$$3 .setName(parcel$$4 .readString());
        // Registering under the key read from the parcel lets later back-references to that key in
        // the same parcel return this same instance.
        identityCollection$$1 .put(identity$$1, productCategory$$3);
        return productCategory$$3;
    }

    public int describeContents() {
        // 0 says the parcel holds no special objects such as file descriptors.
        return  0;
    }

}
