/*
 * Serializes a Product into an Android Parcel and rebuilds it, for the Parceler library. write
 * emits an identity id and then every field in a fixed order, ending with the name taken from
 * getFullName; read consumes exactly the same order, so a change to one must be mirrored in the
 * other. Nested ProductMetaData and ProductModifierCategory objects go through their own wrappers
 * with the same IdentityCollection, so an instance reachable from several places is written once
 * and comes back as one shared object. Every list, map and array is preceded by its size, with -1
 * standing for null.
 */
package com.seltatix.NomNomCoreSDK.Models;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Product$$Parcelable
    implements Parcelable, ParcelWrapper<Product>
{

    /**
     * The wrapped instance: writeToParcel serializes it and getParcel returns it unchanged.
     */
    private Product product$$0;
    /**
     * Android calls this to recreate the wrapper; every parcel read begins with its own empty
     * IdentityCollection, matching the new map used in writeToParcel.
     */
    public final static Parcelable.Creator<Product$$Parcelable> CREATOR = new Creator<Product$$Parcelable>() {


        public Product$$Parcelable createFromParcel(android.os.Parcel parcel$$5) {
            return new Product$$Parcelable(read(parcel$$5, new IdentityCollection()));
        }

        public Product$$Parcelable[] newArray(int size) {
            return new Product$$Parcelable[size] ;
        }

    }
    ;

    public Product$$Parcelable(Product product$$2) {
        product$$0 = product$$2;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(product$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Product product$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // getKey returns -1 for a product not yet written in this parcel; a product seen before is
        // written as its id alone.
        int identity$$0 = identityMap$$0 .getKey(product$$1);
        if (identity$$0 != (-1)) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The id assigned by put goes first, since read reads this int before any field to
            // choose between a back-reference and a full object.
            parcel$$1 .writeInt(identityMap$$0 .put(product$$1));
            // A map is written as its entry count followed by key and value strings in iteration
            // order, with -1 for null and 0 for empty; for example, one entry "a" to "x" gives 1,
            // "a", "x".
            if (product$$1.imagesHash == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(product$$1.imagesHash.size());
                for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$3 : product$$1.imagesHash.entrySet()) {
                    parcel$$1 .writeString(entry$$3.getKey());
                    parcel$$1 .writeString(entry$$3.getValue());
                }
            }
            if (product$$1.metaDataList == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(product$$1.metaDataList.size());
                for (ProductMetaData metaDataList$$0 : product$$1.metaDataList) {
                    // Each metadata item goes through ProductMetaData$$Parcelable with the shared
                    // identity map, so a repeated item is written as just its id.
                    ProductMetaData$$Parcelable.write(metaDataList$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeLong(product$$1.chainProductId);
            // The flag goes out as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(product$$1.featured ? 1 : 0);
            parcel$$1 .writeDouble(product$$1.cost);
            parcel$$1 .writeLong(product$$1.productId);
            parcel$$1 .writeString(product$$1.caloriesSeparator);
            parcel$$1 .writeString(product$$1.description);
            if (product$$1.unavailableHandoffModes == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(product$$1.unavailableHandoffModes.size());
                for (java.lang.String unavailableHandoffModes$$0 : product$$1.unavailableHandoffModes) {
                    parcel$$1 .writeString(unavailableHandoffModes$$0);
                }
            }
            // Two levels: the outer count, then for each entry its key, the inner count (or -1 for
            // a null inner map) and the inner pairs. For example, a label "V" mapping "g" to "u"
            // gives 1, "V", 1, "g", "u".
            if (product$$1.menuLabelsHash == null) {
                parcel$$1 .writeInt((-1));
            } else {
                parcel$$1 .writeInt(product$$1.menuLabelsHash.size());
                for (java.util.Map.Entry<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> entry$$4 : product$$1.menuLabelsHash.entrySet()) {
                    parcel$$1 .writeString(entry$$4.getKey());
                    if (entry$$4.getValue() == null) {
                        parcel$$1 .writeInt((-1));
                    } else {
                        parcel$$1 .writeInt(entry$$4.getValue().size());
                        for (java.util.Map.Entry<java.lang.String, java.lang.String> entry$$5 : entry$$4.getValue().entrySet()) {
                            parcel$$1 .writeString(entry$$5.getKey());
                            parcel$$1 .writeString(entry$$5.getValue());
                        }
                    }
                }
            }
            parcel$$1 .writeInt(product$$1.endHour);
            if (product$$1.modifierCategories == null) {
                parcel$$1 .writeInt((-1));
            } else {
                // The array is written with its length, and each element goes through
                // ProductModifierCategory$$Parcelable with the same identity map.
                parcel$$1 .writeInt(product$$1.modifierCategories.length);
                for (ProductModifierCategory modifierCategories$$0 : product$$1.modifierCategories) {
                    ProductModifierCategory$$Parcelable.write(modifierCategories$$0, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeInt(product$$1.startHour);
            parcel$$1 .writeString(product$$1.imageUrl);
            parcel$$1 .writeString(product$$1.baseCalories);
            parcel$$1 .writeString(product$$1.maxCalories);
            parcel$$1 .writeString(product$$1.featuredMessage);
            // The name goes out through getFullName, which returns the raw field, and read
            // restores it with setFullName.
            parcel$$1 .writeString(product$$1.getFullName());
        }
    }

    public Product getParcel() {
        return product$$0;
    }

    /**
     * Reads fields in the exact order write produced them; a mismatch would shift every later
     * value.
     */
    public static Product read(android.os.Parcel parcel$$6, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$6 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved id belongs to a product whose fields are still being read, so meeting it
            // again means a reference loop that cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((Product) identityMap$$1 .get(identity$$1));
        } else {
            // The empty product is registered before nested objects are read, so any of them that
            // refers back through this identity map can find it.
            int reservation$$0 = identityMap$$1 .reserve();
            Product product$$3 = new Product();
            identityMap$$1 .put(reservation$$0, product$$3);
            int size$$0 = parcel$$6 .readInt();
            java.util.HashMap<java.lang.String, java.lang.String> map$$0;
            if (size$$0 < 0) {
                map$$0 = null;
            } else {
                // initialHashMapCapacity sizes the map for the stored count; the result is always
                // a HashMap, whatever Map type was written.
                map$$0 = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$0));
                for (int i$$0 = 0; i$$0 < size$$0; i$$0 ++) {
                    java.lang.String key$$3 = null;
                    java.lang.String value$$2 = null;
                    key$$3 = parcel$$6 .readString();
                    value$$2 = parcel$$6 .readString();
                    map$$0 .put(key$$3, value$$2);
                }
            }
            product$$3.imagesHash = map$$0;
            int size$$1 = parcel$$6 .readInt();
            ArrayList<ProductMetaData> list$$0;
            if (size$$1 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<ProductMetaData>(size$$1);
                for (int i$$1 = 0; i$$1 < size$$1; i$$1 ++) {
                    list$$0 .add(ProductMetaData$$Parcelable.read(parcel$$6, identityMap$$1));
                }
            }
            product$$3.metaDataList = list$$0;
            product$$3.chainProductId = parcel$$6 .readLong();
            // Any stored value other than 1 reads back as false.
            product$$3.featured = (parcel$$6 .readInt() == 1);
            product$$3.cost = parcel$$6 .readDouble();
            product$$3.productId = parcel$$6 .readLong();
            product$$3.caloriesSeparator = parcel$$6 .readString();
            product$$3.description = parcel$$6 .readString();
            int size$$2 = parcel$$6 .readInt();
            ArrayList<java.lang.String> list$$1;
            if (size$$2 < 0) {
                list$$1 = null;
            } else {
                list$$1 = new ArrayList<java.lang.String>(size$$2);
                for (int i$$2 = 0; i$$2 < size$$2; i$$2 ++) {
                    list$$1 .add(parcel$$6 .readString());
                }
            }
            product$$3.unavailableHandoffModes = list$$1;
            int size$$3 = parcel$$6 .readInt();
            java.util.HashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.String>> map$$1;
            if (size$$3 < 0) {
                map$$1 = null;
            } else {
                map$$1 = new HashMap<java.lang.String, java.util.Map<java.lang.String, java.lang.String>>(MapsUtil.initialHashMapCapacity(size$$3));
                for (int i$$3 = 0; i$$3 < size$$3; i$$3 ++) {
                    java.lang.String key$$4 = null;
                    java.util.HashMap<java.lang.String, java.lang.String> value$$3 = null;
                    key$$4 = parcel$$6 .readString();
                    // A negative inner count puts a null inner map under this key, matching the -1
                    // that write emits for a null value.
                    int size$$4 = parcel$$6 .readInt();
                    if (size$$4 < 0) {
                        value$$3 = null;
                    } else {
                        value$$3 = new HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(size$$4));
                        for (int i$$4 = 0; i$$4 < size$$4; i$$4 ++) {
                            java.lang.String key$$5 = null;
                            java.lang.String value$$4 = null;
                            key$$5 = parcel$$6 .readString();
                            value$$4 = parcel$$6 .readString();
                            value$$3 .put(key$$5, value$$4);
                        }
                    }
                    map$$1 .put(key$$4, value$$3);
                }
            }
            product$$3.menuLabelsHash = map$$1;
            product$$3.endHour = parcel$$6 .readInt();
            int length$$0 = parcel$$6 .readInt();
            ProductModifierCategory[] array$$0;
            if (length$$0 < 0) {
                array$$0 = null;
            } else {
                // The array is created at exactly the stored length and filled in stream order.
                array$$0 = new ProductModifierCategory[length$$0];
                for (int i$$5 = 0; i$$5 < length$$0; i$$5 ++) {
                    array$$0[i$$5] = (ProductModifierCategory$$Parcelable.read(parcel$$6, identityMap$$1));
                }
            }
            product$$3.modifierCategories = array$$0;
            product$$3.startHour = parcel$$6 .readInt();
            product$$3.imageUrl = parcel$$6 .readString();
            product$$3.baseCalories = parcel$$6 .readString();
            product$$3.maxCalories = parcel$$6 .readString();
            product$$3.featuredMessage = parcel$$6 .readString();
            product$$3 .setFullName(parcel$$6 .readString());
            // Storing the product under the id from the stream lets later back-references in this
            // parcel return the same instance.
            identityMap$$1 .put(identity$$1, product$$3);
            return product$$3;
        }
    }

}
