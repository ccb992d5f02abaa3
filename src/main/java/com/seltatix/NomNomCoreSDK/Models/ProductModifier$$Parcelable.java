/*
 * Moves a ProductModifier through an Android Parcel, including its metadata list, a two-level map
 * of menu labels, its availability object and its nested modifier categories. The static write and
 * read pass one IdentityCollection down to the ProductMetaData, ProductModifierAvailability and
 * ProductModifierCategory wrappers, so any object reached more than once is written once and later
 * referenced by key. read must follow write's exact order: identity, metaDataList, cost,
 * caloriesSeparator, modifierId, menuLabelsHash, adjustsParentPrice, modifierAvailability,
 * isDefault, modifierCategories, adjustsParentCalories, name, baseCalories, maxCalories.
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
public class ProductModifier$$Parcelable
    implements Parcelable, ParcelWrapper<com.seltatix.NomNomCoreSDK.Models.ProductModifier>
{

    private ProductModifier productModifier$$0;
    // Each createFromParcel call starts a new IdentityCollection, so keys never carry over between
    // parcels.
    public final static Parcelable.Creator<ProductModifier$$Parcelable> CREATOR = new Creator<ProductModifier$$Parcelable>() {


        public ProductModifier$$Parcelable createFromParcel(Parcel parcel) {
            return new ProductModifier$$Parcelable(ProductModifier$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public ProductModifier$$Parcelable[] newArray(int size) {
            return new ProductModifier$$Parcelable[size] ;
        }

    }
    ;

    public ProductModifier$$Parcelable(com.seltatix.NomNomCoreSDK.Models.ProductModifier productModifier$$2) {
        productModifier$$0 = productModifier$$2;
    }

    public com.seltatix.NomNomCoreSDK.Models.ProductModifier getParcel() {
        return productModifier$$0;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(productModifier$$0, parcel$$2, flags, new IdentityCollection());
    }

    public static void write(com.seltatix.NomNomCoreSDK.Models.ProductModifier productModifier$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityCollection$$0) {
        int identity$$0 = identityCollection$$0 .getKey(productModifier$$1);
        // A modifier already written in this pass emits only its key, so shared or repeated
        // modifiers are not expanded again.
        if (identity$$0 != (- 1)) {
            parcel$$3 .writeInt(identity$$0);
        } else {
            // The modifier is registered before its nested categories are written, so any nested
            // object that refers back to this same modifier writes only the key.
            parcel$$3 .writeInt(identityCollection$$0 .put(productModifier$$1));
            if (productModifier$$1 .metaDataList == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(productModifier$$1 .metaDataList.size());
                for (com.seltatix.NomNomCoreSDK.Models.ProductMetaData productMetaData : productModifier$$1 .metaDataList) {
                    ProductMetaData$$Parcelable.write(productMetaData, parcel$$3, flags$$0, identityCollection$$0);
                }
            }
            parcel$$3 .writeDouble(productModifier$$1 .cost);
            parcel$$3 .writeString(productModifier$$1 .caloriesSeparator);
            parcel$$3 .writeLong(productModifier$$1 .modifierId);
            // Written as the outer count, then for each entry its key, then the inner count (-1
            // for a null inner map), then the inner key/value pairs. For example, {"en": {"a":
            // "x"}} writes 1, "en", 1, "a", "x".
            if (productModifier$$1 .menuLabelsHash == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(productModifier$$1 .menuLabelsHash.size());
                for (java.util.Map.Entry<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> iterable$$0 : productModifier$$1 .menuLabelsHash.entrySet()) {
                    parcel$$3 .writeString(iterable$$0 .getKey());
                    if (iterable$$0 .getValue() == null) {
                        parcel$$3 .writeInt(-1);
                    } else {
                        parcel$$3 .writeInt(iterable$$0 .getValue().size());
                        for (java.util.Map.Entry<java.lang.String, java.lang.String> stringStringEntry$$0 : iterable$$0 .getValue().entrySet()) {
                            parcel$$3 .writeString(stringStringEntry$$0 .getKey());
                            parcel$$3 .writeString(stringStringEntry$$0 .getValue());
                        }
                    }
                }
            }
            // Booleans travel as the ints 1 or 0, and read treats only 1 as true.
            parcel$$3 .writeInt((productModifier$$1 .adjustsParentPrice)?1:0);
            // Availability goes through its own wrapper with the same identity collection, so an
            // availability instance shared with another modifier is written once.
            ProductModifierAvailability$$Parcelable.write(productModifier$$1 .modifierAvailability, parcel$$3, flags$$0, identityCollection$$0);
            parcel$$3 .writeInt((productModifier$$1 .isDefault)?1:0);
            if (productModifier$$1 .modifierCategories == null) {
                parcel$$3 .writeInt(-1);
            } else {
                parcel$$3 .writeInt(productModifier$$1 .modifierCategories.size());
                for (com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory productModifierCategory : productModifier$$1 .modifierCategories) {
                    ProductModifierCategory$$Parcelable.write(productModifierCategory, parcel$$3, flags$$0, identityCollection$$0);
                }
            }
            parcel$$3 .writeInt((productModifier$$1 .adjustsParentCalories)?1:0);
            parcel$$3 .writeString(productModifier$$1 .name);
            parcel$$3 .writeString(productModifier$$1 .baseCalories);
            parcel$$3 .writeString(productModifier$$1 .maxCalories);
        }
    }

    public static com.seltatix.NomNomCoreSDK.Models.ProductModifier read(Parcel parcel$$4, IdentityCollection identityCollection$$1) {
        int identity$$1 = parcel$$4 .readInt();
        // A key already in the collection means this modifier was read earlier in this parcel, so
        // that instance is returned.
        if (identityCollection$$1 .containsKey(identity$$1)) {
            if (identityCollection$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.seltatix.NomNomCoreSDK.Models.ProductModifier) identityCollection$$1 .get(identity$$1));
        }
        // The empty modifier is stored under a reserved slot before its lists and nested objects
        // are read.
        int realItem$$0 = identityCollection$$1 .reserve();
        com.seltatix.NomNomCoreSDK.Models.ProductModifier productModifier$$3 = new com.seltatix.NomNomCoreSDK.Models.ProductModifier();
        identityCollection$$1 .put(realItem$$0, productModifier$$3);
        int int$$0 = parcel$$4 .readInt();
        java.util.List<com.seltatix.NomNomCoreSDK.Models.ProductMetaData> list$$1;
        if (int$$0 < 0) {
            list$$1 = null;
        } else {
            list$$1 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductMetaData>(int$$0);
            for (int int$$1 = 0; int$$1<int$$0; int$$1++) {
                list$$1 .add(ProductMetaData$$Parcelable.read(parcel$$4, identityCollection$$1));
            }
        }
        productModifier$$3 .metaDataList = list$$1;
        productModifier$$3 .cost = parcel$$4 .readDouble();
        productModifier$$3 .caloriesSeparator = parcel$$4 .readString();
        productModifier$$3 .modifierId = parcel$$4 .readLong();
        int int$$4 = parcel$$4 .readInt();
        java.util.Map<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> map$$0;
        if (int$$4 < 0) {
            map$$0 = null;
        } else {
            // The outer map is rebuilt with capacity from its count. A negative inner count
            // becomes a null value, so a null inner map stays distinct from an empty one.
            map$$0 = new HashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.String>>(MapsUtil.initialHashMapCapacity(int$$4));
            for (int int$$5 = 0; int$$5<int$$4; int$$5++) {
                java.lang.String key$$0 = parcel$$4 .readString();
                java.util.Map<java.lang.String, java.lang.String> value$$0;
                int int$$6 = parcel$$4 .readInt();
                if (int$$6 < 0) {
                    value$$0 = null;
                } else {
                    value$$0 = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(int$$6));
                    for (int int$$7 = 0; int$$7<int$$6; int$$7++) {
                        java.lang.String key$$1 = parcel$$4 .readString();
                        java.lang.String string$$0 = parcel$$4 .readString();
                        value$$0 .put(key$$1, string$$0);
                    }
                }
                map$$0 .put(key$$0, value$$0);
            }
        }
        productModifier$$3 .menuLabelsHash = map$$0;
        productModifier$$3 .adjustsParentPrice =  parcel$$4 .readInt()==1;
        // Read at the same point write placed it, between isDefault's neighbour adjustsParentPrice
        // and isDefault itself.
        productModifier$$3 .modifierAvailability = ProductModifierAvailability$$Parcelable.read(parcel$$4, identityCollection$$1);
        productModifier$$3 .isDefault =  parcel$$4 .readInt()==1;
        int int$$9 = parcel$$4 .readInt();
        java.util.List<com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory> list$$2;
        if (int$$9 < 0) {
            list$$2 = null;
        } else {
            list$$2 = new ArrayList<com.seltatix.NomNomCoreSDK.Models.ProductModifierCategory>(int$$9);
            for (int int$$10 = 0; int$$10<int$$9; int$$10++) {
                // Each category is read through the shared collection, so a category that was
                // already built in this parcel is returned as the same instance.
                list$$2 .add(ProductModifierCategory$$Parcelable.read(parcel$$4, identityCollection$$1));
            }
        }
        productModifier$$3 .modifierCategories = list$$2;
        productModifier$$3 .adjustsParentCalories =  parcel$$4 .readInt()==1;
        productModifier$$3 .name = parcel$$4 .readString();
        productModifier$$3 .baseCalories = parcel$$4 .readString();
        productModifier$$3 .maxCalories = parcel$$4 .readString();
        // Registering under the parcel's key lets later references to this modifier in the same
        // parcel resolve to this instance.
        identityCollection$$1 .put(identity$$1, productModifier$$3);
        return productModifier$$3;
    }

    public int describeContents() {
        return  0;
    }

}
